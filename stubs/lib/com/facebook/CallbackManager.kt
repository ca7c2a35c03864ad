// Stand-in for the Facebook login SDK (com.facebook.android:facebook-core/-login; served, but it can not run here: see the README): only the members this app calls.
package com.facebook

import android.content.Intent

/**
 * Hands the results of the SDK's activities (the login page) to the callbacks registered for them,
 * by request code.
 */
interface CallbackManager {

    /** True when a callback took the result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /** A result of one of the SDK's activities, as its ActivityResultContract gives it. */
    data class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

internal class CallbackManagerImpl : CallbackManager {
    private val callbacks = HashMap<Int, (Int, Intent?) -> Unit>()

    fun register(requestCode: Int, callback: (Int, Intent?) -> Unit) = synchronized(callbacks) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = synchronized(callbacks) { callbacks[requestCode] } ?: return false
        callback(resultCode, data)
        return true
    }
}
