// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException

/** A provider whose sign-in runs on its own page (FirebaseAuth.startActivityForSignInWithProvider). */
abstract class FederatedAuthProvider internal constructor() {
    /** Runs the provider's sign-in page from the activity; its answer goes to [withCredential]. */
    internal abstract fun signIn(activity: Activity, withCredential: (AuthCredential) -> Task<AuthResult>): Task<AuthResult>
}

/**
 * An OAuth provider such as Apple ("apple.com"). Its sign-in page is an activity that the given
 * activity starts for a result (action ACTION_SIGN_IN, the provider id and the scopes as extras):
 * RESULT_OK with the provider's ID token (EXTRA_ID_TOKEN, a JWT whose claims sub, name and email name
 * the account) signs in or links that account; any other answer fails the task, as a sign-in the
 * user left does.
 */
class OAuthProvider private constructor(
    val providerId: String,
    private val scopes: List<String>
) : FederatedAuthProvider() {

    class Builder internal constructor(private val providerId: String) {
        private var scopes: List<String> = emptyList()

        fun setScopes(scopes: List<String>): Builder = apply { this.scopes = scopes }

        fun build(): OAuthProvider = OAuthProvider(providerId, scopes)
    }

    override fun signIn(activity: Activity, withCredential: (AuthCredential) -> Task<AuthResult>): Task<AuthResult> {
        val registry = (activity as? ComponentActivity)?.activityResultRegistry
            ?: throw IllegalArgumentException("The sign-in page needs a ComponentActivity")
        val answer = TaskCompletionSource<AuthResult>()
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = registry.register("firebase-auth:$providerId", ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            val idToken = result.data?.getStringExtra(EXTRA_ID_TOKEN)
            if (result.resultCode != Activity.RESULT_OK || idToken == null) {
                answer.setException(FirebaseException("The web operation was canceled by the user"))
            } else {
                val task = withCredential(OAuthCredential(providerId, idToken))
                if (task.isSuccessful) answer.setResult(task.result) else answer.setException(task.exception!!)
            }
        }
        launcher.launch(Intent(ACTION_SIGN_IN).putExtra(EXTRA_PROVIDER_ID, providerId).putStringArrayListExtra(EXTRA_SCOPES, ArrayList(scopes)))
        return answer.task
    }

    companion object {
        /** Stand-in only: the sign-in page's action and extras. */
        const val ACTION_SIGN_IN = "com.google.firebase.auth.stand-in.SIGN_IN"
        const val EXTRA_PROVIDER_ID = "providerId"
        const val EXTRA_SCOPES = "scopes"
        const val EXTRA_ID_TOKEN = "idToken"

        @JvmStatic
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}

/** The credential an OAuth provider's sign-in page gave: its ID token. */
class OAuthCredential internal constructor(override val provider: String, internal val idToken: String) : AuthCredential() {
    override val accountToken: String? get() = idToken
}
