/*
 * Builds the profile radio choices for a device settings row and sends the chosen profile to the
 * device. bind reads the allowed profile numbers from the session's PROFILE validator, and
 * createItemView inflates one radio item for each number. Each item is labelled and tagged with
 * the letter from letterFor, and bind checks those tags so that repeated calls on one binding do
 * not add duplicates. Selecting an item calls setParameter, with ProfileResultLogger and
 * NoResponseErrorHandler as its listeners.
 */
package device.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.ui.binding.RadioGroupBinding3
import app.ui.binding.RadioItemBinding3
import app.ui.util.getActualParameter
import app.ui.util.getValidator
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.Validator
import com.yukon.streamvision2.R

class ProfileSettingsItem(
    private val context: Context,
    private val deviceProcess: DeviceSession
) : SettingsItem<RadioGroupBinding3>() {

    /**
     * Matches the ProfileViewHolder branch in SettingsAdapter.onCreateViewHolder.
     */
    override val viewType = 2

    override fun bind(binding: RadioGroupBinding3) {
        // Returns without adding views when the session has no PROFILE validator or the validator
        // has no values; each value is read as a Number and truncated to Int.
        val values = deviceProcess.getValidator<Validator>(Parameter.PROFILE)
            ?.let { validator ->
                (validator as Validator.ValuedValidator)
                    .values?.map { (it as Number).toInt() }
            } ?: return
        // Only profiles that have no radio item in the group yet get a new view
        val viewsToShow = values.mapNotNull { value ->
            val alreadyAdded = binding.profiles.children.any { view ->
                view.tag == letterFor(value)
            }
            if (alreadyAdded) null else createItemView(value)
        }
        viewsToShow.forEach { view ->
            binding.profiles.addView(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun createItemView(value: Int): View? {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<RadioItemBinding3>(inflater, R.layout.item_profile, null, false)
        val currentProfileId = deviceProcess.getActualParameter(Parameter.PROFILE)
            ?.value as? Int
        // The item is checked before the listener below is attached, so marking the current
        // profile sends no request.
        if (currentProfileId == value) {
            binding.profileItem.isChecked = true
        }
        binding.selectedValue = letterFor(value)
        binding.root.tag = binding.selectedValue
        binding.profileItem.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val parameter = Parameter.PROFILE
                val currentValue = deviceProcess.getActualParameter(parameter)?.value as? Int
                // Skips the request when the device already reports this profile.
                if (currentValue != value) {
                    val callback = ParameterCallback(parameter)
                    callback.setResultListener(ProfileResultLogger)
                    callback.setErrorListener(NoResponseErrorHandler)
                    deviceProcess.setParameter(parameter, value, callback)
                }
            }
        }
        binding.profileItem.id = View.generateViewId()
        return binding.root
    }

    /**
     * Turns a profile number into a letter by offsetting from 'A': 0 gives "A" and 2 gives "C".
     */
    private fun letterFor(value: Int): String = ('A'.code + value).toChar().toString()
}
