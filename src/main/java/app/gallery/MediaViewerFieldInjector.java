/*
 * Fills the dependency fields of a BaseMediaViewerFragment through separate static setters, one
 * field per setter. Each setter is a plain assignment with no null check or copying, so the
 * fragment shares the passed LiveData, StateFlow and map objects with whoever created them. No
 * setter depends on another, so they can run in any order, but a field stays unset until its
 * setter is called.
 */
package app.gallery;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.avatar.CurrentUser;
import app.files.sources.FileLoadManager;
import app.rating.RatingManager;
import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.base.BaseMediaViewerFragment;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

public final class MediaViewerFieldInjector {
    /**
     * Stores the AuthManager.DeviceStatus2 stream in userStatus.
     */
    public static <VM extends FilesViewModel> void injectUserStatus(BaseMediaViewerFragment<VM> baseMediaViewerFragment, LiveData<AuthManager.DeviceStatus2> liveData) {
        baseMediaViewerFragment.userStatus = liveData;
    }

    /**
     * Stores the boolean StateFlow in internetStatus; the fragment sees the same flow instance,
     * not a snapshot of its value.
     */
    public static <VM extends FilesViewModel> void injectInternetStatus(BaseMediaViewerFragment<VM> baseMediaViewerFragment, StateFlow<Boolean> connectionStatusFlow) {
        baseMediaViewerFragment.internetStatus = connectionStatusFlow;
    }

    /**
     * Keeps the map keyed by TransferType as given, so later changes to that map are visible
     * through loadManagers.
     */
    public static <VM extends FilesViewModel> void injectLoadManagers(BaseMediaViewerFragment<VM> baseMediaViewerFragment, Map<FileLoadManager.TransferType, FileLoadManager> map) {
        baseMediaViewerFragment.loadManagers = map;
    }

    /**
     * Stores the RatingManager in the field named settings.
     */
    public static <VM extends FilesViewModel> void injectSettings(BaseMediaViewerFragment<VM> baseMediaViewerFragment, RatingManager ratingManager) {
        baseMediaViewerFragment.settings = ratingManager;
    }

    /**
     * Keeps the map keyed by FileRepository.TYPE as given, so a type missing from the map has no
     * repository in the fragment.
     */
    public static <VM extends FilesViewModel> void injectRepositories(BaseMediaViewerFragment<VM> baseMediaViewerFragment, Map<FileRepository.TYPE, FileRepository> map) {
        baseMediaViewerFragment.repositories = map;
    }

    /**
     * Stores the CurrentUser stream in currentUser.
     */
    public static <VM extends FilesViewModel> void injectCurrentUser(BaseMediaViewerFragment<VM> baseMediaViewerFragment, LiveData<CurrentUser> liveData) {
        baseMediaViewerFragment.currentUser = liveData;
    }
}
