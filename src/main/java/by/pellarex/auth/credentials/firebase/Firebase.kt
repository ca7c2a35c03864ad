package by.pellarex.auth.credentials.firebase

import android.os.Parcelable
import by.pellarex.auth.AuthMethod

/**
 * Sign-in methods that go through Firebase Auth; providerId is Firebase's provider id.
 */
sealed class Firebase(providerId: String) : AuthMethod(providerId) {

    /**
     * clientId is the server client id the Google sign-in asks an ID token for.
     */
    class Google(val clientId: String) : Firebase("google.com")

    object Facebook : Firebase("facebook.com")

    object Apple : Firebase("apple.com")

    object Anonimus : Firebase("anonymous")

    /**
     * Without verificationId the number is verified first (a code is texted, onCodeSentListener
     * gets the verification id and resend token); with verificationId and code the credential is
     * built from them. forceResendingToken asks for the code again.
     */
    class Phone(
        val phoneNumber: String,
        val code: String? = null,
        val verificationId: String? = null,
        val forceResendingToken: Parcelable? = null,
        val onCodeSentListener: ((String, Parcelable) -> Unit)? = null
    ) : Firebase("phone")
}
