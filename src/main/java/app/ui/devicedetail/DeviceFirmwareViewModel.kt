/*
 * Holds the state and actions for a device detail screen. Assigning device rebinds the observable
 * DeviceUpdateState. The toggles pass the negated current flag to DeviceRepository, removal emits
 * the device to deviceFlow for a collector, and refresh goes to the current user.
 */
package app.ui.devicedetail

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.devices.DeviceRepository
import app.avatar.CurrentUser
import by.pellarex.devices.db.DeviceView
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DeviceFirmwareViewModel(
	context: StreamVisionApp,
	val user: LiveData<CurrentUser>,
	val deviceProfile: DeviceRepository
) : AndroidViewModel(context) {

	fun toggleAutoDownload() {
		device?.let { model ->
			model.user?.let {
				deviceProfile.setFlag(it.deviceSerial, !it.autoDownloadFirmware)
			}
		}
	}

	fun toggleAutoConnect() {
		// Reads deviceState, so before any device is bound this passes an empty serial and true.
		deviceProfile.setEnabled(deviceState.serial, !deviceState.autoConnect)
	}

	fun removeDevice() {
		device?.let {model ->
			viewModelScope.launch {
				// The shared flow has no replay or buffer, so with no collector subscribed this
				// emit returns without delivering the device.
				deviceFlow.emit(model)
			}
		}
	}

	val deviceState = DeviceUpdateState()

	var device: DeviceView? = null
		set(value) {
			field = value
			deviceState.bindDevice(getApplication(), value)
		}

	val deviceFlow = MutableSharedFlow<DeviceView>()

	fun refresh() {
		user.value?.refresh()
	}
}
