// Stand-in for the Facebook SDK (com.facebook.android:facebook-core; served, but it can not run here: see the README): only the members this app calls.
package com.facebook

import android.annotation.SuppressLint
import android.content.Context

/**
 * The application context. The SDK learns it when it starts with the app; here it is the
 * application of the running process (android.app.ActivityThread.currentApplication()).
 */
object FacebookSdk {

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    @JvmStatic
    fun getApplicationContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
            ?: throw IllegalStateException("The application has not started yet")
}
