/*
 * Trailing-edge debounce for search text. Each postQuery replaces the queued query, and only the
 * last one reaches the listener after the delay. Destroying the owner clears the queue and the
 * listener.
 */
package by.pellarex.streamvision.ui.base

import android.os.Handler
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Delivers the latest posted query to the listener once no newer one arrives within the delay
 */
class DelayedHandler(owner: LifecycleOwner? = null, val delayMillis: Long = 500, var listener: ((String) -> Unit)? = null) : Handler(), LifecycleObserver {
    /**
     * Every message this handler sends uses what = 0.
     */
    private var messageWhat: Int = 0

    init {
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * Runs after super so normal dispatch happens first; obj is always the String queued by
     * postQuery.
     */
    override fun dispatchMessage(msg: Message) {
        super.dispatchMessage(msg)
        if (msg.what == messageWhat) listener?.invoke(msg.obj as String)
    }

    fun cancel() {
        removeMessages(messageWhat)
    }

    /**
     * With a 500 ms delay, posting "a" and then "ab" 200 ms later cancels "a", and only "ab" is
     * delivered 500 ms after the second post.
     */
    fun postQuery(query: String) {
        removeMessages(messageWhat)
        sendMessageDelayed(obtainMessage(messageWhat, query), delayMillis)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeMessages(messageWhat)
        // Clearing the listener also stops delivery of any message that is already being
        // dispatched.
        listener = null
    }
}
