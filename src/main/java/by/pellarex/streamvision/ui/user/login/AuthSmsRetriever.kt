package by.pellarex.streamvision.ui.user.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import c.q.c0
import c.q.l_2
import c.q.r

class AuthSmsRetriever : r {
    inner class SmsDigitsReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    @c0(l_2.b_2.ON_START)
    fun onStart() {
        // Both lateinit fields must be set before this runs, or access throws.
        context.registerReceiver(smsDigitsReceiver, IntentFilter("SMS_DIGITS_ACTION"))
    }

    @c0(l_2.b_2.ON_STOP)
    fun onStop() {
        // Unregistering a receiver that was not registered throws.
        context.unregisterReceiver(smsDigitsReceiver)
    }


    lateinit var smsDigitsReceiver: SmsDigitsReceiver

    lateinit var context: Context

}
