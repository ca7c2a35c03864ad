// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.google.firebase.FirebaseException
import kotlinx.parcelize.Parcelize

/**
 * Phone sign-in: verifyPhoneNumber "texts" a code (FirebaseAuth.codeSentTo reads it), the code and
 * the verification id make a credential.
 */
class PhoneAuthProvider private constructor() {

    /**
     * What verifyPhoneNumber reports, on the main thread: onCodeSent with the verification id,
     * then onCodeAutoRetrievalTimeOut once the timeout has passed (nothing reads the SMS here),
     * or onVerificationFailed for a number that is not in international form.
     */
    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, forceResendingToken: ForceResendingToken) = Unit

        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(exception: FirebaseException)

        open fun onCodeAutoRetrievalTimeOut(verificationId: String) = Unit
    }

    /**
     * Given back to setForceResendingToken to have a new code sent to the same number.
     */
    @Parcelize
    class ForceResendingToken internal constructor(internal val phoneNumber: String) : Parcelable

    companion object {
        const val PROVIDER_ID = "phone"

        private val E164 = Regex("\\+[1-9][0-9]{7,14}")

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val main = Handler(Looper.getMainLooper())
            val callbacks = options.callbacks
            val phone = options.phoneNumber?.filterNot { it == ' ' || it == '-' || it == '(' || it == ')' }
            if (phone == null || !E164.matches(phone)) {
                main.post {
                    callbacks.onVerificationFailed(
                        FirebaseException("The format of the phone number provided is incorrect: ${options.phoneNumber}")
                    )
                }
                return
            }
            val resend = options.forceResendingToken?.phoneNumber == phone
            val verificationId = options.auth.sendCode(phone, resend)
            main.post { callbacks.onCodeSent(verificationId, ForceResendingToken(phone)) }
            main.postDelayed({ callbacks.onCodeAutoRetrievalTimeOut(verificationId) }, options.timeoutMillis)
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)
    }
}
