/*
 * Adapts Retrofit's callback to two optional listeners and runs each one inside runBlocking with
 * the given context, so the thread delivering the callback waits until the listener finishes. A
 * 2xx response goes to the success listener. Any other status becomes an HttpException, and a
 * transport error goes to the failure listener as it is. With no failure listener set, both kinds
 * of failure are only logged under the CloudFiles tag.
 */
package cloud.ellazo.network

import app.log.Logger

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class CloudCallback<T>(private val context: CoroutineContext = EmptyCoroutineContext) : Callback<T> {

    private lateinit var onSuccess: (T) -> Unit
    /**
     * When this is null, failures are logged and never reported to the caller.
     */
    private var failureListener: ((Throwable) -> Unit)? = null

    fun setFailureListener(listener: (Throwable) -> Unit) {
        failureListener = listener
    }

    fun setSuccessListener(listener: (T) -> Unit) {
        onSuccess = listener
    }

    /**
     * isSuccessful covers codes 200 to 299, so a 404 or 500 reply still goes down the failure path
     * even though the server answered.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            handleSuccess(response.body())
            return
        }

        response.onResponseFailure()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        failureListener?.let { listener ->
            runBlocking(context) {
                listener(t)
            }
            // This non-local return leaves onFailure, so a handled error is not logged as well.
            return
        }

        Logger.tag = "CloudFiles"
        Logger.error(t.message ?: "unknown error")
    }

    private fun Response<T>.onResponseFailure() {
        failureListener?.let { listener ->
            runBlocking(context) {
                // Wrapping the whole response lets the listener read the status code and error
                // body from the exception.
                listener(HttpException(this@onResponseFailure))
            }
            return
        }

        Logger.tag = "CloudFiles"
        // string() reads and consumes the error stream, so the body can be read only once.
        val errorBody = errorBody()?.string()
        Logger.error(errorBody ?: body().toString())
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleSuccess(body: T?) {
        runBlocking(context) {
            val anyBody = when (body) {
                // Retrofit gives a null body for replies such as 204 No Content. Here that becomes
                // an empty ResponseBody, so the listener always gets a non-null value.
                null -> "".toResponseBody("*/*".toMediaType())
                else -> body
            }
            // If setSuccessListener was never called, the lateinit access throws and the success is
            // dropped.
            try {
                onSuccess(anyBody as T)
            } catch (e: UninitializedPropertyAccessException) {
                // no success listener was set
            }
        }
    }
}
