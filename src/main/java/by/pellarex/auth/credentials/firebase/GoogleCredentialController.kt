package by.pellarex.auth.credentials.firebase

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.log.Logger
import by.pellarex.auth.credentials.CredentialController
import by.pellarex.auth.credentials.CredentialListener
import by.pellarex.auth.credentials.CredentialResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

/**
 * Signs in with, or links, a Google account on the Firebase user: Google's sign-in activity gives
 * an ID token for the server client id, whose Firebase credential signs in (or is linked to the
 * signed-in user); the Firebase ID token is reported through CredentialListener.
 */
class GoogleCredentialController(method: Firebase.Google) :
    CredentialController(method) {

    private val TAG = "GoogleCredentialController"

    private val authInstance: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    private var addCredListener: CredentialListener? = null

    override fun createProvider(
        activity: FragmentActivity,
        activityLauncher: ActivityResultLauncher<Intent>
    ) {
        with(Logger) {
            setTag(TAG)
            debug("clientId: ${(method as Firebase.Google).clientId}")
        }
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken((method as Firebase.Google).clientId)
            .requestEmail()
            .build()
        activityLauncher.launch(GoogleSignIn.getClient(activity, options).signInIntent)
    }

    override fun onActivityResult(code: Int, data: Intent?) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
            .addOnSuccessListener { account ->
                onAuthCompleted(GoogleAuthProvider.getCredential(account.idToken, null))
            }
            .addOnFailureListener { addCredListener?.invoke(it) }
    }

    override fun addCredential(listener: CredentialListener) {
        with(Logger) {
            setTag(TAG)
            info("addCredential")
        }
        // The result of the sign-in activity comes later, in onActivityResult.
        addCredListener = listener
    }

    override fun removeCredential(listener: CredentialListener) {
        authInstance.currentUser?.providerData?.find {
            it.providerId == method.providerId
        }?.let {
            authInstance.currentUser?.unlink(it.providerId)
                ?.addOnSuccessListener { listener(method) }
                ?.addOnFailureListener { listener(it) }
        } ?: listener(method)
    }

    /**
     * A signed-in (not anonymous) user gets the Google account linked; otherwise the Google
     * account's user is signed in.
     */
    private fun onAuthCompleted(credential: AuthCredential) {
        with(Logger) {
            setTag(TAG)
            info("onAuthCompleted")
        }
        val listener = addCredListener ?: return
        val currentUser = authInstance.currentUser
        val task = if (currentUser != null && !currentUser.isAnonymous) {
            currentUser.linkWithCredential(credential)
        } else {
            authInstance.signInWithCredential(credential)
        }
        task.addOnFailureListener { listener(it) }
            .addOnSuccessListener { result ->
                result.user?.getIdToken(true)?.addOnSuccessListener {
                    listener(CredentialResult(method, it.token!!))
                }?.addOnFailureListener { listener(it) }
                    ?: listener(RuntimeException("Firebase user is NULL"))
            }
    }
}
