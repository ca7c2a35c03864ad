/*
 * Ties a SmsDigitsReceiver to a lifecycle. The receiver is registered for SMS_DIGITS_ACTION on
 * start and unregistered on stop. Both lateinit fields must be assigned before ON_START; otherwise
 * an UninitializedPropertyAccessException is thrown.
 */
package by.pellarex.streamvision.ui.user.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AuthSmsRetriever : LifecycleObserver {
    inner class SmsDigitsReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        context.registerReceiver(smsDigitsReceiver, IntentFilter("SMS_DIGITS_ACTION"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Must be the same instance that onStart registered. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        context.unregisterReceiver(smsDigitsReceiver)
    }


    lateinit var smsDigitsReceiver: SmsDigitsReceiver

    lateinit var context: Context

}
