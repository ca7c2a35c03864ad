/*
 * Implements MessagePresenter with Material Snackbars. Each show path builds a Snackbar and passes
 * it through configureSnackbar for styling, offset, listeners and the duplicate check, then calls
 * show only on a non-null result. The build and show steps run inside runSafely, so their
 * exceptions are logged instead of thrown. showMessageWithDelay passes showMessageText, the
 * lifecycle owner and the delay to SnackbarDebouncer. SnackbarDebouncer also holds the last
 * accepted message across calls; that message is stored when a snackbar is accepted and cleared
 * when that snackbar is dismissed.
 */
package app.snackbar

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import app.log.AppColors
import app.log.Logger
import app.log.MessagePresenter
import app.log.MessagePresenter.Duration
import app.log.MessagePresenter.MessageType
import app.snackbar.DisplayUtils.convertMessageDuration
import app.snackbar.DisplayUtils.drawableBackground
import app.snackbar.DisplayUtils.isKeyboardVisible
import app.snackbar.DisplayUtils.updateTranslationY
import com.google.android.material.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.atomic.AtomicBoolean

internal class SnackbarManager : MessagePresenter {

    private val tag = "SnackbarManager"

    override fun showMessage(view: View, textResId: Int, duration: Duration, messageType: MessageType, bundle: Bundle?) {
        val text = view.resources.getText(textResId).toString()
        runSafely {
            Snackbar.make(view, text, duration.convertMessageDuration()).configureSnackbar(view, text = text, messageType = messageType, bundle = bundle)?.show()
        }
    }

    override fun showMessageWithDelay(lifecycleOwner: LifecycleOwner?, view: View, text: String, duration: Duration, messageType: MessageType, bundle: Bundle?, delay: Long) {
        SnackbarDebouncer.debounce({
            showMessageText(view, text, duration, messageType, bundle = bundle)
        }, lifecycleOwner, delay)
    }

    override fun showMessageText(view: View, text: String, duration: Duration, messageType: MessageType, bundle: Bundle?) {
        runSafely {
            Snackbar.make(view, text, duration.convertMessageDuration()).configureSnackbar(view, text = text, messageType = messageType, bundle = bundle)?.show()
        }
    }

    override fun showActionMessage(view: View,
                                   textResId: Int,
                                   actionTextResId: Int,
                                   duration: Duration,
                                   messageType: MessageType,
                                   bundle: Bundle?,
                                   action: (Context) -> Boolean,
                                   actionOnDismiss: (Boolean) -> Unit
    ) {
        // The action click writes this value and the dismiss callback reads it, so actionOnDismiss
        // receives the action's return value, or false if the action never ran.
        val actionResult = AtomicBoolean(false)
        val text = view.resources.getText(textResId).toString()
        val actionText = view.resources.getText(actionTextResId).toString()
        runSafely {
            // The null-safe chain skips setAction and show when configureSnackbar rejects the
            // message as a duplicate.
            Snackbar.make(view, text, duration.convertMessageDuration()).configureSnackbar(view, isAction = true, onDismissed = actionOnDismiss, actionResult = actionResult, text = text, messageType = messageType, bundle = bundle)?.run {
                setAction(actionText) {
                    actionResult.set(action(view.context))
                }
            }?.show()
        }
    }

    private fun Snackbar.configureSnackbar(view: View, isAction: Boolean = false, onDismissed: (Boolean) -> Unit = {}, actionResult: AtomicBoolean? = null, text: String, messageType: MessageType, bundle: Bundle? = null): Snackbar? {
        // Orientation and keyboard state are cached here and updated by the listener, so it
        // redraws only when one of them actually changes between layout passes.
        var orientation = this.view.resources.configuration.orientation
        var isShowKeyboard = isKeyboardVisible(context)

        // Redraws the background and offset when the orientation or keyboard visibility changes
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val currentOrientation = this.view.resources.configuration.orientation
            val isShowKeyboardNow = isKeyboardVisible(context)
            if (orientation != currentOrientation || isShowKeyboard != isShowKeyboardNow) {
                this.view.background = drawableBackground(messageType, currentOrientation)
                this.view.updateTranslationY(bundle)

                orientation = currentOrientation
                isShowKeyboard = isShowKeyboardNow
            }
        }

        addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // On dismissal the callback removes itself, reports the action result, detaches
                // the layout listener and frees the stored message, so the same text can be shown
                // again later.
                this@configureSnackbar.removeCallback(this)
                onDismissed(actionResult?.get() ?: false)
                this@configureSnackbar.view.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                SnackbarDebouncer.clearLastMessage(text)
            }
        })

        val snackbarView = this.view
        // Caps the message text at three lines; if the text view isn't found, the cap is skipped.
        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView?
        textView?.maxLines = 3

        snackbarView.background = drawableBackground(messageType, orientation)
        ViewCompat.setElevation(snackbarView, 6f)

        snackbarView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        snackbarView.updateTranslationY(bundle)

        setTextColor(ContextCompat.getColor(context, AppColors.snackbarTextColor))
        // Action messages use the regular text color for the action label; all others use
        // bluePrimary.
        setActionTextColor(ContextCompat.getColor(context, if (isAction) AppColors.snackbarTextColor else AppColors.bluePrimary))

        // The check runs last and uses the Snackbar's converted Int duration. A repeat of the
        // stored message returns null; otherwise this message becomes the stored one.
        return if (SnackbarDebouncer.isDuplicateMessage(text, duration, messageType)) {
            Logger.withTag(tag)
            Logger.dev("Message already shown")
            null
        } else {
            SnackbarDebouncer.wrapSnackbar(this)
        }
    }

    private fun runSafely(function: () -> Unit) {
        try {
            function()
        } catch (e: Exception) {
            Logger.withTag(tag)
            Logger.error("Snackbar show error: $e")
        }
    }

    companion object {

        /**
         * Builds the bundle that updateTranslationY reads under the same BOTTOM_MARGIN key; the
         * value is added to the upward offset before the navigation bar and keyboard heights.
         */
        fun actionBundle(bottomMargin: Float): Bundle {
            return Bundle().apply {
                putFloat("BOTTOM_MARGIN", bottomMargin)
            }
        }
    }
}
