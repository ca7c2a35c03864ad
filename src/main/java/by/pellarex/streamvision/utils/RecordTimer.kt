package by.pellarex.streamvision.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Limits a recording: after start, onTimeout runs once timeoutMillis have passed, checked every
 * tickMillis, unless stop is called first. A new start replaces the running timer.
 */
class RecordTimer(
    private val timeoutMillis: Long,
    private val tickMillis: Long,
) {
    private var job: Job? = null

    fun start(scope: CoroutineScope, onTimeout: () -> Unit) {
        job?.cancel()
        val startedAt = System.currentTimeMillis()
        job = scope.launch {
            while (isActive) {
                delay(tickMillis)
                if (System.currentTimeMillis() - startedAt >= timeoutMillis) {
                    job = null
                    onTimeout()
                    break
                }
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
