package device.settings

import androidx.databinding.ObservableBoolean
import app.avatar.CurrentUser
import app.ui.binding.SwitchesBaseBinding

class DeviceSettingsBinder(private val currentUser: CurrentUser) : SettingsItem<SwitchesBaseBinding>() {

    override fun getViewType(): Int = 10

    override fun bind(binding: SwitchesBaseBinding) {
        run {
            // Each bind starts both states from the active avatar's flags.
            binding.secondaryState = ObservableBoolean(currentUser.activeAvatar.isSecondaryEnabled)
            binding.primaryState = ObservableBoolean(currentUser.activeAvatar.isPrimaryEnabled)
            // Changing either switch sets the other's state to the same value, keeping the two in
            // step.
            binding.secondarySwitch.setOnCheckedChangeListener { _, isChecked ->
                currentUser.activeAvatar.isSecondaryEnabled = isChecked
                binding.primaryState.set(isChecked)
            }
            binding.primarySwitch.setOnCheckedChangeListener { _, isChecked ->
                currentUser.activeAvatar.isPrimaryEnabled = isChecked
                binding.secondaryState.set(isChecked)
            }
        }
        // Applies the new states now rather than on the next frame.
        binding.executePendingBindings()
    }

}
