/*
 * Leading-edge debounce that carries a parameter. A submitted value runs immediately unless a
 * previous run is still inside its delay window, in which case it is dropped. Destroying the owner
 * drops the action and the pending message.
 */
package by.pellarex.streamvision.ui.base

import android.os.Handler
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ParameterDebouncedHandler<T>(val delayMillis: Long, owner: LifecycleOwner?, toExecute: (T) -> Unit) : Handler(), LifecycleObserver {

    private var toExecute: ((T) -> Unit)? = toExecute

    init {
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * With a 300 ms delay, submit(a) at t=0 runs, submit(b) at t=100 is dropped, and submit(c) at
     * t=350 runs.
     */
    fun submit(param: T) {
        if (!hasMessages(2)) {
            toExecute?.invoke(param)
            sendMessageDelayed(obtainMessage(2), delayMillis)
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        removeMessages(2)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After destroy, submit can still queue messages, but it no longer runs anything.
        toExecute = null
        removeMessages(2)
    }
}
