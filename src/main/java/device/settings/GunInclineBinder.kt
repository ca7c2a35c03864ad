/*
 * Binds the weapon-incline switch to the device's GUN_ANGLE parameter through connectToDevice,
 * with checked sent as 1 and unchecked as 0. When the device answers, the reported value is stored
 * as the actual GUN_ANGLE setting. When it fails, a no-response snackbar appears and the switch is
 * flipped back.
 */
package device.settings

import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.binding.WeaponInclineBaseBinding
import app.ui.util.connectToDevice
import app.ui.util.updateActualParameter
import by.pellarex.connection.device.parameters.Parameter
import com.yukon.streamvision2.R

class GunInclineBinder(private val deviceProcess: DeviceSession) :
    SettingsItem<WeaponInclineBaseBinding>() {

    /**
     * Tells this item apart from the other settings items here, which use 11 for sumlight and 7
     * for units.
     */
    override val viewType = 5

    override fun bind(binding: WeaponInclineBaseBinding) = with(binding) {
        weaponIncline.connectToDevice(
            deviceProcess = deviceProcess,
            parameter = Parameter.GUN_ANGLE,
            enabledValue = 1,
            disabledValue = 0,
            parameterDispatcher = fun ParameterCallback.() {
                setErrorListener {
                    root.context
                    SnackbarManager.getInstance().showErrorMessage(null, R.string.devices_popup_no_response, MessagePresenter.Duration.DEFAULT, null)
                    // Revert the toggle the user just made
                    weaponIncline.isChecked = !weaponIncline.isChecked
                }
                setResultListener {
                    // Stores the value the device reported, converted to Int, rather than the
                    // value the switch sent.
                    deviceProcess.updateActualParameter(
                        Parameter.GUN_ANGLE,
                        it.data.toInt()
                    )
                }
            }
        )
    }
}
