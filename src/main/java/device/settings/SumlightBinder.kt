/*
 * Binds the sumlight switch to the device's SUMLIGHT parameter, with checked sent as 1 and
 * unchecked as 0. A device result is saved as the actual SUMLIGHT setting. A failure shows a
 * no-response snackbar and resets the switch from the stored setting instead of just flipping it.
 */
package device.settings

import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.binding.SwitchBinding
import app.ui.util.connectToDevice
import app.ui.util.getActualSetting
import app.ui.util.updateActualParameter
import by.pellarex.connection.device.parameters.Parameter
import com.yukon.streamvision2.R

class SumlightBinder(private val deviceProcess: DeviceSession) :
    SettingsItem<SwitchBinding>() {

    override val viewType = 11

    override fun bind(binding: SwitchBinding) = with(binding) {
        sumlight.connectToDevice(
            deviceProcess = deviceProcess,
            parameter = Parameter.SUMLIGHT,
            enabledValue = 1,
            disabledValue = 0,
            parameterDispatcher = fun ParameterCallback.() {
                // The switch ends checked only when the stored value is exactly 1. A stored 0, any
                // other number, or no stored setting at all (null compared with 1 is false) leaves
                // it unchecked.
                setErrorListener {
                    SnackbarManager.getInstance().showErrorMessage(null, R.string.devices_popup_no_response, MessagePresenter.Duration.DEFAULT, null)
                    // Restore the switch to the last value known for the device
                    sumlight.isChecked = deviceProcess.getActualSetting<Int>(
                        Parameter.SUMLIGHT
                    ) == 1
                }
                setResultListener {
                    // Keeps the stored setting in step with the device, so a later error can
                    // restore the switch from it.
                    deviceProcess.updateActualParameter(
                        Parameter.SUMLIGHT,
                        it.data.toInt()
                    )
                }
            }
        )
    }
}
