/*
 * Fills the dependency fields of a BaseGalleryFragment through five independent static setters.
 * Each setter is a plain assignment with no null check or copying, so the fragment shares the
 * given LiveData, StateFlow, map and FileManager with their creator. A field stays unset until its
 * setter is called.
 */
package app.gallery.page;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.files.sources.FileLoadManager;
import app.files.util.FileManager;
import by.pellarex.connection.device.DeviceStatus;
import by.pellarex.streamvision.ui.base.gallery.BaseGalleryFragment;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

public final class GalleryFragmentFieldSetter {
    /**
     * Stores the DeviceStatus stream in connection.
     */
    public static <VM extends BaseGalleryViewModel> void injectConnection(BaseGalleryFragment<VM> baseGalleryFragment, LiveData<DeviceStatus> liveData) {
        baseGalleryFragment.connection = liveData;
    }

    /**
     * Stores the boolean StateFlow in internetStatus as the same flow instance, not its current
     * value.
     */
    public static <VM extends BaseGalleryViewModel> void injectInternetStatus(BaseGalleryFragment<VM> baseGalleryFragment, StateFlow<Boolean> connectionStatusFlow) {
        baseGalleryFragment.internetStatus = connectionStatusFlow;
    }

    /**
     * Keeps the TransferType-keyed map as given, so a missing transfer type has no manager.
     */
    public static <VM extends BaseGalleryViewModel> void injectLoadManagers(BaseGalleryFragment<VM> baseGalleryFragment, Map<FileLoadManager.TransferType, FileLoadManager> map) {
        baseGalleryFragment.loadManagers = map;
    }

    /**
     * Stores the FileManager in phoneFileManager.
     */
    public static <VM extends BaseGalleryViewModel> void injectPhoneFileManager(BaseGalleryFragment<VM> baseGalleryFragment, FileManager fileManager) {
        baseGalleryFragment.phoneFileManager = fileManager;
    }

    /**
     * Stores the AuthManager.DeviceStatus2 stream in status.
     */
    public static <VM extends BaseGalleryViewModel> void injectStatus(BaseGalleryFragment<VM> baseGalleryFragment, LiveData<AuthManager.DeviceStatus2> liveData) {
        baseGalleryFragment.status = liveData;
    }
}
