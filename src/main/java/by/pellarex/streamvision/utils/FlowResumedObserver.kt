/*
 * Runs a flow for its side effects while the owner is resumed: onResume launches collection in the
 * owner's lifecycleScope, and onStop cancels it.
 */
package by.pellarex.streamvision.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class FlowResumedObserver<T>(flow: Flow<T>, lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {
    private var job: Job? = null
    private val flow: Flow<T> = flow

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Cancels any earlier job, so resuming twice without a stop in between never leaves two
        // collectors.
        job?.cancel()
        job = owner.lifecycleScope.launchWhenStarted {
            flow.collect()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        job?.cancel()
        job = null
    }
}
