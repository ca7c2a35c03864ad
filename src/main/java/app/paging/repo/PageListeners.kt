/*
 * Holds optional callbacks for page progress and errors and runs them on the main dispatcher, so
 * callers may report from any thread. dispatchPageChange calls the append listener when isNext is
 * true and the prepend listener otherwise; an unset listener is skipped.
 */
package app.paging.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PageListeners {

    fun dispatchPageChange(position: Int, isNext: Boolean) {
        // The listener is read when the coroutine runs, not when this is called.
        GlobalScope.launch(Dispatchers.Main) {
            when {
                isNext -> appendListener?.invoke(position)
                else -> prependListener?.invoke(position)
            }
        }
    }

    fun notifyError(error: Throwable) {
        GlobalScope.launch(Dispatchers.Main) {
            errorListener?.invoke(error)
        }
    }

    private var appendListener: ((Int) -> Unit)? = null

    private var prependListener: ((Int) -> Unit)? = null

    private var errorListener: ((Throwable) -> Unit)? = null

    fun setErrorListener(listener: (Throwable) -> Unit) {
        errorListener = listener
    }

    fun setAppendListener(listener: (Int) -> Unit) {
        appendListener = listener
    }

    fun setPrependListener(listener: (Int) -> Unit) {
        prependListener = listener
    }
}
