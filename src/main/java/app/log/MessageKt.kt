/*
 * Extension functions give activities, fragments, dialogs and dialog fragments one-line ways to
 * show error, info, success, action and delayed messages. Each is a single expression that passes
 * its arguments straight to the SnackbarManager instance and returns whatever that call returns.
 * Overloads differ only by taking a string resource id (messageRes) or literal text (message), so
 * naming that argument also picks the overload. Dialog-based receivers default the anchor view to
 * their window's decor view, while activity and fragment receivers default it to null.
 */
package app.log

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.log.SnackbarManager

/**
 * Every helper here forwards to the SnackbarManager instance. view comes first and has a default, so
 * a caller that skips it must pass messageRes by name.
 */
internal fun FragmentActivity.showErrorMessage(
    view: View? = null,
    @StringRes messageRes: Int,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showErrorMessage(view, messageRes, duration, bundle)

/**
 * Forwards literal text to showShort. A call with message = "..." and no view resolves here, and
 * one with messageRes = ... resolves to the overload above.
 */
internal fun FragmentActivity.showErrorMessage(
    view: View? = null,
    message: String,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showShort(view, message, duration, bundle)

fun FragmentActivity.showInfoMessage(
    view: View? = null,
    @StringRes messageRes: Int,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showInfoMessage(view, messageRes, duration, bundle)


/**
 * Unlike the other helpers, duration and messageType have no defaults and must be given. The
 * default action returns false and the default actionOnDismiss does nothing, so a caller that
 * passes neither supplies no code of its own for either.
 */
fun FragmentActivity.showActionMessage(
    view: View? = null,
    @StringRes messageRes: Int,
    @StringRes actionId: Int,
    duration: MessagePresenter.Duration,
    messageType: MessagePresenter.MessageType,
    bundle: Bundle? = null,
    action: (Context) -> Boolean = { false },
    actionOnDismiss: (Boolean) -> Unit = {}
) = SnackbarManager.getInstance().showWithAction(view, messageRes, actionId, duration, messageType, bundle, action, actionOnDismiss)

internal fun Fragment.showErrorMessage(
    view: View? = null,
    message: String,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showShort(view, message, duration, bundle)

fun Fragment.showInfoMessage(
    view: View? = null,
    @StringRes messageRes: Int,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showInfoMessage(view, messageRes, duration, bundle)

/**
 * Literal text is forwarded to showLong, while the resource-id overload above goes to
 * showInfoMessage.
 */
fun Fragment.showInfoMessage(
    view: View? = null,
    message: String,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showLong(view, message, duration, bundle)

internal fun Fragment.showErrorMessage(
    view: View? = null,
    @StringRes messageRes: Int,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showErrorMessage(view, messageRes, duration, bundle)

fun Fragment.showSuccessMessage(
    view: View? = null,
    @StringRes messageRes: Int,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showSuccessMessage(view, messageRes, duration, bundle)


/**
 * window is null when the dialog has no window, and then the default view is null too.
 */
internal fun Dialog.showErrorMessage(
    view: View? = window?.decorView,
    @StringRes messageRes: Int,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showErrorMessage(view, messageRes, duration, bundle)

fun Dialog.showSuccessMessage(
    view: View? = window?.decorView,
    @StringRes messageRes: Int,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showSuccessMessage(view, messageRes, duration, bundle)

/**
 * The default is null when the fragment has no dialog yet, such as before its dialog is created,
 * or when that dialog has no window.
 */
internal fun DialogFragment.showErrorMessage(
    view: View? = dialog?.window?.decorView,
    @StringRes messageRes: Int,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showErrorMessage(view, messageRes, duration, bundle)

internal fun DialogFragment.showErrorMessage(
    view: View? = dialog?.window?.decorView,
    message: String,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    bundle: Bundle? = null
) = SnackbarManager.getInstance().showShort(view, message, duration, bundle)

/**
 * owner is required here, although the interface method accepts null. messageType and delayMs have
 * no defaults, and delayMs comes after defaulted parameters, so callers usually pass it by name,
 * as in delayMs = 500L.
 */
fun Fragment.showMessageWithDelay(
    owner: LifecycleOwner,
    view: View? = null,
    message: String,
    duration: MessagePresenter.Duration = MessagePresenter.Duration.DEFAULT,
    messageType: MessagePresenter.MessageType,
    bundle: Bundle? = null,
    delayMs : Long
) = SnackbarManager.getInstance().showWithLifecycle(owner, view, message, duration, messageType, bundle, delayMs)
