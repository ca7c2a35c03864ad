package app.ui.util

import by.pellarex.streamvision.utils.FlowResumedObserver

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

fun <T> Flow<T>.launchWhileResumedIn(lifecycleOwner: LifecycleOwner) {
    // Nothing is returned, so this call leaves no handle to cancel the observer.
    FlowResumedObserver(this, lifecycleOwner)
}

fun <T> Flow<T>.collectWhileResumed(lifecycleOwner: LifecycleOwner) = launchWhileResumedIn(lifecycleOwner)

// Runs the action for each value (cancelling the previous one) and then re-emits the value
fun <T : Any?> Flow<T>.onEachLatest(action: suspend (value: T) -> Unit): Flow<T> = this
        .transformLatest { value ->
            action(value)
            // A value is re-emitted only if its action finishes before a newer value arrives. With
            // slow actions, intermediate values are dropped.
            emit(value)
        }
