// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID

/**
 * Sign-in kept on the device, in memory, one instance per Firebase app name: phone numbers are
 * verified with codes this class makes up (there is no SMS; a test reads them with codeSentTo).
 * Each user has a uid and gets ID tokens from FirebaseUser.getIdToken. Nothing goes over the network, and nothing outlives the process.
 */
class FirebaseAuth private constructor(internal val appName: String) {

    private class Verification(val phoneNumber: String, val code: String)

    private val random = SecureRandom()
    private val verifications = HashMap<String, Verification>()
    private val usersByPhone = HashMap<String, FirebaseUser>()
    /** An outside provider's account (provider id and the token's `sub`) -> the user it is linked to */
    private val usersByAccount = HashMap<Pair<String, String>, FirebaseUser>()

    /** The signed-in user, or null. */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signOut() {
        currentUser = null
    }

    /**
     * Signs in with a phone credential: the user who owns the number, or a new user for it.
     * Fails when the verification id is unknown or the code is wrong. A Google, Facebook or Apple
     * credential signs in the user its account is linked to, or a new user linked to it.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = call {
        if (credential.accountToken != null) {
            val account = credential.provider to credential.accountClaims().getString("sub")
            val user = synchronized(this) { usersByAccount.getOrPut(account) { FirebaseUser(this, newUid()) } }
            user.linkAccount(credential)
            currentUser = user
            return@call LocalAuthResult(user)
        }
        val phone = verify(credential)
        val user = synchronized(this) {
            usersByPhone.getOrPut(phone) { FirebaseUser(this, newUid()) }
        }
        user.linkPhone(phone)
        user.signInProvider = credential.provider
        currentUser = user
        LocalAuthResult(user)
    }

    /**
     * Signs in with an outside provider (Apple) through its sign-in page, which the activity starts:
     * the user whose account the page answers with, as signInWithCredential does.
     */
    fun startActivityForSignInWithProvider(activity: Activity, provider: FederatedAuthProvider): Task<AuthResult> =
        provider.signIn(activity) { signInWithCredential(it) }

    /** Makes the given (not deleted) user the signed-in user. */
    fun updateCurrentUser(user: FirebaseUser): Task<Void> = call {
        user.checkAlive()
        currentUser = user
        null
    }

    /**
     * Stand-in only (there is no SMS here): the code verifyPhoneNumber last sent to the number,
     * or null when none is pending.
     */
    fun codeSentTo(phoneNumber: String): String? = synchronized(this) {
        verifications.values.lastOrNull { it.phoneNumber == phoneNumber }?.code
    }

    /**
     * "Texts" a six-digit code to the number and returns its verification id. Without resend a
     * pending verification of the number is reused (no new code); with resend a new code replaces it.
     */
    internal fun sendCode(phoneNumber: String, resend: Boolean): String = synchronized(this) {
        val pending = verifications.entries.lastOrNull { it.value.phoneNumber == phoneNumber }
        if (pending != null && !resend) return pending.key
        pending?.let { verifications.remove(it.key) }
        val id = UUID.randomUUID().toString()
        verifications[id] = Verification(phoneNumber, String.format("%06d", random.nextInt(1_000_000)))
        id
    }

    /**
     * The phone number a credential proves; the verification is used up by it.
     */
    internal fun verify(credential: AuthCredential): String = synchronized(this) {
        val phone = credential as? PhoneAuthCredential
            ?: throw FirebaseException("Unsupported credential: ${credential.provider}")
        val verification = verifications[phone.verificationId]
            ?: throw FirebaseException("The verification ID used to create the phone auth credential is invalid")
        if (verification.code != phone.smsCode) {
            throw FirebaseException("The SMS verification code used to create the phone auth credential is invalid")
        }
        verifications.remove(phone.verificationId)
        verification.phoneNumber
    }

    /** Makes the number the user's; fails when another user owns it. */
    internal fun claimPhone(phoneNumber: String, user: FirebaseUser) = synchronized(this) {
        val owner = usersByPhone[phoneNumber]
        if (owner != null && owner !== user) {
            throw FirebaseException("This credential is already associated with a different user account")
        }
        usersByPhone[phoneNumber] = user
    }

    /** Makes the provider's account the user's; fails when another user has it. */
    internal fun claimAccount(account: Pair<String, String>, user: FirebaseUser) = synchronized(this) {
        val owner = usersByAccount[account]
        if (owner != null && owner !== user) {
            throw FirebaseException("This credential is already associated with a different user account")
        }
        usersByAccount[account] = user
    }

    internal fun releaseAccount(account: Pair<String, String>, user: FirebaseUser) = synchronized(this) {
        if (usersByAccount[account] === user) usersByAccount.remove(account)
    }

    internal fun releasePhone(phoneNumber: String, user: FirebaseUser) = synchronized(this) {
        if (usersByPhone[phoneNumber] === user) usersByPhone.remove(phoneNumber)
    }

    internal fun remove(user: FirebaseUser) = synchronized(this) {
        user.checkAlive()
        user.deleted = true
        usersByPhone.values.removeAll { it === user }
        usersByAccount.values.removeAll { it === user }
        if (currentUser === user) currentUser = null
    }

    /** Runs a local call and hands its result (or failure) over as a completed task. */
    internal fun <T> call(block: () -> T?): Task<T> = try {
        Tasks.forResult<T>(block())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        /** The auth of the default Firebase app. */
        @JvmStatic
        fun getInstance(): FirebaseAuth = instance(FirebaseApp.DEFAULT_APP_NAME)

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = instance(app.name)

        private fun instance(name: String) = synchronized(instances) {
            instances.getOrPut(name) { FirebaseAuth(name) }
        }
    }
}
