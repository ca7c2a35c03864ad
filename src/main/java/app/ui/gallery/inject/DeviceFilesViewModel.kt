/*
 * Builds a gallery view model limited to the device of the current session. The device list comes
 * from looking up the session's serial number, read once at construction so later session changes
 * are not followed. Each lookup result is mapped to a zero- or one-element list. Only the DEVICE
 * repository is passed on; if the map lacks it, error("") throws IllegalStateException during
 * construction.
 */
package app.ui.gallery.inject

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.device.connection.DeviceSession
import app.devices.DeviceRepository
import app.files.util.FileManager
import app.gallery.page.BaseGalleryViewModel
import by.pellarex.devices.db.DeviceView
import by.pellarex.files.FileRepository
import by.pellarex.files.FileRepository.TYPE
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.flow.StateFlow

class DeviceFilesViewModel(
    deviceProcess: DeviceSession,
    deviceProfile: DeviceRepository,
    filesRepos: Map<TYPE, @JvmSuppressWildcards FileRepository>,
    app: StreamVisionApp,
    userStatus: LiveData<AuthManager.DeviceStatus2>,
    currentUser: LiveData<CurrentUser>,
    phoneFileManager: FileManager,
    internetStatus: StateFlow<Boolean>
) : BaseGalleryViewModel(
    deviceProfile.getDevice(deviceProcess.info.value.serialNumber).map(SingleDeviceListMapper::apply),
    app,
    userStatus,
    currentUser,
    phoneFileManager,
    mapOf(
        TYPE.DEVICE to (filesRepos[TYPE.DEVICE] ?: error(""))
    ),
    internetStatus
) {

    /**
     * Adapts a nullable single device to the list shape the base class expects: null gives an
     * empty list, a device gives a one-item list.
     */
    object SingleDeviceListMapper : Function<DeviceView?, List<DeviceView>> {
        override fun apply(view: DeviceView?): List<DeviceView> {
            return if (view != null) listOf(view) else emptyList()
        }

    }
}
