/*
 * Binds the auto power-off row, made of a switch and a radio group of 1, 3 and 5 minute options.
 * The options map to device values 0, 1 and 2, and 3 means off. bind fills the views from the
 * cached actual setting and then attaches listeners. Each user change is sent with setParameter,
 * and a response updates the cached value. On an error a snackbar is shown and the views are set
 * back.
 */
package device.settings

import android.view.View
import android.widget.RadioGroup
import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.binding.RadioSwitchBinding
import app.ui.util.getActualSetting
import app.ui.util.getValidator
import app.ui.util.updateActualParameter
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.Validator
import com.yukon.streamvision2.R

class AutoPowerBinder(private val deviceProcess: DeviceSession) : SettingsItem<RadioSwitchBinding>() {
    override val viewType = 6

    override fun bind(binding: RadioSwitchBinding) {
        // These defaults stay in place when getActualSetting returns null, so the views never keep
        // an earlier state.
        binding.autoPowerSwitch.isChecked = false
        binding.autoPowerGroup.check(R.id.option1Min)
        deviceProcess.getActualSetting<Int>(Parameter.AUTO_OFF)?.let {
            // 3 means automatic power-off is disabled
            if (it == 3) {
                binding.autoPowerSwitch.isChecked = false
                binding.autoPowerGroup.visibility = View.GONE
                binding.autoPowerGroup.check(R.id.option1Min)
            } else {
                binding.autoPowerSwitch.isChecked = true
                binding.autoPowerGroup.visibility = View.VISIBLE
                // A value outside 0..2 passes -1, which RadioGroup.check takes as clearing the
                // selection.
                binding.autoPowerGroup.check(when (it) {
                    0 -> R.id.option1Min
                    1 -> R.id.option3Min
                    2 -> R.id.option5Min
                    else -> -1
                })
            }
        }
        // Both listeners map radio button ids to device values through this list. For example,
        // option3Min maps to 1.
        val options = listOf(R.id.option1Min to 0, R.id.option3Min to 1, R.id.option5Min to 2)
        binding.autoPowerGroup.setOnCheckedChangeListener(AutoPowerGroupListener(options, binding))
        binding.autoPowerSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                val status = if (isChecked)
                    // With the switch on, the checked option's value is sent, so option5Min sends
                    // 2. With the switch off, or with no option checked, 3 is sent.
                    options.firstOrNull { it.first == binding.autoPowerGroup.checkedRadioButtonId }?.second ?: 3 else 3
                deviceProcess.setParameter(Parameter.AUTO_OFF, status, ParameterCallback(Parameter.AUTO_OFF).apply {
                    setErrorListener {
                        SnackbarManager.getInstance().showErrorMessage(null, R.string.devices_popup_no_response, MessagePresenter.Duration.DEFAULT, null)
                        // Puts the switch back to its state before the change, and the group's
                        // visibility follows it on the next line.
                        binding.autoPowerSwitch.isChecked = !binding.autoPowerSwitch.isChecked
                        binding.autoPowerGroup.visibility = if (binding.autoPowerSwitch.isChecked) View.VISIBLE else View.GONE
                    }
                    setResultListener {
                        binding.autoPowerGroup.visibility = if (binding.autoPowerSwitch.isChecked) View.VISIBLE else View.GONE
                        // The cache takes the value returned in the response data, which the next
                        // bind reads.
                        deviceProcess.updateActualParameter(Parameter.AUTO_OFF, it.data.toInt())
                    }
                })
            }
        }
    }

    inner class AutoPowerGroupListener(private val options: List<Pair<Int, Int>>, private val binding: RadioSwitchBinding) :
            RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // An id that is not in options, such as -1 from a cleared group, sends 3.
            val autoOff = options.firstOrNull { it.first == checkedId }?.second ?: 3
            deviceProcess.setParameter(Parameter.AUTO_OFF, autoOff, ParameterCallback(Parameter.AUTO_OFF).apply {
                setErrorListener {
                    SnackbarManager.getInstance().showErrorMessage(null, R.string.devices_popup_no_response, MessagePresenter.Duration.DEFAULT, null)
                    deviceProcess.getValidator<Validator.ValuedValidator>(Parameter.AUTO_OFF)?.let {
                        // Restores the selection only when the actual value is known and its index
                        // in the validator values equals an option value.
                        deviceProcess.getActualSetting<Int>(Parameter.AUTO_OFF)?.let { actual ->
                            val index = it.values.indexOf(actual)
                            options.firstOrNull { it.second == index }?.let { option ->
                                binding.autoPowerGroup.setOnCheckedChangeListener(null)
                                binding.autoPowerGroup.clearCheck()
                                binding.autoPowerGroup.check(option.first)
                                binding.autoPowerGroup.setOnCheckedChangeListener(this@AutoPowerGroupListener)
                            }
                        }
                    }
                }
                setResultListener {
                    deviceProcess.updateActualParameter(Parameter.AUTO_OFF, it.data.toInt())
                }
            })
        }
    }

}
