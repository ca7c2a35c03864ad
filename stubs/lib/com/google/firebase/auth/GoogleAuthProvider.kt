// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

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

    override val accountToken: String? get() = idToken
}
