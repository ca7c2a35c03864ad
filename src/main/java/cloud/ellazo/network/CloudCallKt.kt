/*
 * Enqueues a Retrofit call through a CloudCallback whose listeners the builder sets up.
 */
package cloud.ellazo.network

import kotlin.coroutines.CoroutineContext

import retrofit2.Call

fun <T> Call<T>.enqueueWith(
    context: CoroutineContext,
    builder: CloudCallback<T>.() -> Unit
) {
    val callback = CloudCallback<T>(context).apply(builder)
    enqueue(callback)
}
