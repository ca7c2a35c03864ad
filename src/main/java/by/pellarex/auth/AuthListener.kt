/*
 * AuthListener holds one success callback and one error callback and hands results to them from
 * coroutines launched in its own context, which is Dispatchers.Main unless another is given. When
 * built with a LifecycleOwner it registers itself as an observer during init. On ON_DESTROY it
 * unregisters and clears both callbacks, so any later notify call does nothing. Callbacks can be
 * set through the setters or through the configuration lambda the secondary constructors take.
 */
package by.pellarex.auth

import app.update.Updatable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthListener<T : Updatable<*, *>> constructor(
    private var lifecycleOwner: LifecycleOwner? = null,
    override val coroutineContext: CoroutineContext = Dispatchers.Main
) : CoroutineScope, LifecycleObserver {

    /**
     * The init block runs before this body, so the observer is already registered by the time unit
     * sets the listeners.
     */
    constructor(lifecycleOwner: LifecycleOwner, unit: AuthListener<T>.() -> Unit) : this(lifecycleOwner) {
        unit()
    }

    constructor(coroutineContext: CoroutineContext, unit: AuthListener<T>.() -> Unit) : this(null, coroutineContext) {
        unit()
    }

    constructor(unit: AuthListener<T>.() -> Unit) : this() {
        unit()
    }

    /**
     * Only one success listener is kept; a later setSuccessListener call replaces it.
     */
    private var successListener: ((T) -> Unit)? = null
    fun setSuccessListener(listener: (T) -> Unit) {
        this.successListener = listener
    }

    private var errorListener: ((Throwable) -> Unit)? = null
    fun setErrorListener(listener: (Throwable) -> Unit) {
        this.errorListener = listener
    }

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun notifySuccess(result: T) {
        // The listener is not called in the caller's frame but in a coroutine launched in
        // coroutineContext.
        launch {
            synchronized(this@AuthListener) {
                successListener?.invoke(result)
            }
        }
    }

    fun notifyError(result: Throwable) {
        launch {
            synchronized(this@AuthListener) {
                errorListener?.invoke(result)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(source: LifecycleOwner) {
        source.lifecycle.removeObserver(this)
        lifecycleOwner = null

        // This uses the same lock as the notify coroutines, so a queued notification sees either
        // the old listener or null and is dropped after destroy.
        synchronized(this) {
            successListener = null
            errorListener = null
        }
    }

}
