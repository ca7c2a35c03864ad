package app.login.navigation

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.user.AuthManager
import app.auth.DeviceException
import app.avatar.CurrentUser
import app.files.sources.FileLoadManager
import app.files.sources.FileLoadManager.TransferType
import app.files.sync.syncFiles
import app.log.Logger
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Contains common logic functions for the login view models.
 */
abstract class BaseLoginViewModel(
    app: StreamVisionApp,
    val currentUser: LiveData<CurrentUser>,
    private val authManager: AuthManager,
    val repositories: Map<FileRepository.TYPE, FileRepository>,
    private val loadManagers: Map<TransferType, FileLoadManager>
) : AndroidViewModel(app) {

    private val tag = "BaseLoginVm"

    /**
     * Loading state of the user login, reset when the login ends.
     */
    val loading = MutableLiveData(false)

    /**
     * Emits the auth whenever [authorizeUser] finishes the login.
     */
    val authChannel = MutableSharedFlow<String>()

    /**
     * Emits whenever the [errorHandler] is triggered with an error other than [DeviceException].
     */
    val errorChannel = MutableSharedFlow<Pair<String, Throwable>>()

    /**
     * Logic available after user authorization.
     */
    open val successHandler: (String, CurrentUser) -> Unit by lazy<(String, CurrentUser) -> Unit> {
        { auth, user ->
            repositories[FileRepository.TYPE.CLOUD]?.setSyncEnabled(true)
            // Cloud sync is enabled before the name is saved, so the sync check in authorizeUser
            // sees it enabled.
            saveUserName(auth, user)
        }
    }

    /**
     * Logic available if an error occurs during user authorization.
     *
     * Need for override at some UI parts to set their specific logic -
     * so this val should be open.
     */
    open val errorHandler: (String, Throwable) -> Unit by lazy<(String, Throwable) -> Unit> {
        { auth, error ->
            loading.value = false
            // DeviceException only resets loading and is never emitted to errorChannel.
            if (error !is DeviceException) viewModelScope.launch {
                errorChannel.emit(auth to error)
            }
        }
    }

    /**
     * Logs the [user] data, launches cloud files syncing if it is enabled
     * and emits [auth] to [authChannel].
     */
    private fun authorizeUser(user: CurrentUser, auth: String) {
        Logger.log(tag, "Name: ${user.value.name}, "
                + "avatar url: ${user.value.email}, "
                + "birthday: ${user.value.phone}, "
                + "city: ${user.value.city}, "
                + "country: ${user.value.country}, "
                + "id: ${user.value.id}")
        loading.value = false
        // Syncing needs both the user's cloud setting and a registered CLOUD_UPLOAD manager;
        // otherwise it is skipped.
        if (user.state.vibration) {
            loadManagers[TransferType.CLOUD_UPLOAD]?.let {
                repositories.syncFiles(
                    it,
                    user.state.soundEnabled, user.state.analytics
                )
            }
        }
        // The shared flow has no replay, so the auth is dropped when nothing collects at emit
        // time.
        viewModelScope.launch {
            authChannel.emit(auth)
        }
    }

    private fun logCurrentUser() {
        currentUser.value?.value.apply {
            if (this == null) Logger.apply {
                setTag(tag)
                log("Current user is null")
            } else Logger.apply {
                setTag(tag)
                log("Name: ${name}, "
                        + "city: ${city}, "
                        + "country: ${country}, "
                        + "birthday: ${phone}")
            }
        }
    }

    private fun applyAuthProvider() {
        // Providers are tried in order: google, facebook, apple. The first non-null result wins;
        // if all return null, the name becomes null.
        currentUser.value?.value?.name = authManager.getNameByProvider("google")
            ?: authManager.getNameByProvider("facebook")
                    ?: authManager.getNameByProvider("apple")
    }

    /**
     * Fills the user name from the auth providers if it is empty
     * and updates the current user.
     *
     * After that [authorizeUser]
     */
    private fun saveUserName(auth: String, user: CurrentUser) {
        GlobalScope.launch(Dispatchers.Main) {
            // "*" counts as no name and triggers filling it from the auth providers.
            val name = user.value.name.takeIf { it != "*" }
            Logger.apply {
                setTag(tag)
                log("name saved on the StreamVision2 server: $name")
            }
            if (name == null) {
                applyAuthProvider()
                logCurrentUser()
                // Both the success and the failure callback resume, so a failed update still
                // continues to authorization.
                suspendCancellableCoroutine<Unit>() { cont ->
                    currentUser.value?.update({ cont.resume(Unit) }, { cont.resume(Unit) })
                }
            }
        }.invokeOnCompletion {
            // Runs after the launched block finishes, whether or not a name had to be filled in.
            // It also runs if the job is cancelled or fails, so authorization still happens then.
            authorizeUser(user, auth)
        }
    }
}
