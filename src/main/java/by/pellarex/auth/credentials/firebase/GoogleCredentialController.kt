package by.pellarex.auth.credentials.firebase

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.log.Logger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.GoogleAuthProvider

/**
 * Signs in with, or links, a Google account on the Firebase user: Google's sign-in activity gives
 * an ID token for the server client id, whose Firebase credential signs in (or is linked to the
 * signed-in user); the Firebase ID token is reported through CredentialListener.
 */
class GoogleCredentialController(method: Firebase.Google) :
    ProviderCredentialController(method) {

    override val TAG = "GoogleCredentialController"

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
}
