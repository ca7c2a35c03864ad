/*
 * Abstract coroutine worker for a load: it streams an InputStream in fixed-size chunks, passes
 * each chunk through the subclass's processChunk, and throttles progress reports. Subclasses
 * supply loadModel and processChunk, then build a flow with readChunks. That flow resumes past
 * loadModel.receivedSize, stops when the model leaves STARTED or reaches sourceSize, and rechecks
 * the network after every chunk. collectFlow drains such a flow and returns any exception instead
 * of throwing it, and failureResult turns that exception into failure output tagged with the load
 * id.
 */
package by.pellarex.files

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.log.Logger
import by.pellarex.files.db.LoadDao
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import okhttp3.internal.closeQuietly
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket

abstract class BaseWorker(
    context: Context,
    params: WorkerParameters,
    protected val loadDao: LoadDao,
    private val updateThresholdBytes: Long
) : CoroutineWorker(context, params) {

    val dao: LoadDao
    get() = loadDao
    companion object {

        /**
         * The host the Wi-Fi-only check reaches (DNS port 53) to prove the Wi-Fi network has
         * internet: the one place it is read, at run time, from the system property
         * `network.probe.host` (default 8.8.8.8), so tests can point it at 127.0.0.1.
         */
        val probeHost: String
            get() = System.getProperty("network.probe.host")?.takeIf { it.isNotBlank() } ?: "8.8.8.8"
        /** The probe's port, from the system property `network.probe.port` (default 53, DNS). */
        val probePort: Int
            get() = System.getProperty("network.probe.port")?.toIntOrNull() ?: 53

        /**
         * Wraps one pair in workDataOf, so a null value such as a missing error message is
         * accepted.
         */
        fun Data.Builder.putPair(data: Pair<String, Any?>): Data.Builder {
            return putAll(workDataOf(data))
        }
    }

    /**
     * Byte count at the last progress report. It starts at 0, so the first report waits for a full
     * threshold of bytes or for completion.
     */
    protected var lastReportedBytes: Long = 0

    /**
     * Resolved on first use; the !! throws if the system returns no ConnectivityManager.
     */
    private val connectivityManager by lazy {
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!
    }

    abstract val loadModel: LoadModel
    abstract fun processChunk(buffer: ByteArray, length: Int): ByteArray

    // For Wi-Fi-only loads, checks the active Wi-Fi network by opening a test socket through it.
    fun isNetworkAllowed(): Boolean {
        if (!loadModel.wifiOnly) return true
        val network = connectivityManager.activeNetwork ?: return false
        val nc = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities also fail the check, because the safe-call comparison to true is
        // false.
        if (nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true
            || nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).not()) return false
        var socket: Socket? = null
        try {
            // The network's own socket factory binds the probe to the Wi-Fi network rather than
            // any other active route. A timeout or refusal within 1000 ms counts as not allowed.
            socket = network.socketFactory.createSocket()
            socket.connect(InetSocketAddress(probeHost, probePort), 1000)
        } catch (e: Exception) {
            return false
        } finally {
            socket?.close()
        }
        return true
    }

    suspend fun reportProgress(totalBytesReceived: Long, totalSizeBytes: Long) {
        // With a threshold of 1000 and a last report at 0, a count of 999 is skipped and 1000 is
        // reported. A count equal to the total is always reported, even when it falls below the
        // threshold.
        if (totalBytesReceived - lastReportedBytes >= updateThresholdBytes || totalBytesReceived == totalSizeBytes) {
            lastReportedBytes = totalBytesReceived 

            Logger.tag("LoadWorker")
            Logger.i("progress update invoked: $totalBytesReceived bytes transferred, is last update: ${totalBytesReceived == totalSizeBytes}")

            
            setProgress(
                Data.Builder()
                    .putPair("progress" to totalBytesReceived)
                    .putPair("load" to loadModel.loadingId)
                    .build()
            )
            
        }
    }

    
    protected fun InputStream.readChunks(
        bufferSize: Int,
        skipUploaded: Boolean = true
    ): Flow<ByteArray> = let { inputStream -> flow {
        if (!isNetworkAllowed()) throw SecurityException("WiFi")

        val buffer = ByteArray(bufferSize)
        // Resumes a partial load by discarding the bytes already counted in receivedSize.
        if (skipUploaded) inputStream.skipFully(loadModel.receivedSize)

        var read = -1
        // The state and size checks run before each read, so no bytes are consumed once the loop
        // is going to stop. A negative sourceSize means the size is unknown.
        while (
            loadModel.state === LoadState.STARTED
            && (loadModel.sourceSize < 0 || loadModel.receivedSize < loadModel.sourceSize)
            && run {
                read = inputStream.read(buffer, 0, bufferSize)
                read > 0
            }
        ) {
            // The same buffer is refilled on every read, and only its first `read` bytes are valid
            // for this chunk.
            emit(processChunk(buffer, read))
            if (!isNetworkAllowed()) {
                inputStream.closeQuietly()
                throw SecurityException("WiFi")
            }
        }

        inputStream.closeQuietly()
    } }

    /**
     * skip may return 0 before the end of the stream, so one byte is read to tell a stall from the
     * end. For example, with 10 remaining, a skip of 0 followed by a successful read leaves 9.
     */
    private fun InputStream.skipFully(n: Long) {
        var remaining = n
        while (remaining > 0) {
            val skipped = skip(remaining)
            if (skipped > 0) remaining -= skipped
            else if (read() == -1) break
            else remaining--
        }
    }

    /**
     * Catches Exception only, so Errors still propagate to the caller.
     */
    protected suspend fun <T> Flow<T>.collectFlow(): Throwable? {
        return try {
            collect { }
            null
        } catch (e: Exception) {
            e
        }
    }

    /**
     * The "error" entry holds the exception message and may be null.
     */
    protected fun failureResult(e: Throwable): Result = Result.failure(
        Data.Builder()
            .putPair("error" to e.message)
            .putPair("load" to loadModel.loadingId)
            .build()
    )
}
