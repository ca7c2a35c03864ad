package device.settings

import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.binding.RadioGroupBindingBase
import app.ui.util.connectToDevice
import app.ui.util.getActualSetting
import app.ui.util.getValidator
import app.ui.util.updateActualParameter
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.Validator
import com.yukon.streamvision2.R

/**
 * Binds the UNITS radio group to the device session. The choices come from itemMap.
 */
class UnitsBinder(private val deviceProcess: DeviceSession) :
    SettingsItem<RadioGroupBindingBase>() {

    override val viewType = 7

    override fun bind(binding: RadioGroupBindingBase) = with(binding) {
        // Radio button id to the index of the unit in the validator's values
        val itemMap = listOf(
            R.id.meters to 0,
            R.id.yards to 1
        )

        units.connectToDevice(
            deviceProcess,
            Parameter.UNITS,
            itemMap,
            paramDispatcher = fun ParameterCallback.() {
                setErrorListener {
                    SnackbarManager.getInstance().showErrorMessage(null, R.string.devices_popup_no_response, MessagePresenter.Duration.DEFAULT, null)
                    // With no validator or no stored setting known, the radio group keeps the
                    // user's choice. Otherwise the validator must be a ValuedValidator.
                    deviceProcess.getValidator<Validator>(Parameter.UNITS)?.let { validator ->
                        val index = (validator as Validator.ValuedValidator)
                            .values.indexOf(deviceProcess.getActualSetting<Int>(Parameter.UNITS) ?: return@let)
                        // The choice also stays if no radio button has this index, for example -1
                        // when the stored setting is not among the validator's values.
                        val idRadio = itemMap.firstOrNull { it.second == index }?.first ?: return@let
                        units.check(idRadio)
                    }
                }
                setResultListener {
                    // The device's reply is stored in the session; the error path above reads it
                    // back to restore the selection.
                    val unitIndex = it.data.toInt()
                    deviceProcess.updateActualParameter(Parameter.UNITS, unitIndex)
                }
            }
        )
    }
}
