/*
 * Adds two observable UI state holders, a message text and a busy flag, to the shared login flow,
 * for subclasses to write and for the UI to observe.
 */
package app.login.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.files.sources.FileLoadManager
import app.files.sources.FileLoadManager.TransferType
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.StreamVisionApp

/**
 * Contains extended login logic.
 */
abstract class ExtendedLoginViewModel(
    app: StreamVisionApp,
    currentUser: LiveData<CurrentUser>,
    authManager: AuthManager,
    repositories: Map<FileRepository.TYPE, FileRepository>,
    loadManagers: Map<TransferType, FileLoadManager>
) : BaseLoginViewModel(app, currentUser, authManager, repositories, loadManagers) {

    /**
     * Starts with no value, so observers get nothing until a message is posted.
     */
    val messages = MutableLiveData<String>()
    /**
     * Starts false; the login form's error handler sets it to true when authorization fails.
     */
    val busy = MutableLiveData(false)
}
