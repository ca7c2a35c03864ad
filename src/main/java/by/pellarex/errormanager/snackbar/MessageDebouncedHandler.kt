package by.pellarex.errormanager.snackbar

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Debounces calls for snack-bar messages: only the last call within the delay runs,
 * and pending calls are dropped when the lifecycle owner is destroyed.
 */
class MessageDebouncedHandler : Handler(), LifecycleObserver {

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    fun <T> debounce(toExecute: () -> T, delay: Long) {
        // Clears every pending callback and message on this handler, so only the latest call
        // survives.
        removeCallbacksAndMessages(null)
        // postDelayed takes the delay in milliseconds.
        postDelayed(DebounceRunnable(toExecute), delay)
    }

    fun setLifecycleOwner(value: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = value
        // Registering as observer lets ON_DESTROY drop pending work; a null owner adds no
        // observer.
        value?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeCallbacksAndMessages(null)
    }

    class DebounceRunnable(private val toExecute: () -> Any?) : Runnable {
        override fun run() {
            toExecute()
        }
    }
}
