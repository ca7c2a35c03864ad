/*
 * Static setters that assign injected values straight onto public fields of a VideoEditFragment.
 * Each method writes one field and nothing else, so they can be called in any order.
 */
package app.gallery.viewer;

import app.files.sources.FileLoadManager;

import by.pellarex.streamvision.ui.media_viewer.VideoEditFragment;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

// Assigns injected dependencies to the fragment's fields.
public final class VideoEditFragmentFields {
    public static void injectLoadingFlow(VideoEditFragment instance, StateFlow<Boolean> loadingFlow) {
        instance.internetStatus = loadingFlow;
    }

    public static void injectFileMap(VideoEditFragment instance, Map<FileLoadManager.TransferType, FileLoadManager> statusMap) {
        instance.loadManagers = statusMap;
    }
}
