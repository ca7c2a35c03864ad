package device.settings

import app.device.connection.DeviceSession
import app.log.SnackbarManager
import app.ui.binding.SwitchBinding2
import app.core.ui.util.connectSwitchToDevice
import app.core.ui.util.setParameterValue
import by.pellarex.connection.device.parameters.Parameter
import com.yukon.streamvision2.R

/**
 * Binds the GUN_ANGLE switch to the device session: checked sends 1 and unchecked sends 0.
 */
class GunInclineBinder(private val deviceProcess: DeviceSession) :
    SettingsItem<SwitchBinding2>() {

    override val layoutId = 5

    override fun bind(binding: SwitchBinding2) = with(binding) {
        weaponIncline.connectSwitchToDevice(
            deviceProcess = deviceProcess,
            parameter = Parameter.GUN_ANGLE,
            isChecked = 1,
            isUnchecked = 0,
            uiToDevice = {
                setErrorListener {
                    root.context
                    // Unlike a revert that reads the session, this only flips the current state.
                    // It assumes the switch still shows the toggle that failed.
                    SnackbarManager.getInstance().showErrorMessage(messageRes = R.string.devices_popup_no_response)
                    // Revert the toggle the user just made
                    weaponIncline.isChecked = !weaponIncline.isChecked
                }
                setResultListener {
                    // Records the confirmed value in the session.
                    deviceProcess.setParameterValue(
                        Parameter.GUN_ANGLE,
                        it.data.toInt()
                    )
                }
            }
        )
    }
}
