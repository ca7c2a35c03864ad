/*
 * Static setters that write dependencies straight into fields of a
 * MediaViewerDeleteFileDialogFragment: a Boolean StateFlow, the FileLoadManager map, the
 * FileRepository map and a DeviceStatus LiveData. Each method assigns one field and does nothing
 * else, so the calls are independent and can run in any order.
 */
package app.gallery.viewer;

import androidx.lifecycle.LiveData;

import app.files.sources.FileLoadManager;
import by.pellarex.connection.device.DeviceStatus;
import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

public final class MediaViewerDeleteFileDialogFragmentInjector {

    public static void injectDeleteState(
            MediaViewerDeleteFileDialogFragment fragment,
            StateFlow<Boolean> deleteState) {
        fragment.deleteState = deleteState;
    }

    public static void injectSettingsMap(
            MediaViewerDeleteFileDialogFragment fragment,
            Map<FileLoadManager.TransferType, FileLoadManager> loadManagerMap) {
        // Stores the map of FileLoadManager keyed by transfer type in the fragment's loadManagers
        // field.
        fragment.loadManagers = loadManagerMap;
    }

    public static void injectFileRepositories(
            MediaViewerDeleteFileDialogFragment fragment,
            Map<FileRepository.TYPE, FileRepository> fileRepositories) {
        fragment.repositories = fileRepositories;
    }

    public static void injectDeviceStatus(
            MediaViewerDeleteFileDialogFragment mediaViewerModeFragment,
            LiveData<DeviceStatus> deviceStatus) {
        mediaViewerModeFragment.connectionStatus = deviceStatus;
    }
}
