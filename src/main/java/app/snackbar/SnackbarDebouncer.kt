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

    // Remembers the first message while none is stored; reports whether the given one repeats the stored one
    fun isDuplicateMessage(text: CharSequence, duration: Int, messageType: MessageType): Boolean {
        val lastMessage = lastMessage
        if (lastMessage != null) {
            // Text, Int duration and type must all match. A non-matching message is not stored;
            // the earlier one stays until cleared.
            return lastMessage.text == text && lastMessage.duration == duration && lastMessage.messageType == messageType
        }
        this.lastMessage = LastMessage(text, duration, messageType)
        return false
    }

    fun clearLastMessage() {
        lastMessage = null
    }
}
