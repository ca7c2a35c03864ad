package by.pellarex.auth.credentials.firebase

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import by.pellarex.auth.credentials.CredentialListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthProvider

/**
 * Signs in with, or links, an Apple ID on the Firebase user: Firebase runs Apple's sign-in page
 * itself (its task gives the result, not onActivityResult); the Firebase ID token is reported
 * through CredentialListener.
 */
class AppleCredentialController(method: Firebase.Apple) :
    ProviderCredentialController(method) {

    override val TAG = "AppleCredentialController"

    private var signIn: Task<AuthResult>? = null

    override fun createProvider(
        activity: FragmentActivity,
        activityLauncher: ActivityResultLauncher<Intent>
    ) {
        val provider = OAuthProvider.newBuilder(method.providerId).setScopes(listOf("email", "name")).build()
        signIn = signInOrLink(
            { it.startActivityForLinkWithProvider(activity, provider) },
            { authInstance.startActivityForSignInWithProvider(activity, provider) }
        )
    }

    override fun onActivityResult(code: Int, data: Intent?) = Unit

    override fun addCredential(listener: CredentialListener) {
        super.addCredential(listener)
        signIn?.reportIdToken(listener)
    }
}
