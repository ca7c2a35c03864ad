/*
 * Polls on a background coroutine every intervalMillis; once timeoutMillis have passed since
 * start, it launches onTimerStop on IO and ends the poll. Calling stop or restart cancels the
 * poll.
 */
package app.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdleTimer(private val timeoutMillis: Long, private val intervalMillis: Long) {
    private var job: Job? = null
    private var lastActivityMillis = -1L

    fun start(scope: CoroutineScope, onTimerStop: suspend () -> Unit) {
        job?.cancel()
        lastActivityMillis = System.currentTimeMillis()
        // The fresh Job() detaches the loop from the scope's job, so only cancelling job stops it.
        job = scope.launch(Dispatchers.Default + Job()) {
            delay(intervalMillis)
            while (true) {
                val millis = System.currentTimeMillis()
                if (lastActivityMillis > 0 && millis - lastActivityMillis >= timeoutMillis) {
                    // The callback gets its own coroutine in the caller's scope, so the cancel
                    // below does not stop it.
                    scope.launch(Dispatchers.IO) {
                        onTimerStop()
                    }
                    cancel()
                    job = null
                }
                delay(intervalMillis)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
        lastActivityMillis = -1L
    }
}
