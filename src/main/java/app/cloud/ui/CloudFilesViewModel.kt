/*
 * Builds a gallery view model over all known devices and the given file repositories, handing
 * everything straight to BaseGalleryViewModel. The comparator's first key is compareValues on "is
 * CLOUD", where false sorts before true, so DEVICE vs CLOUD gives -1. Ties fall back to enum
 * declaration order through compareTo.
 */
package app.cloud.ui

import androidx.lifecycle.LiveData
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.devices.DeviceRepository
import app.files.util.FileManager
import app.gallery.page.BaseGalleryViewModel
import by.pellarex.files.FileRepository
import by.pellarex.files.FileRepository.TYPE
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.flow.StateFlow

class CloudFilesViewModel(
    deviceProfile: DeviceRepository,
    cloudRepos: Map<TYPE, @JvmSuppressWildcards FileRepository>,
    app: StreamVisionApp,
    userStatus: LiveData<AuthManager.DeviceStatus2>,
    currentUser: LiveData<CurrentUser>,
    phoneFileManager: FileManager,
    internetStatus: StateFlow<Boolean>
) : BaseGalleryViewModel(
    deviceProfile.devices,
    app,
    userStatus,
    currentUser,
    phoneFileManager,
    // cloud repositories are sorted after all others
    cloudRepos.toSortedMap(Comparator { t1, t2 ->
        compareValues(t1 == TYPE.CLOUD, t2 == TYPE.CLOUD).takeIf { it != 0 } ?: t1.compareTo(t2)
    }),
    internetStatus
)
