/*
 * Edits the current user's profile name: the observable name is seeded once at construction from
 * the UserProfile held by currentUser, then saveName writes it back to that profile and asks the
 * current user to update, passing the given callbacks.
 */
package app.auth.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.avatar.CurrentUser
import app.avatar.UserProfile
import by.pellarex.streamvision.StreamVisionApp

class UserNameViewModel(private val currentUser: LiveData<CurrentUser?>, app: StreamVisionApp) : AndroidViewModel(app) {

    private val name = ObservableField<String?>()
    val savingFlag = ObservableBoolean(false)

    init {
        // A null user or null value leaves the field null.
        val name = (currentUser.value?.getValue() as UserProfile?)?.name
        this.name.set(name)
    }

    fun getName() = name
    fun saveName(onSuccessAction: () -> Unit, onError: (Throwable) -> Unit) {
        // If the name is null, saveName returns here without calling update, so neither callback
        // runs.
        name.get()?.also { name ->
            currentUser.value
                    ?.getValue()
                    ?.let { it as UserProfile? }
                    ?.name = name
        } ?: return
        currentUser.value?.update(onSuccessAction, onError)
    }
}
