/*
 * Defines how LoadModel entries are added, changed, cancelled or removed one at a time or all at
 * once, and how the full or active set is watched as a Flow of lists.
 */
package app.files.load.sync;

import by.pellarex.files.db.LoadModel;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface LoadDataSource {
    void addLoad(LoadModel pendingLoad);

    void updateLoad(LoadModel pendingLoad);

    void cancelLoad(LoadModel pendingLoad);

    void removeLoad(LoadModel pendingLoad);

    Flow<List<LoadModel>> observeLoads();

    Flow<List<LoadModel>> observeActiveLoads();

    void resetLoads();

    void clearLoads();
}
