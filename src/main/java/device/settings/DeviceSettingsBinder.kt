/*
 * Binds two switches to flags in the current user's state: primary to debugMode and secondary to
 * recordOnDevice. Each switch state starts from its stored flag. executePendingBindings applies
 * the states to the views at once.
 */
package device.settings

import androidx.databinding.ObservableBoolean
import app.avatar.CurrentUser
import app.ui.binding.SwitchesBaseBinding

class DeviceSettingsBinder(private val currentUser: CurrentUser) : SettingsItem<SwitchesBaseBinding>() {

    override val viewType = 10

    override fun bind(binding: SwitchesBaseBinding) {
        run {
            binding.secondaryState = ObservableBoolean(currentUser.state.recordOnDevice)
            binding.primaryState = ObservableBoolean(currentUser.state.debugMode)
            // Changing a switch sets its own flag and state, so its label follows.
            binding.secondarySwitch.setOnCheckedChangeListener { _, isChecked ->
                currentUser.state.recordOnDevice = isChecked
                binding.secondaryState.set(isChecked)
            }
            binding.primarySwitch.setOnCheckedChangeListener { _, isChecked ->
                currentUser.state.debugMode = isChecked
                binding.primaryState.set(isChecked)
            }
        }
        // Forces the new ObservableBoolean values into the views now instead of on the next frame.
        binding.executePendingBindings()
    }

}
