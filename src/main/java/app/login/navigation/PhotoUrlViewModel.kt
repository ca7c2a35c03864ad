/*
 * Reuses the shared login flow and adds a one-way path for URLs. A caller invokes urlHandler,
 * which emits the URL on urlChannel from a view model coroutine, so collectors receive it
 * asynchronously.
 */
package app.login.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.files.sources.FileLoadManager
import app.files.sources.FileLoadManager.TransferType
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PhotoUrlViewModel(
    app: StreamVisionApp,
    currentUser: LiveData<CurrentUser>,
    authManager: AuthManager,
    repositories: Map<FileRepository.TYPE, FileRepository>,
    loadManagers: Map<TransferType, FileLoadManager>
) : BaseLoginViewModel(app, currentUser, authManager, repositories, loadManagers) {

    /**
     * Emits whenever the [urlHandler] is triggered.
     */
    val urlChannel = MutableSharedFlow<String>()

    /**
     * Emits the given url to [urlChannel].
     */
    val urlHandler: (String) -> Unit = { url ->
        viewModelScope.launch {
            // With no replay or extra buffer, emit suspends until every current collector takes
            // the URL, and with no collectors the URL is dropped.
            urlChannel.emit(url)
        }
    }
}
