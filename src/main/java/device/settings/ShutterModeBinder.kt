/*
 * Binds the shutter mode radio group, whose auto, semi-auto and manual options map to device
 * values 2, 1 and 0. connectToDevice links the group to MODE_SHUTTER using these options and the
 * callback set up here. A response replaces the cached mode with the returned data. An error shows
 * a snackbar and checks the group back to the cached mode.
 */
package device.settings

import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.binding.RadioGroupBinding
import app.ui.util.connectToDevice
import app.ui.util.getActualSetting
import app.ui.util.getValidator
import app.ui.util.updateActualParameter
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.Validator
import com.yukon.streamvision2.R

class ShutterModeBinder(private val deviceProcess: DeviceSession) : SettingsItem<RadioGroupBinding>() {
    override val viewType = 3

    override fun bind(binding: RadioGroupBinding) {
        val options = listOf(R.id.autoOption to 2, R.id.semiAutoOption to 1, R.id.manualOption to 0)
        binding.calibrationValues.connectToDevice(deviceProcess, Parameter.MODE_SHUTTER, options, fun ParameterCallback.() {
            setErrorListener {
                SnackbarManager.getInstance().showErrorMessage(null, R.string.devices_popup_no_response, MessagePresenter.Duration.DEFAULT, null)
                deviceProcess.getValidator<Validator.ValuedValidator>(Parameter.MODE_SHUTTER)?.let {
                    // On error the group is set back to the device's actual mode, when that is
                    // known and its index in the validator values equals an option value.
                    val index = it.values.indexOf(deviceProcess.getActualSetting<Int>(Parameter.MODE_SHUTTER) ?: return@let)
                    binding.calibrationValues.check(options.firstOrNull { it.second == index }?.first ?: return@let)
                }
            }
            setResultListener {
                deviceProcess.updateActualParameter(Parameter.MODE_SHUTTER, it.data.toInt())
            }
        })
    }

}
