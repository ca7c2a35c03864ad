/*
 * Declares the auth operations a view model offers and adds builder-style helpers for three of
 * them. Each helper creates an AuthListener, configures it with the caller's lambda, and passes it
 * to the matching abstract method.
 */
package app.auth

import app.update.Updatable
import by.pellarex.auth.AuthListener
import by.pellarex.auth.AuthMethod
import androidx.fragment.app.FragmentActivity

interface AuthActions<T : Updatable<*, *>, C : Any> {
    fun login(activity: FragmentActivity, method: AuthMethod, listener: AuthListener<T>?)
    fun logout(listener: AuthListener<T>? = null)
    fun addCredential(activity: FragmentActivity, method: AuthMethod, listener: AuthListener<T>?)
    fun removeCredential(credential: C, listener: AuthListener<T>?)

    fun loginWithListener(
        activity: FragmentActivity,
        method: AuthMethod,
        listener: AuthListener<T>.() -> Unit
    ) {
        val authListener = AuthListener<T>(activity).apply(listener)
        login(activity, method, authListener)
    }

    fun addCredentialWithListener(
        activity: FragmentActivity,
        method: AuthMethod,
        listener: AuthListener<T>.() -> Unit
    ) {
        val authListener = AuthListener<T>(activity).apply(listener)
        addCredential(activity, method, authListener)
    }

    fun removeCredentialWithListener(
        credential: C,
        listener: AuthListener<T>.() -> Unit
    ) {
        // This listener is built without an activity, because removeCredential has no activity to
        // pass.
        val authListener = AuthListener<T>().apply(listener)
        removeCredential(credential, authListener)
    }
}
