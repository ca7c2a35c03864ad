/*
 * Declares the contract for a message presenter: four ways to show a message on a non-null View,
 * as text, as a string resource, with an action button and callbacks, or after a delay tied to an
 * optional lifecycle owner. It also declares the enums and the sealed type that describe how long
 * a message stays and what kind it is.
 */
package app.log

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

interface MessagePresenter {
    fun showMessageText(
        view: View,
        message: String,
        duration: Duration,
        type: MessageType,
        bundle: Bundle?
    )

    fun showMessage(
        view: View,
        message: Int,
        duration: Duration,
        type: MessageType,
        bundle: Bundle?
    )

    fun showActionMessage(
        view: View,
        @StringRes message: Int,
        @StringRes actionText: Int,
        duration: Duration,
        type: MessageType,
        bundle: Bundle?,
        action: (context : Context) -> Boolean,
        actionOnDismiss: (Boolean) -> Unit
    )

    fun showMessageWithDelay(
        lifecycleOwner: LifecycleOwner?,
        view: View,
        message: String,
        duration: Duration,
        type : MessageType,
        bundle: Bundle?,
        delayMs : Long
    )


    enum class Severity {
        SUCCESS,
        ERROR,
        INFO
    }

    enum class Priority {
        DEFAULT,
        HIGH
    }

    enum class Duration {
        DEFAULT,
        LONG,
        SHORT,
        INDEFINITE
    }

    /**
     * severity and priority are plain constructor parameters, not properties. Code holding a
     * MessageType can tell the three kinds apart only by which object it is, for example with a
     * when over the sealed subtypes.
     */
    sealed class MessageType(severity: Severity, priority: Priority) {
        object SuccessType : MessageType(Severity.SUCCESS, Priority.DEFAULT)
        object ErrorType : MessageType(Severity.ERROR, Priority.HIGH)
        object InfoType : MessageType(Severity.INFO, Priority.DEFAULT)
    }
}
