/*
 * Sends Firebase Analytics events and writes each one to the local info log. Every helper builds a
 * Bundle and passes it to logEvent. The convenience methods fix the event name, the parameter key,
 * or both. The FirebaseAnalytics instance is obtained lazily through a factory object. Collection
 * is enabled once, when the object is initialised, and that step needs the default FirebaseApp to
 * exist.
 */
package app.diagnostics

import android.os.Bundle
import app.log.loge
import app.log.logi
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    private const val TAG = "FirebaseAnalytic"

    /**
     * The factory object itself is the initializer function. Kotlin's default lazy runs it at most
     * once, under a lock.
     */
    private val firebaseAnalyticsLazy = lazy(FirebaseAnalyticsFactory)

    val firebaseAnalytics
        get() = firebaseAnalyticsLazy.value

    init {
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).setAnalyticsCollectionEnabled(true)
    }

    private object FirebaseAnalyticsFactory : () -> FirebaseAnalytics {
        override fun invoke(): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
        }
    }

    fun logEvent(event: String, bundle: Bundle) {
        // The text "Bundle" is replaced with "Params" only in the local log text. The bundle that
        // is sent is unchanged.
        logi(TAG) { "Event: $event -> ${bundle.toString().replace("Bundle", "Params")}" }
        firebaseAnalytics.logEvent(event, bundle)
    }

    fun logParam(event: String, key: String, value: String) {
        val bundle = Bundle().apply {
            putString(key, value)
        }
        logEvent(event, bundle)
    }

    /**
     * For example, logShare("link") reaches this method and sends the event "share" with
     * action=link.
     */
    fun logAction(event: String, value: String) {
        logParam(event, "action", value)
    }

    fun logProfile(value: String) {
        logAction("profile", value)
    }

    fun logShare(value: String) {
        logAction("share", value)
    }

    fun logAccount(param: String, value: String) {
        logParam("account", param, value)
    }

    /**
     * A null sku sends no event and only logs an error. Otherwise the Boolean picks the action:
     * recognizedList=false with sku "A1" sends device{action=unsupported_device_connect, sku=A1}.
     */
    fun logDeviceConnect(sku: String?, recognizedList: Boolean?) {
        if (sku != null) {
            val action = when (recognizedList) {
                true -> "device_connect"
                false -> "unsupported_device_connect"
                null -> "unrecognized_device_connect"
            }
            val bundle = Bundle().apply {
                putString("action", action)
                putString("sku", sku)
            }
            logEvent("device", bundle)
        } else {
            loge(TAG) { "Unknown device sku" }
        }
    }

    fun logDeviceAction(actionValue: String, sku: String) {
        val bundle = Bundle().apply {
            putString("action", actionValue)
            putString("sku", sku)
        }
        logEvent("device", bundle)
    }

    fun logScreenView(screenById: String?) {
        // A null or empty screen name sends no event.
        if (screenById.isNullOrEmpty()) return
        val bundle = Bundle().apply {
            putString("screen_name", screenById)
        }
        logEvent("screen_view", bundle)
    }
}
