/*
 * Signs a user in with a phone number through Firebase, or links or updates that number on the
 * signed-in account, and reports either an ID token or an error to a CredentialListener.
 * createProvider starts SMS verification. The verification callbacks and addCredential both end up
 * in onAuthCompleted. That method turns the credential into one sign-in or link task, stored in
 * activityCallback, and addCredProcess attaches the listener to that task. addCredListener holds a
 * listener that arrived before any task existed, so verification callbacks can only reach a caller
 * who has already called addCredential.
 */
package by.pellarex.auth.credentials.firebase

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.log.Logger
import by.pellarex.auth.AuthMethod
import by.pellarex.auth.credentials.CredentialController
import by.pellarex.auth.credentials.CredentialListener
import by.pellarex.auth.credentials.CredentialResult
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

class PhoneCredentialController(method: Firebase.Phone) :
    CredentialController(method) {

    private val TAG = "PhoneCredentialController"

    /**
     * Set at most once, by onAuthCompleted. Whether it is initialized decides whether
     * addCredential parks the listener or attaches it to the task at once.
     */
    private lateinit var activityCallback: Task<AuthResult>

    private val authInstance: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * Parked listener. addCredProcess clears it, but the updatePhoneNumber path reports through it
     * without clearing it.
     */
    private var addCredListener: CredentialListener? = null

    override fun createProvider(
        activity: FragmentActivity,
        activityLauncher: ActivityResultLauncher<Intent>
    ) {
        with(Logger) {
            setTag(TAG)
            debug("clientId: ${(method as Firebase.Phone).phoneNumber}")
        }
        // A verificationId already on the method means the code was sent. Verification is not
        // restarted; the SMS code is handled in addCredential instead.
        if ((method as Firebase.Phone).verificationId == null) {
            with(Logger) {
                setTag(TAG)
                debug("createProvider")
            }
            phoneSingInClient(activity)
        }
    }

    override fun onActivityResult(code: Int, data: Intent?) = Unit

    override fun addCredential(listener: CredentialListener) {
        with(Logger) {
            setTag(TAG)
            info("addCredential")
        }
        val currentUser = authInstance.currentUser
        currentUser?.providerData?.find {
            it.providerId == method.providerId && it.phoneNumber == (method as Firebase.Phone).phoneNumber
        }?.let {
            // Forces a token refresh. On failure it signs out and calls itself again; currentUser
            // is then null, so the retry skips this branch and takes the pending path below.
            currentUser.getIdToken(true)
                .addOnSuccessListener {
                    listener(CredentialResult(method, it.token!!))
                }
                .addOnFailureListener {
                    authInstance.signOut()
                    addCredential(listener)
                }
            return
        }

        // With no task yet, the listener is parked. If both verificationId and code are present,
        // the credential is built now, and onAuthCompleted hands the parked listener to
        // addCredProcess. Otherwise the listener waits for onVerificationCompleted.
        if (!::activityCallback.isInitialized) {
            with(Logger) {
                setTag(TAG)
                info("suspend call")
            }
            addCredListener = listener
            (method as Firebase.Phone).let { method ->
                val verificationId = method.verificationId
                val code = method.code
                if (verificationId != null && code != null) {
                    onVerificationCompletedBySms(verificationId, code)
                }
            }
        } else {
            addCredProcess(listener)
        }
    }

    override fun removeCredential(listener: CredentialListener) = unlinkMethod(authInstance, method, listener)

    private fun phoneSingInClient(activity: FragmentActivity) {
        // The SDK waits up to 60 seconds to retrieve the code automatically.
        val options = PhoneAuthOptions.newBuilder(authInstance)
            .setPhoneNumber((method as Firebase.Phone).phoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(activity)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {


                // Passes the verificationId and resend token to the method's listener, so the
                // caller can collect the code and come back through addCredential.
                override fun onCodeSent(
                    verificationId: String,
                    forceResendingToken: PhoneAuthProvider.ForceResendingToken
                ) {
                    super.onCodeSent(verificationId, forceResendingToken)
                    with(Logger) {
                        setTag(TAG)
                        info("onCodeSent")
                    }
                    (method as Firebase.Phone).onCodeSentListener?.invoke(verificationId, forceResendingToken)
                }

                // Verification finished without the user typing the code, for example by automatic
                // retrieval.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    with(Logger) {
                        setTag(TAG)
                        info("auto onVerificationCompleted")
                    }
                    onAuthCompleted(credential)
                }

                override fun onVerificationFailed(exception: FirebaseException) {
                    with(Logger) {
                        setTag(TAG)
                        debug(exception.message)
                    }
                    // The failure reaches a caller only if addCredential has already parked a
                    // listener; otherwise it is dropped.
                    addCredListener?.invoke(exception)
                }

                override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                    with(Logger) {
                        setTag(TAG)
                        debug("onCodeAutoRetrievalTimeOut")
                    }
                    super.onCodeAutoRetrievalTimeOut(verificationId)

                }
            })
        ((method as Firebase.Phone).forceResendingToken as? PhoneAuthProvider.ForceResendingToken)?.let {
            // A stored resend token makes this call resend the SMS instead of starting a fresh
            // verification.
            options.setForceResendingToken(it)
        }

        val phoneAuth = options.build()
        PhoneAuthProvider.verifyPhoneNumber(phoneAuth)
    }


    private fun onVerificationCompletedBySms(verificationId: String, code: String) {
        with(Logger) {
            setTag(TAG)
            info("onVerificationCompleted by sms code")
        }
        val credential = PhoneAuthProvider.getCredential(verificationId, code)
        onAuthCompleted(credential)
    }

    private fun onAuthCompleted(credential: PhoneAuthCredential) {
        with(Logger) {
            setTag(TAG)
            info("onAuthCompleted")
        }
        // Only the first credential creates a task. If both automatic verification and the SMS
        // code arrive, the second is ignored.
        if (!::activityCallback.isInitialized) {
            // When this returns null (a number update), activityCallback stays uninitialized, and
            // updatePhoneNumber reports through addCredListener instead.
            getAuthTask(credential)?.let {
                activityCallback = it
                addCredListener?.let { listener -> addCredProcess(listener) }
            }
        }

    }

    // Returns null when the user already has this provider and only the phone number is updated.
    private fun getAuthTask(credential: AuthCredential): Task<AuthResult>? {
        val currentUser = authInstance.currentUser
        // With no user, isAnonymous defaults to true, so both a missing user and an anonymous user
        // go to a plain sign-in below.
        val isAnonymous = currentUser?.isAnonymous ?: true

        // A signed-in, non-anonymous user that already has this provider gets its number updated;
        // one without the provider gets the credential linked.
        return if (currentUser != null && isAnonymous.not()) {
            currentUser.providerData.find {
                it.providerId == method.providerId
            }?.let {
                updatePhoneNumber(currentUser, credential as PhoneAuthCredential)
                // A labelled-less return, so it leaves getAuthTask itself with null rather than
                // returning from the let block.
                return null
            } ?: currentUser.linkWithCredential(credential) ?: authInstance.signInWithCredential(credential)
        } else {
            authInstance.signInWithCredential(credential)
        }
    }

    private fun updatePhoneNumber(currentUser: FirebaseUser, credential: PhoneAuthCredential) {
        with(Logger) {
            setTag(TAG)
            info("updatePhoneNumber")
        }
        currentUser.updatePhoneNumber(credential)
            .addOnFailureListener { addCredListener?.invoke(it) }
            .addOnSuccessListener {
                // Unlike the other paths, this does not force a refresh, so a cached token may be
                // returned.
                currentUser.getIdToken(false)
                    .addOnSuccessListener {
                        addCredListener?.invoke(CredentialResult(method, it.token!!))
                    }
                    .addOnFailureListener { addCredListener?.invoke(it) }
            }
    }

    private fun addCredProcess(listener: CredentialListener) {
        with(Logger) {
            setTag(TAG)
            info("addCredProcess")
        }
        // Task listeners added after completion still fire, so this works whether the sign-in task
        // has finished or is still pending.
        activityCallback
            .addOnFailureListener { listener(it) }
            .addOnSuccessListener { result ->
                result.user?.getIdToken(true)?.addOnSuccessListener {
                    listener(CredentialResult(method, it.token!!))
                }?.addOnFailureListener { listener(it) }
                    ?: listener(RuntimeException("Firebase user is NULL"))
            }
        // Drops the parked listener once it has been attached to the task.
        addCredListener = null
    }

}

/**
 * Unlinks [method]'s provider from the signed-in Firebase user; the listener hears the method (also
 * when it was not linked) or the failure.
 */
internal fun unlinkMethod(authInstance: FirebaseAuth, method: AuthMethod, listener: CredentialListener) {
    authInstance.currentUser?.providerData?.find {
        // Matches on provider only, so any linked phone number (or account) is unlinked.
        it.providerId == method.providerId
    }?.let {
        authInstance.currentUser?.unlink(it.providerId)
            ?.addOnSuccessListener { listener(method) }
            ?.addOnFailureListener { listener(it) }
    } ?: listener(method)
}
