/*
 * Binds a switch that sets Parameter.SHARPNESS on the device to 1 when on and 0 when off, through
 * connectToDevice. The result and error handling is supplied as a ParameterCallback extension via
 * parameterDispatcher.
 */
package device.settings

import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.binding.SwitchBinding3
import app.ui.util.connectToDevice
import app.ui.util.updateActualParameter
import by.pellarex.connection.device.parameters.Parameter
import com.yukon.streamvision2.R

class ImageBoostItem(
    private val deviceProcess: DeviceSession,
) : SettingsItem<SwitchBinding3>() {

    override val viewType: Int = 12

    override fun bind(binding: SwitchBinding3) = with(deviceProcess) {
        binding.imageBoost.connectToDevice(
            deviceProcess = this,
            parameter = Parameter.SHARPNESS,
            enabledValue = 1,
            disabledValue = 0,
            parameterDispatcher = fun ParameterCallback.() {
                setErrorListener {
                    SnackbarManager.getInstance().showErrorMessage(null, R.string.devices_popup_no_response, MessagePresenter.Duration.DEFAULT, null)
                    // On error the switch's checked state is inverted, which undoes the toggle the
                    // user just made.
                    binding.imageBoost.isChecked = !binding.imageBoost.isChecked
                }
                setResultListener {
                    // The reply data is parsed with toInt and stored as the actual SHARPNESS
                    // value.
                    deviceProcess.updateActualParameter(Parameter.SHARPNESS, it.data.toInt())
                }
            }
        )
    }
}
