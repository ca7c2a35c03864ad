package device.settings

import app.device.connection.DeviceSession
import app.log.MessageDisplay
import app.log.SnackbarManager
import app.ui.binding.SwitchBinding3
import app.ui.util.connectSwitchToDevice
import app.ui.util.setDeviceParameter
import by.pellarex.connection.device.parameters.Parameter
import com.yukon.streamvision2.R

internal class ImageBoostItem(
    private val deviceProcess: DeviceSession,
) : SettingsItem<SwitchBinding3>() {

    override val layoutId: Int = 12

    override fun bind(binding: SwitchBinding3) = with(deviceProcess) {
        binding.imageBoost.connectSwitchToDevice(
            deviceProcess = this,
            key = Parameter.SHARPNESS,
            checkedValue = 1,
            uncheckedValue = 0,
            initConnection = {
                setErrorListener {
                    MessageDisplay.showErrorMessage(
                        SnackbarManager.getInstance(),
                        null,
                        R.string.devices_popup_no_response
                    )
                    // On error the switch is flipped back so it keeps showing the device's last
                    // accepted state.
                    binding.imageBoost.isChecked = !binding.imageBoost.isChecked
                }
                setResultListener {
                    // Stores the value the device returned in its reply, not the switch position.
                    setDeviceParameter(deviceProcess, Parameter.SHARPNESS, it.data.toInt())
                }
            }
        )
    }
}
