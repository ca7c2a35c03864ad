// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

/**
 * The outcome of a sign-in, link or unlink: the user it left signed in.
 */
interface AuthResult {
    val user: FirebaseUser?
}

internal class LocalAuthResult(override val user: FirebaseUser?) : AuthResult

/**
 * A Firebase ID token (a JWT) of the user.
 */
class GetTokenResult internal constructor(val token: String?)
