/*
 * Holds optional result and error listeners and delivers posted values to them on the main
 * dispatcher.
 */
package app.device.connection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ResultCallback<T> {

    private var resultListener: ((T) -> Unit)? = null

    private var errorListener: ((Throwable) -> Unit)? = null

    fun getErrorListener(): ((Throwable) -> Unit)? {
        return errorListener
    }

    fun setErrorListener(listener: ((Throwable) -> Unit)) {
        errorListener = listener
    }

    fun getResultListener(): ((T) -> Unit)? {
        return resultListener
    }

    fun setResultListener(listener: ((T) -> Unit)) {
        resultListener = listener
    }

    /**
     * The listener is read when the coroutine runs, not at post time; with none set, the value is
     * dropped.
     */
    fun postResult(result: T) {
        GlobalScope.launch(Dispatchers.Main) { resultListener?.invoke(result) }
    }

    fun postError(result: Throwable) {
        GlobalScope.launch(Dispatchers.Main) { errorListener?.invoke(result) }
    }
}
