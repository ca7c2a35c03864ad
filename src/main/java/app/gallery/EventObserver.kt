package app.gallery

import androidx.lifecycle.Observer

/**
 * Observes LiveData of one-shot values: each SingleUseValue reaches onEvent once, through take();
 * a value already taken (or a null one) is skipped.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<SingleUseValue<T>?> {
    override fun onChanged(value: SingleUseValue<T>?) {
        value?.take()?.let(onEvent)
    }
}
