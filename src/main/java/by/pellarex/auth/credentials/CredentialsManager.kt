package by.pellarex.auth.credentials

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.update.Updatable
import by.pellarex.auth.AuthListener
import by.pellarex.auth.AuthMethod
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the sign-in methods (one CredentialController each) and turns their results into users of
 * type T; C is the type of one credential (sign-in method) of a user. Every result goes to
 * authListener: the user on success, the error otherwise.
 */
abstract class CredentialsManager<T : Updatable<*, *>, C : Any> {

    var authListener: AuthListener<T>? = null

    /**
     * The user known at start: the signed-in one, or the guest.
     */
    abstract val loggedUser: T?

    /**
     * The credentials of the current user.
     */
    abstract val credentials: LiveData<List<C>>

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    protected abstract fun createController(method: AuthMethod): CredentialController

    /**
     * The sign-in method a credential belongs to.
     */
    protected abstract fun methodOf(credential: C): AuthMethod

    /**
     * Signs in with the token of a method and returns the signed-in user.
     */
    protected abstract suspend fun authorize(result: CredentialResult): T

    /**
     * The method was added to (or removed from) user's credentials; returns the user as it is now.
     */
    protected abstract suspend fun onCredentialAdded(user: T, result: CredentialResult): T

    protected abstract suspend fun onCredentialRemoved(user: T, method: AuthMethod): T

    /**
     * Signs the user out (or deletes the account) and returns the user that follows: the guest.
     */
    protected abstract suspend fun signOut(user: T): T

    protected abstract suspend fun delete(user: T): T

    fun login(activity: FragmentActivity, method: AuthMethod) {
        startController(activity, method) { result -> authorize(result) }
    }

    fun addCredential(activity: FragmentActivity, user: T, method: AuthMethod) {
        startController(activity, method) { result -> onCredentialAdded(user, result) }
    }

    fun removeCredential(user: T, credential: C) {
        val method = methodOf(credential)
        createController(method).removeCredential { result ->
            when (result) {
                is Throwable -> authListener?.notifyError(result)
                else -> deliver { onCredentialRemoved(user, method) }
            }
        }
    }

    fun logout(user: T) {
        deliver { signOut(user) }
    }

    fun deleteUser(user: T) {
        deliver { delete(user) }
    }

    private fun deliver(block: suspend () -> T) {
        scope.launch {
            try {
                val user = block()
                authListener?.notifySuccess(user)
            } catch (e: Throwable) {
                authListener?.notifyError(e)
            }
        }
    }

    /**
     * The controller's activity results come back through the activity's result registry, so a
     * provider can be started at any time, not only before the activity is started.
     */
    private fun startController(
        activity: FragmentActivity,
        method: AuthMethod,
        onCredential: suspend (CredentialResult) -> T
    ) {
        val controller = createController(method)
        val launcher: ActivityResultLauncher<Intent> = activity.activityResultRegistry.register(
            "credentials:${method.providerId}",
            ActivityResultContracts.StartActivityForResult()
        ) { result -> controller.onActivityResult(result.resultCode, result.data) }
        controller.createProvider(activity, launcher)
        controller.addCredential { result ->
            when (result) {
                is CredentialResult -> {
                    launcher.unregister()
                    deliver { onCredential(result) }
                }
                is Throwable -> {
                    launcher.unregister()
                    authListener?.notifyError(result)
                }
            }
        }
    }
}
