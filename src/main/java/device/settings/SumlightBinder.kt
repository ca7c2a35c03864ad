package device.settings

import app.device.connection.DeviceSession
import app.log.SnackbarManager
import app.ui.binding.SwitchBinding
import app.core.ui.util.connectSwitchToDevice
import app.ui.util.getActualSetting
import app.core.ui.util.setParameterValue
import by.pellarex.connection.device.parameters.Parameter
import com.yukon.streamvision2.R

/**
 * Binds the SUMLIGHT switch to the device session: checked sends 1 and unchecked sends 0.
 */
class SumlightBinder(private val deviceProcess: DeviceSession) :
    SettingsItem<SwitchBinding>() {

    override val layoutId = 11

    override fun bind(binding: SwitchBinding) = with(binding) {
        sumlight.connectSwitchToDevice(
            deviceProcess = deviceProcess,
            parameter = Parameter.SUMLIGHT,
            isChecked = 1,
            isUnchecked = 0,
            uiToDevice = {
                setErrorListener {
                    SnackbarManager.getInstance().showErrorMessage(messageRes = R.string.devices_popup_no_response)
                    // Restore the switch to the last value known for the device
                    sumlight.isChecked = deviceProcess.getActualSetting(
                        Parameter.SUMLIGHT
                    ) == 1
                }
                setResultListener {
                    // Records the confirmed value in the session, so a later failed write resets
                    // the switch to this value and not to the user's last toggle.
                    deviceProcess.setParameterValue(
                        Parameter.SUMLIGHT,
                        it.data.toInt()
                    )
                }
            }
        )
    }
}
