/*
 * Writes breadcrumb messages, custom keys and non-fatal exceptions to Firebase Crashlytics, and
 * echoes each one to the local log. logError turns a DeviceError into two ERROR-level messages and
 * then records it as an exception.
 */
package app.diagnostics

import android.util.Log
import app.log.logc
import app.log.logi
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsLogger {
    private const val TAG = "FirebaseCrashlytics"
    private const val DEVICE_TAG = "Device"

    fun logMessage(priority: Int, deviceLog: app.diagnostics.DeviceLog? = null, message: String) {

        // Every message is tagged with DEVICE_TAG. Custom keys are added only when a deviceLog is
        // given.
        log(priority, DEVICE_TAG, "Message: $message")
        if (deviceLog != null) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKeys(deviceLog.toCustomKeys())
            }
        }
    }

    fun logError(error: app.diagnostics.DeviceError?) {
        with(error) {
            if (this != null) {
                logMessage(Log.ERROR, message = "Error: $errorMessage")
                logMessage(Log.ERROR, message = "SSID: $ssid")
            }
        }
        // This is called even when error is null. That path records nothing and writes only an
        // info line.
        recordException(error)
    }

    fun recordException(throwable: Throwable?) {
        if (throwable != null) {
            logc(TAG) { throwable.toString() }
            FirebaseCrashlytics.getInstance().recordException(throwable)
        } else {
            logi(TAG) { "Unknown NonFatalException type or null" }
        }
    }

    private fun log(priority: Int, tag: String, message: String) {
        try {
            // For example, Log.ERROR with message "x" logs "E/Device: Message: x".
            FirebaseCrashlytics.getInstance().log("${priorityName(priority)}/$tag: $message")
            logi(TAG) { "${priorityName(priority)}/$tag: $message" }
        } catch (e: NoSuchMethodException) {
            logc(TAG) { e }
        }
    }

    private fun priorityName(priority: Int) = when (priority) {
        Log.ASSERT -> "A"
        Log.DEBUG -> "D"
        Log.ERROR -> "E"
        Log.INFO -> "I"
        Log.VERBOSE -> "V"
        Log.WARN -> "W"
        else -> "unknown"
    }
}
