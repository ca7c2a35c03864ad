/*
 * Holds the observable fields a data-binding layout shows for one device. bindDevice copies a
 * DeviceView into them, and each setter notifies the binding. The connection status is not
 * assigned directly; it is recomputed from lastSerial and serial whenever a device is bound or
 * lastSerial changes.
 */
package app.ui.devicedetail

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import by.pellarex.devices.db.DeviceView
import com.yukon.streamvision2.R

// The ids passed to notifyPropertyChanged are the generated BR field ids.
class DeviceUpdateState : BaseObservable() {
	
	@Bindable
	var firmwareStatus: FirmwareStatus = FirmwareStatus.NOT_CHECKED
		set(value) {
			field = value
			notifyPropertyChanged(57)
		}
	
	@Bindable
	var autoDownloadFirmware = false
		set(value) {
			field = value
			notifyPropertyChanged(3)
		}
	
	@Bindable
	var autoConnect: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(1)
		}
	
	@Bindable
	var hasSsid: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(2)
		}
	
	@Bindable
	var deviceView: DeviceView? = null
		set(value) {
			field = value
			notifyPropertyChanged(21)
		}
	
	@Bindable
	var connectionStatus: ConnectionStatus? = null
		/**
		 * Only updateLightState writes this, so it stays in step with lastSerial, serial and
		 * connectionDate.
		 */
		private set(value) {
			field = value
			notifyPropertyChanged(25)
		}
	
	@Bindable
	var lastSerial: String? = null
		set(value) {
			field = value
			// The notification goes out through connectionStatus, not for this property itself.
			updateLightState()
		}
	
	@Bindable
	var name: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(23)
		}
	
	@Bindable
	var softwareVersion: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(58)
		}
	
	@Bindable
	var brand: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(6)
		}
	
	@Bindable
	var serial: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(52)
		}
	
	@Bindable
	var hardwareVersion: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(29)
		}
	
	@Bindable
	var description: String = ""
		set(value) {
			field = value
			notifyPropertyChanged(22)
		}
	
	var connectionDate: String = ""
	
	private fun updateLightState() {
		// For example, serial "A" with lastSerial "A" gives Connected, while lastSerial null or
		// "B" gives LastConnection. Before any bind the serial is empty and lastSerial is null, so
		// the result is LastConnection with an empty date.
		connectionStatus = if (lastSerial == serial) {
			ConnectionStatus.Connected
		} else {
			ConnectionStatus.LastConnection(connectionDate)
		}
	}
	
	/**
	 * Null and empty strings both count as no SSID.
	 */
	private fun String?.isValidSsid() = this != null && length > 0
	
	fun bindDevice(context: Context, view: DeviceView?) {
		// A null view changes nothing, so the previous device's values stay on screen.
		if (view != null) {
			name = view.info?.name ?: context.getString(R.string.devices_unrecognized)
			brand = view.info?.brand ?: ""
			softwareVersion = view.device.softwareVersion
			serial = view.device.serial
			description = view.description
			hardwareVersion = view.device.hardwareVersion
			autoConnect = view.user.autoConnect
			hasSsid = view.user.ssid.isValidSsid()
			autoDownloadFirmware = view.user.autoDownloadFirmware
			// This is set before updateLightState below, so LastConnection carries this device's
			// date.
			connectionDate = view.connectionDateString
			deviceView = view
			updateLightState()
			val firmware = view.firmware
			// No firmware record gives NOT_CHECKED, a record that is not downloaded gives
			// AVAILABLE_FOR_DOWNLOAD, and a downloaded one gives READY_TO_BE_INSTALLED.
			firmwareStatus = when {
				firmware == null -> FirmwareStatus.NOT_CHECKED
				firmware.isDownloaded.not() -> FirmwareStatus.AVAILABLE_FOR_DOWNLOAD
				else -> FirmwareStatus.READY_TO_BE_INSTALLED
			}
		}
	}
}
