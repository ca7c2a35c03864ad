package by.pellarex.auth.credentials

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import by.pellarex.auth.AuthMethod

/**
 * One sign-in method: starts its provider UI, then adds the credential to (or removes it from) the
 * signed-in user and reports through a CredentialListener.
 */
abstract class CredentialController(val method: AuthMethod) {

    /**
     * Starts the provider; a provider that needs an activity result launches its intent with
     * activityLauncher, and the result comes back in onActivityResult.
     */
    abstract fun createProvider(activity: FragmentActivity, activityLauncher: ActivityResultLauncher<Intent>)

    abstract fun onActivityResult(code: Int, data: Intent?)

    abstract fun addCredential(listener: CredentialListener)

    abstract fun removeCredential(listener: CredentialListener)
}
