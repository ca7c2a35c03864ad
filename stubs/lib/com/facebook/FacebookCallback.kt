// Stand-in for the Facebook login SDK (com.facebook.android:facebook-core/-login; served, but it can not run here: see the README): only the members this app calls.
package com.facebook

/** The outcome of a Facebook operation such as the login: a result, a cancel or an error. */
interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)
