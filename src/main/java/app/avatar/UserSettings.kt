package app.avatar

import androidx.databinding.BaseObservable
import app.update.Updatable

/**
 * Every mutable flag notifies on set. Language is read-only. By default push and sound are on and
 * the other flags are off.
 */
class UserSettings(
    pushEnabled: Boolean = true,
    val language: String? = null,
    analytics: Boolean = false,
    darkMode: Boolean = false,
    autoUpdate: Boolean = false,
    soundEnabled: Boolean = true,
    vibration: Boolean = false,
) : BaseObservable(), Updatable.UpdateState {
    var pushEnabled = pushEnabled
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

    var darkMode = darkMode
        set(value) {
            field = value
            notifyChange()
        }

    var autoUpdate = autoUpdate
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
