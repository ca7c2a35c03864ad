/*
 * A leading-edge click guard: the first debounced action runs at once and starts a delay, and
 * later calls return null until the delay ends. An optional lifecycle owner drops the pending
 * message on destroy.
 */
package by.pellarex.streamvision.ui.base

import android.os.Handler
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Allows to prevent double menu clicks
 */
class DebouncedHandler(val delayMillis: Long = 300, owner: LifecycleOwner? = null) : Handler(), LifecycleObserver {
    init {
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * With the default 300 ms, a call at t=0 runs and returns its result, a call at t=100 returns
     * null, and a call at t=350 runs again.
     */
    fun <T> debounce(toExecute: () -> T): T? {
        return if (!hasMessages(1)) {
            sendMessageDelayed(obtainMessage(1), delayMillis)
            toExecute()
        } else null
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        removeMessages(1)
    }

    /**
     * Dropping the pending message on destroy leaves no message queued against a dead owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeMessages(1)
    }
}
