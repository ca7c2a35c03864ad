package by.pellarex.auth.credentials.firebase

import app.log.Logger
import by.pellarex.auth.credentials.CredentialController
import by.pellarex.auth.credentials.CredentialListener
import by.pellarex.auth.credentials.CredentialResult
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * What the sign-in methods of outside providers (Google, Facebook, Apple) share: the provider's
 * answer comes after addCredential, which parks the listener; the answer signs in, or is linked to
 * the signed-in (not anonymous) user, and the Firebase ID token is reported through the listener.
 * Removing the method unlinks its provider from the Firebase user.
 */
abstract class ProviderCredentialController(method: Firebase) : CredentialController(method) {

    protected abstract val TAG: String

    protected val authInstance: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    protected var addCredListener: CredentialListener? = null

    override fun addCredential(listener: CredentialListener) {
        with(Logger) {
            setTag(TAG)
            info("addCredential")
        }
        // The provider's answer comes later.
        addCredListener = listener
    }

    override fun removeCredential(listener: CredentialListener) = unlinkMethod(authInstance, method, listener)

    /**
     * link for a signed-in (not anonymous) user, signIn otherwise.
     */
    protected fun signInOrLink(link: (FirebaseUser) -> Task<AuthResult>, signIn: () -> Task<AuthResult>): Task<AuthResult> {
        val currentUser = authInstance.currentUser
        return if (currentUser != null && !currentUser.isAnonymous) link(currentUser) else signIn()
    }

    /** The provider's credential signs in, or is linked; the outcome goes to the parked listener. */
    protected fun onAuthCompleted(credential: AuthCredential) {
        with(Logger) {
            setTag(TAG)
            info("onAuthCompleted")
        }
        val listener = addCredListener ?: return
        signInOrLink({ it.linkWithCredential(credential) }, { authInstance.signInWithCredential(credential) })
            .reportIdToken(listener)
    }

    /** Reports the fresh Firebase ID token of the task's user, or the failure. */
    protected fun Task<AuthResult>.reportIdToken(listener: CredentialListener) {
        addOnFailureListener { listener(it) }
            .addOnSuccessListener { result ->
                result.user?.getIdToken(true)?.addOnSuccessListener {
                    listener(CredentialResult(method, it.token!!))
                }?.addOnFailureListener { listener(it) }
                    ?: listener(RuntimeException("Firebase user is NULL"))
            }
    }
}
