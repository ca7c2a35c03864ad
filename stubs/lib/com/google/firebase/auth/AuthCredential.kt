// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

/**
 * Proof of a sign-in method, taken by signInWithCredential and the user's link/update calls.
 */
abstract class AuthCredential internal constructor() {
    abstract val provider: String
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
