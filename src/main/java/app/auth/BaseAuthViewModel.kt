/*
 * Connects a CredentialsManager to LiveData and to one-shot listeners for each call. Each action
 * stores the caller's listener under the view model's lock and then delegates to the manager. One
 * shared listener, registered with the manager in init, sends every result to successHandler or
 * errorHandler. Those handlers notify the stored listener and then clear it. Only the latest
 * call's listener is kept, so a second call that starts before the first finishes replaces it.
 * Every action except login reads currentUser.value with !!, so it needs a current user to be set.
 */
package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.update.Updatable
import by.pellarex.auth.AuthListener
import by.pellarex.auth.AuthMethod
import by.pellarex.auth.credentials.CredentialsManager
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers

abstract class BaseAuthViewModel<T : Updatable<*, *>, C : Any>(
    val credentialsManager: CredentialsManager<T, C>
) : AuthActions<T, C> {

    /**
     * This is the single listener the manager reports to. It runs on Dispatchers.IO and is wired
     * to the two handlers below.
     */
    val authListenerLazy by lazy {
        AuthListener<T>(Dispatchers.IO) {
            setSuccessListener(successHandler)
            setErrorListener(errorHandler)
        }
    }
    private var authListener: AuthListener<T>? = null

    open val currentUser: LiveData<T> by lazy {
        MutableLiveData<T>()
    }

    open val credentialsLiveData by lazy {
        credentialsManager.credentials
    }

    open val successHandler by lazy {
        handler@{ user: T ->
            (currentUser as MutableLiveData<T>).postValue(user)
            // Inside the lambda, this refers to the view model, so the lock is the same one the
            // actions use. Clearing the listener to null means each stored listener hears at most
            // one result.
            return@handler synchronized(this) {
                authListener?.notifySuccess(user)
                authListener = null
            }
        }
    }

    open val errorHandler by lazy {
        handler@{ error: Throwable ->
            return@handler synchronized(this) {
                authListener?.notifyError(error)
                authListener = null
            }
        }
    }

    /**
     * This runs after the lazy delegates above have been created, so reading authListenerLazy here
     * can build the handlers.
     */
    init {
        credentialsManager.authListener = authListenerLazy
        (currentUser as MutableLiveData<T>).postValue(credentialsManager.loggedUser)
    }

    override fun addCredential(activity: FragmentActivity, method: AuthMethod, listener: AuthListener<T>?) {
        // The listener is stored before delegating, so a result the manager reports afterwards
        // finds it.
        synchronized(this) { authListener = listener }
        credentialsManager.addCredential(activity, currentUser.value!!, method)
    }

    override fun removeCredential(credential: C, listener: AuthListener<T>?) {
        synchronized(this) { authListener = listener }
        credentialsManager.removeCredential(currentUser.value!!, credential)
    }

    override fun logout(listener: AuthListener<T>?) {
        synchronized(this) { authListener = listener }
        credentialsManager.logout(currentUser.value!!)
    }

    open fun deleteUser(listener: AuthListener<T>?) {
        synchronized(this) { authListener = listener }
        credentialsManager.deleteUser(currentUser.value!!)
    }

    override fun login(activity: FragmentActivity, method: AuthMethod, listener: AuthListener<T>?) {
        synchronized(this) { authListener = listener }
        credentialsManager.login(activity, method)
    }
}
