/*
 * Builds a display label for a sign-in method by finding the stored credential whose provider id
 * equals the method's, preferring its email, then its display name, then a fixed string resource.
 */
package app.auth.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import app.core.user.AuthManager
import by.pellarex.auth.AuthMethod
import by.pellarex.streamvision.StreamVisionApp
import com.yukon.streamvision2.R

class AccountLabelViewModel(private val authManager: AuthManager, private val app: StreamVisionApp) : AndroidViewModel(app) {

    fun getAccountLabel(authMethod: AuthMethod): String {
        var label: String? = null
        // The LiveData value is read at call time; if none is set yet or no credential matches,
        // credential is null and the fallback string is returned.
        val credential = authManager.credentialsLiveData.value?.firstOrNull {
            it.providerId == authMethod.providerId
        }

        // Empty strings count as absent, so an empty email with a non-empty display name yields
        // the display name.
        if (credential != null && credential.email?.isNotEmpty() == true) {
            label = credential.email
        } else if (credential != null && credential.displayName?.isNotEmpty() == true) {
            label = credential.displayName
        }

        return label ?: app.getString(R.string.settings_user_apple_lable)
    }

    val busyFlag = ObservableBoolean(false)
}
