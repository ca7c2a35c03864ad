package app.avatar

import androidx.databinding.BaseObservable
import app.update.Updatable

/**
 * Every mutable flag notifies on set. Language is read-only. By default saving to the device and sound are on and
 * the other flags are off.
 */
class UserSettings(
    saveToDevice: Boolean = true,
    val language: String? = null,
    analytics: Boolean = false,
    debugMode: Boolean = false,
    recordOnDevice: Boolean = false,
    soundEnabled: Boolean = true,
    vibration: Boolean = false,
) : BaseObservable(), Updatable.UpdateState {
    var saveToDevice = saveToDevice
        set(value) {
            field = value
            notifyChange()
        }

    @get:JvmName("isAnalytics")
    var analytics = analytics
        set(value) {
            field = value
            notifyChange()
        }

    var debugMode = debugMode
        set(value) {
            field = value
            notifyChange()
        }

    var recordOnDevice = recordOnDevice
        set(value) {
            field = value
            notifyChange()
        }

    @get:JvmName("isVibration")
    var vibration = vibration
        set(value) {
            field = value
            notifyChange()
        }

    @get:JvmName("isSoundEnabled")
    var soundEnabled = soundEnabled
        set(value) {
            field = value
            notifyChange()
        }
}
