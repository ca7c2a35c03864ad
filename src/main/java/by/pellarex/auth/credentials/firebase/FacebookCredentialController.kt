package by.pellarex.auth.credentials.firebase

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider

/**
 * Signs in with, or links, a Facebook account on the Firebase user: Facebook's login page gives
 * an access token, whose Firebase credential signs in (or is linked to the signed-in user); the
 * Firebase ID token is reported through CredentialListener. A cancelled login is reported as an
 * error, as a cancelled Google sign-in is.
 */
class FacebookCredentialController(method: Firebase.Facebook) :
    ProviderCredentialController(method) {

    override val TAG = "FacebookCredentialController"

    private val callbackManager = CallbackManager.Factory.create()

    private val loginContract = LoginManager.getInstance().createLogInActivityResultContract(callbackManager)

    override fun createProvider(
        activity: FragmentActivity,
        activityLauncher: ActivityResultLauncher<Intent>
    ) {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) =
                onAuthCompleted(FacebookAuthProvider.getCredential(result.accessToken.token))

            override fun onCancel() {
                addCredListener?.invoke(FacebookException("Facebook login was cancelled"))
            }

            override fun onError(error: FacebookException) {
                addCredListener?.invoke(error)
            }
        })
        activityLauncher.launch(loginContract.createIntent(activity, listOf("email", "public_profile")))
    }

    override fun onActivityResult(code: Int, data: Intent?) {
        loginContract.parseResult(code, data)
    }
}
