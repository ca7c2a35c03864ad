/*
 * Backs the login form by holding its typed text and wrapping the shared error handling. A failed
 * authorization marks the form busy first; the base handler then clears loading and reports the
 * error.
 */
package app.login.navigation

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.files.sources.FileLoadManager
import app.files.sources.FileLoadManager.TransferType
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.StreamVisionApp

/**
 * Contains logic functions for the login form.
 */
class LoginFormViewModel(
    app: StreamVisionApp,
    currentUser: LiveData<CurrentUser>,
    authManager: AuthManager,
    repositories: Map<FileRepository.TYPE, FileRepository>,
    loadManagers: Map<TransferType, FileLoadManager>
) : ExtendedLoginViewModel(app, currentUser, authManager, repositories, loadManagers) {

    /**
     * Starts as an empty string, so bound input begins blank rather than null.
     */
    val input = ObservableField("")

    /**
     * super.errorHandler resolves the base lazy lambda, which clears loading and emits
     * non-DeviceException errors.
     */
    override val errorHandler: (String, Throwable) -> Unit = { auth, error ->
        busy.value = true
        super.errorHandler(auth, error)
    }
}
