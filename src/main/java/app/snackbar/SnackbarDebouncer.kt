package app.snackbar

import androidx.lifecycle.LifecycleOwner
import app.log.MessagePresenter.MessageType
import by.pellarex.errormanager.snackbar.MessageDebouncedHandler
import com.google.android.material.snackbar.Snackbar

internal object SnackbarDebouncer {

    private val debouncer = MessageDebouncedHandler()

    /**
     * Holds at most one message. It is cleared when a shown snackbar is dismissed.
     */
    private var lastMessage: LastMessage?  = null

    private class LastMessage(val text: CharSequence, val duration: Int, val messageType: MessageType)

    fun <T> debounce(toExecute: () -> T, lifecycleOwner: LifecycleOwner?, delay: Long) {
        debouncer.setLifecycleOwner(lifecycleOwner)
        debouncer.debounce(toExecute, delay)
    }

    fun wrapSnackbar(snackbar: Snackbar): Snackbar {
        return snackbar
    }

    // Remembers the latest shown message; reports whether the given one repeats the stored one
    fun isDuplicateMessage(text: CharSequence, duration: Int, messageType: MessageType): Boolean {
        val lastMessage = lastMessage
        if (lastMessage != null) {
            // Text, Int duration and type must all match. A non-matching message replaces the stored one.
            if (lastMessage.text == text && lastMessage.duration == duration && lastMessage.messageType == messageType) {
                return true
            }
        }
        this.lastMessage = LastMessage(text, duration, messageType)
        return false
    }

    // Clears the stored message only when the dismissed snackbar is the one that showed it
    fun clearLastMessage(text: CharSequence) {
        if (lastMessage?.text == text) lastMessage = null
    }
}
