// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

import android.util.Base64
import org.json.JSONObject

/**
 * Google sign-in credentials: a Google ID token names the Google account (its claims sub, email
 * and name). There is no network here, so the token is read as it is, not checked with Google.
 */
class GoogleAuthProvider private constructor() {
    companion object {
        const val PROVIDER_ID = "google.com"

        @JvmStatic
        fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)
    }
}

class GoogleAuthCredential internal constructor(
    internal val idToken: String?,
    internal val accessToken: String?
) : AuthCredential() {
    override val provider: String get() = GoogleAuthProvider.PROVIDER_ID

    /** The claims of the ID token (its middle part). */
    internal fun claims(): JSONObject {
        val payload = idToken?.split('.')?.getOrNull(1) ?: throw com.google.firebase.FirebaseException("No Google ID token")
        return JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
    }
}
