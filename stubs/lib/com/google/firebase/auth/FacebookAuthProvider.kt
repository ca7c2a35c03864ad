// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

/**
 * Facebook sign-in credentials: the Facebook access token names the Facebook account. Firebase
 * would ask Facebook whose token it is; there is no network here, so the token is read as the
 * Facebook login stand-in hands it over (claims sub, name and email), not checked with Facebook.
 */
class FacebookAuthProvider private constructor() {
    companion object {
        const val PROVIDER_ID = "facebook.com"

        @JvmStatic
        fun getCredential(accessToken: String): AuthCredential = FacebookAuthCredential(accessToken)
    }
}

class FacebookAuthCredential internal constructor(internal val accessToken: String) : AuthCredential() {
    override val provider: String get() = FacebookAuthProvider.PROVIDER_ID

    override val accountToken: String? get() = accessToken
}
