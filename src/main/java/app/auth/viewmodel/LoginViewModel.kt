/*
 * Tracks a login attempt and reports its outcome. Callers fetch the success and error handlers,
 * which clear the loading flag and post a one-shot event carrying the auth string, plus the error
 * on failure. Two checks over the credentials LiveData decide whether a method is the only linked
 * provider and whether it may be linked.
 */
package app.auth.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.gallery.SingleUseValue
import by.pellarex.auth.AuthMethod
import by.pellarex.streamvision.StreamVisionApp
import androidx.lifecycle.MutableLiveData

class LoginViewModel(app: StreamVisionApp, private val authManager: AuthManager) : AndroidViewModel(app) {

    private val loadingFlag = ObservableBoolean(false)
    private val successEvents = MutableLiveData<SingleUseValue<String>>()
    private val errorEvents = MutableLiveData<SingleUseValue<Pair<String, Throwable>>>()

    /**
     * Built lazily once, so every getSuccessHandler call returns the same lambda; the CurrentUser
     * argument is ignored.
     */
    @get:JvmName("lazySuccessHandler") private val successHandler by lazy {
        { auth: String, _: CurrentUser ->
            loadingFlag.set(false)
            // postValue lets the handlers be invoked from a background thread.
            successEvents.postValue(SingleUseValue(auth))
        }
    }

    @get:JvmName("lazyErrorHandler") private val errorHandler by lazy {
        { auth: String, error: Throwable ->
            loadingFlag.set(false)
            errorEvents.postValue(SingleUseValue(auth to error))
        }
    }

    fun getErrorHandler() = errorHandler

    fun getSuccessHandler() = successHandler

    fun getAuthUrl(method: String) = authManager.getProviderLabel(method)

    fun getErrorEvents() = errorEvents

    fun getSuccessEvents() = successEvents

    fun getLoadingFlag() = loadingFlag

    fun isSingleProvider(authMethod: AuthMethod): Boolean {
        val credentials = authManager.credentialsLiveData.value
        // True only for exactly one credential whose providerId contains the method's providerId
        // as a substring; a null list gives false.
        return credentials?.size == 1 && credentials.first().providerId.contains(authMethod.providerId)
    }

    fun canLinkProvider(method: String): Boolean {
        val credentials = authManager.credentialsLiveData.value
        // Linking is allowed when credentials are unknown, more than one exists, the method is
        // "phone", or no providerId contains the method; e.g. one credential containing "google"
        // with method "google" gives false.
        return credentials == null || credentials.size > 1 || method == "phone" || credentials.none { it.providerId.contains(method) }
    }
}
