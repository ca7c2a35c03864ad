/*
 * Asks the user to confirm removing a saved device. It first works out whether that device is the
 * one now connected by comparing serial numbers. On Delete it disconnects in that case, logs the
 * action, removes the device from the repository, runs the caller's callback and dismisses. Cancel
 * only dismisses.
 */
package by.pellarex.streamvision.ui.device

import app.diagnostics.AnalyticsLogger
import app.devices.DeviceRepository
import app.device.connection.DeviceConnection
import app.ui.binding.ButtonsBinding
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.devices.db.DeviceView
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

class DeviceDeleteDialogFragment(
    private val deviceToDelete: DeviceView,
    private val deviceConnection: DeviceConnection,
    private val deviceProfile: DeviceRepository,
    private val afterDelete: () -> Unit
) : DataBindingDialogFragment<ButtonsBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_device_delete

    override fun setupViews() {
        // A null anywhere in the chain, including any status other than CONNECTED, gives null,
        // which matches only a null deviceSerial; the result is computed once at setup.
        val checked =
            deviceToDelete.deviceSerial == (deviceConnection.deviceStatus.value as? DeviceStatus.CONNECTED)?.process?.info?.value?.serialNumber

        // The flag is handed to the layout.
        binding.setChecked(checked)

        binding.delete.setDebouncedClickListenerSimple {
            // Disconnect first so the connection no longer points at the removed device;
            // afterDelete runs before dismiss.
            if (checked) deviceConnection.disconnect()
            AnalyticsLogger.logDeviceAction("device_delete", deviceToDelete.sku)
            deviceProfile.removeDevice(deviceToDelete)
            afterDelete()
            dismiss()
        }

        binding.cancel.setDebouncedClickListenerSimple {
            dismiss()
        }
    }
}
