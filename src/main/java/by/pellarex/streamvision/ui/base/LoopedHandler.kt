/*
 * Polls a supplier at a fixed interval and sends each result to a listener. start calls the
 * supplier immediately, then a self-rescheduling message with what = 2 repeats the call while
 * `running` is true. stop, or the owner's destroy, clears the supplier and the pending message.
 */
package by.pellarex.streamvision.ui.base

import android.os.Handler
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LoopedHandler<T>(val intervalMillis: Long, var listener: ((T?) -> Unit)?, owner: LifecycleOwner? = null) : Handler(), LifecycleObserver {

    private var running: Boolean = false
    private var observable: (() -> T)? = null

    init {
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * Calls the listener at once and then schedules the next tick; after stop the listener
     * receives null because observable is cleared.
     */
    fun tick() {
        listener?.invoke(observable?.invoke())
        sendMessageDelayed(obtainMessage(2), intervalMillis)
    }

    /**
     * stop first, so restarting never leaves two tick chains queued.
     */
    fun start(observable: () -> T) {
        stop()
        running = true
        this.observable = observable
        tick()
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Guards against a tick message that was already dispatched when stop was called.
        if (running) tick()
    }

    fun stop() {
        running = false
        this.observable = null
        removeMessages(2)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeMessages(2)
        running = false
        observable = null
        listener = null
    }
}
