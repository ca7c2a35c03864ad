// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

import android.util.Base64
import org.json.JSONObject

/**
 * Proof of a sign-in method, taken by signInWithCredential and the user's link/update calls.
 */
abstract class AuthCredential internal constructor() {
    abstract val provider: String

    /**
     * An outside provider's token (Google's or Apple's ID token, a Facebook access token): a JWT
     * whose claims sub, name and email name the provider's account; null for a phone credential.
     * There is no network here, so it is read as it is, not checked with the provider.
     */
    internal open val accountToken: String? get() = null

    /** The claims of accountToken (its middle part). */
    internal fun accountClaims(): JSONObject {
        val payload = accountToken?.split('.')?.getOrNull(1) ?: throw com.google.firebase.FirebaseException("No $provider token")
        return JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
    }
}

/**
 * A phone credential: the verification id that verifyPhoneNumber handed out and the SMS code the
 * user typed. It is checked when it is used, by the FirebaseAuth that sent the code.
 */
class PhoneAuthCredential internal constructor(
    internal val verificationId: String,
    internal val smsCode: String
) : AuthCredential() {
    override val provider: String get() = PhoneAuthProvider.PROVIDER_ID
}
