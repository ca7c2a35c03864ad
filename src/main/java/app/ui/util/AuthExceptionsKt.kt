/*
 * Classifies Firebase authentication failures by searching each FirebaseException's message for a
 * fixed phrase.
 */
package app.ui.util

import com.google.firebase.FirebaseException

fun Throwable.isCollisionException() = hasMessageContaining("associated with a different")

fun Throwable.isAutoRetrievalTimeOut() = hasMessageContaining("onCodeAutoRetrievalTimeOut")

fun Throwable.isSmsCodeExpired() = hasMessageContaining("The sms code has expired")

/**
 * Any other Throwable, or a null message, gives false.
 */
fun Throwable.hasMessageContaining(text: String): Boolean =
    if (this is FirebaseException)  message?.contains(text) ?: false
    else false
