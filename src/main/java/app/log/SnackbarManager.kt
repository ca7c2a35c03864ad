/*
 * Shows messages through a pluggable MessagePresenter and falls back to the window decor view of
 * the most recently resumed activity when the caller passes no view. After register installs it as
 * activity lifecycle callbacks, it keeps a deque of decor views. Created and resumed activities
 * append theirs, paused and destroyed ones remove theirs, and the last entry is the fallback. Each
 * show call resolves a view, gets a presenter of messageComponentClass from ComponentFactory and
 * forwards its arguments with a message type; if no view resolves, nothing is shown. register, or
 * getInstance with a class, must run before any show call.
 */
package app.log

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import java.util.Deque
import java.util.LinkedList
import kotlin.reflect.KClass

class SnackbarManager : Application.ActivityLifecycleCallbacks, MessageDisplay {

    companion object {

        /**
         * Volatile, so a thread that reads it without the lock sees a fully built instance.
         */
        @Volatile
        private var instance: SnackbarManager? = null

        /**
         * Uses double-checked locking: the unlocked read serves the common case, and the lock
         * makes sure only one instance is ever created. A non-null component replaces the class
         * even on an existing instance, so the last caller wins; null leaves the class unchanged.
         */
        fun getInstance(component: KClass<out MessagePresenter>? = null): SnackbarManager {
            val tmp = instance
            if (tmp != null) {
                // On this fast path the class is assigned outside the lock.
                component?.let { tmp.messageComponentClass = it }
                return tmp
            }

            synchronized(this) {
                var inst = instance
                if (inst == null) {
                    inst = SnackbarManager()
                    component?.let { inst.messageComponentClass = it }
                    instance = inst
                }
                return inst
            }
        }


        /**
         * Also fixes the presenter class, so no show call can reach the uninitialised lateinit
         * field after this runs.
         */
        fun register(application: Application, defaultMessageComponent: KClass<out MessagePresenter>) =
            application.registerActivityLifecycleCallbacks(getInstance(defaultMessageComponent))

    }

    /**
     * Ordered oldest to newest; the last element is the fallback target. remove and contains
     * compare with equals and scan the whole list.
     */
    private val decorViews: Deque<View> = LinkedList()

    /**
     * Reading this before any class is set throws UninitializedPropertyAccessException, so every
     * show call depends on register or getInstance having run first.
     */
    lateinit var messageComponentClass: KClass<out MessagePresenter>

    /**
     * Asked for a presenter on every message, by class.
     */
    private val components = ComponentFactory()


    override fun showErrorMessage(
        view: View?,
        messageRes: Int,
        duration: MessagePresenter.Duration,
        bundle: Bundle?,
    ) {
        resolveView(view)?.let {
            components.createInstance(messageComponentClass)
                .showMessage(it, messageRes, duration, MessagePresenter.MessageType.ErrorType, bundle)
        }
    }

    override fun showSuccessMessage(
        view: View?,
        messageRes: Int,
        duration: MessagePresenter.Duration,
        bundle: Bundle?,
    ) {
        resolveView(view)?.let {
            components.createInstance(messageComponentClass)
                .showMessage(it, messageRes, duration, MessagePresenter.MessageType.SuccessType, bundle)
        }
    }

    override fun showInfoMessage(
        view: View?,
        messageRes: Int,
        duration: MessagePresenter.Duration,
        bundle: Bundle?,
    ) {
        resolveView(view)?.let {
            components.createInstance(messageComponentClass)
                .showMessage(it, messageRes, duration, MessagePresenter.MessageType.InfoType, bundle)
        }
    }

    override fun showWithAction(
        view: View?,
        messageRes: Int,
        actionRes: Int,
        duration: MessagePresenter.Duration,
        messageType: MessagePresenter.MessageType,
        bundle: Bundle?,
        action: (Context) -> Boolean,
        actionOnDismiss: (Boolean) -> Unit,
    ) {
        resolveView(view)?.let {
            components.createInstance(messageComponentClass)
                .showActionMessage(
                    it,
                    messageRes,
                    actionRes,
                    duration,
                    messageType,
                    bundle,
                    action,
                    actionOnDismiss
                )
        }
    }

    /**
     * The type is always ErrorType here, and the shown length comes from duration rather than from
     * the method name.
     */
    override fun showShort(
        view: View?, text: String, duration: MessagePresenter.Duration, bundle: Bundle?,
    ) {
        resolveView(view)?.let {
            components.createInstance(messageComponentClass)
                .showMessageText(it, text, duration, MessagePresenter.MessageType.ErrorType, bundle)
        }
    }

    /**
     * The type is always InfoType; duration again decides the length.
     */
    override fun showLong(
        view: View?, text: String, duration: MessagePresenter.Duration, bundle: Bundle?,
    ) {
        resolveView(view)?.let {
            components.createInstance(messageComponentClass)
                .showMessageText(it, text, duration, MessagePresenter.MessageType.InfoType, bundle)
        }
    }

    /**
     * lifecycleOwner and delay are only passed through, and the presenter decides how to use them.
     */
    override fun showWithLifecycle(
        lifecycleOwner: LifecycleOwner?,
        view: View?,
        text: String,
        duration: MessagePresenter.Duration,
        messageType: MessagePresenter.MessageType,
        bundle: Bundle?,
        delay: Long,
    ) {
        resolveView(view)?.let {
            components.createInstance(messageComponentClass)
                .showMessageWithDelay(lifecycleOwner, it, text, duration, messageType, bundle, delay)
        }
    }


    private fun getDecorView(activity: Activity) = activity.window.decorView

    /**
     * Returns null when the deque is empty, so with no resumed activity every show call without a
     * view shows nothing.
     */
    private fun getCurrentDecorView() = decorViews.peekLast()

    // Falls back to the decor view of the most recent visible activity
    private fun resolveView(view: View?) = view ?: getCurrentDecorView()


    /**
     * Example: A is created and resumed, giving [A]. A pauses, giving [], then B is created and
     * resumed, giving [B]. Going back, B pauses, giving [], A resumes, giving [A], and B's destroy
     * then removes nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        decorViews.addLast(getDecorView(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This covers an activity that finishes during creation and is therefore never paused.
        decorViews.remove(getDecorView(activity))
    }

    /**
     * A paused activity stops being a fallback target. Destroy also removes it, since an activity
     * that finishes during creation is never paused.
     */
    override fun onActivityPaused(activity: Activity) {
        decorViews.remove(getDecorView(activity))
    }

    override fun onActivityResumed(activity: Activity) {
        val decorView = getDecorView(activity)
        // The check keeps a view from being added twice, because onActivityCreated already
        // appended it before the first resume.
        if (!decorViews.contains(decorView)) {
            decorViews.addLast(decorView)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

}
