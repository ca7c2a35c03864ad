package app.files.load.sync;

import by.pellarex.files.db.LoadModel;

import j.a.o3.e_2;

import java.util.List;

/**
 * Mutators take a whole LoadModel; both observe methods return lists of LoadModel.
 */
public interface LoadDataSource {
    void addLoad(LoadModel pendingLoad);

    void updateLoad(LoadModel pendingLoad);

    void cancelLoad(LoadModel pendingLoad);

    void removeLoad(LoadModel pendingLoad);

    e_2<List<LoadModel>> observeLoads();

    e_2<List<LoadModel>> observeActiveLoads();

    void resetLoads();

    void clearLoads();
}
