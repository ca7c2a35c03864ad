/*
 * Downloads a cloud file into a local file in ranges of up to 1 MiB, resuming from the stored
 * received size. doWork requests one range at a time while receivedSize is below sourceSize.
 * onStart opens the target file and cuts it back to receivedSize. Each response stream is split
 * into 8192-byte chunks, which are written in order. The shared loadModel drives both the range
 * loop and the file position. After collection, the file length against sourceSize decides between
 * success and failure.
 */
package by.pellarex.files.cloud

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.files.sources.WorkerCreator
import cloud.ellazo.network.FileContentService
import app.log.Logger
import by.pellarex.files.BaseWorker
import by.pellarex.files.db.LoadDao
import by.pellarex.files.db.LoadState
import java.io.File
import java.io.RandomAccessFile
import java.net.SocketException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import okhttp3.internal.closeQuietly

class CloudDownloadWorker(
    context: Context,
    params: WorkerParameters,
    loadDao: LoadDao,
    private val api: FileContentService,
    updateThresholdBytes: Long = 512L * 1024
) : BaseWorker(context, params, loadDao, updateThresholdBytes) {

    /**
     * The id comes from the "load" input key and the row is looked up on first access only; a
     * missing key or a missing row both throw.
     */
    private val download by lazy {
        inputData.getString("load")?.let {
            loadDao.getCloudDownload(it) ?: throw Exception("load is not found")
        } ?: throw Exception("load id is not found")
    }

    override val loadModel get() = download
    /**
     * Adds size to receivedSize and trims the buffer to its filled part. For example, an 8192-byte
     * buffer with size 3000 yields a 3000-byte copy, and a negative size yields an empty array.
     */
    override fun processChunk(buffer: ByteArray, size: Int): ByteArray {
        loadModel.receivedSize += size
        return when {
            buffer.size > size -> {
                buffer.copyOfRange(0, maxOf(size, 0))
            }
            else -> buffer
        }
    }

    override suspend fun doWork(): Result {
        var output: FileChannel? = null

        val input = flow {
            // The loop ends only once receivedSize reaches sourceSize; in this class, receivedSize
            // is raised only by processChunk.
            while (loadModel.receivedSize < loadModel.sourceSize) {
                // Network permission is checked before every range, so a change mid-download stops
                // the flow with an error.
                if (!isNetworkAllowed()) throw SecurityException("WiFi")

                // the file is requested in ranges of at most 1 MiB
                val start = loadModel.receivedSize
                // With sourceSize 3000000, start 0 gives end 1048576. Start 2097152 would pass
                // sourceSize by adding 1048576, so end is capped at 3000000.
                val end =
                    if (start + 1048576 > loadModel.sourceSize) {
                        loadModel.sourceSize
                    } else {
                        start + 1048576
                    }

                val result = api.downloadRange(loadModel.sourcePath, "bytes=$start-$end").execute()
                if (result.isSuccessful)
                    emit(result.body()!!.byteStream())
                else throw Throwable(result.errorBody()?.string())
            }
        }

        val chunks = input.onStart {
            output = RandomAccessFile(File(loadModel.receiverPath), "rw").channel
            // Truncating drops any bytes past the resume point, and positioning there makes the
            // next writes continue from it.
            output!!.truncate(loadModel.receivedSize).position(loadModel.receivedSize)

            loadModel.state = LoadState.STARTED
            loadDao.update(loadModel)
        }
            .onCompletion {
                output?.closeQuietly()
                Logger.tag("LoadWorker")
                Logger.debug(loadModel.receiverPath + " finish load. File size:" + File(loadModel.receiverPath).length())
            }.transform {
                emitAll(it.readChunks(8192, false))
            }

        val subscription = chunks.onEach {
            // output is assigned in onStart, which runs before any chunk arrives.
            output!!.write(ByteBuffer.wrap(it))

            Logger.tag("LoadWorker")
            Logger.info(loadModel.loadingId + " writen:" + File(loadModel.receiverPath).length())

            reportProgress(loadModel.receivedSize, loadModel.sourceSize)
        }

        val fileCreated = File(loadModel.receiverPath)

        // collects the whole download and yields its error, if any
        var error = subscription.collectFlow()

        if (error == null) {
            if (fileCreated.exists()) {
                // A file shorter than sourceSize after an error-free run is reported as data loss
                // rather than success.
                error = if (fileCreated.length() < loadModel.sourceSize) {
                    SocketException("Data loss: " +
                            "need " + loadModel.sourceSize +
                            " downloaded ${fileCreated.length()}")
                } else {
                    return Result.success(
                        Data.Builder().apply {
                            // On success, the output data carries the load id under the same
                            // "load" key used for input.
                            putPair("load" to loadModel.loadingId)
                        }.build()
                    )
                }
            } else {
                error = SocketException("File ${loadModel.receiverPath} Not Created")
            }
        }

        return failureResult(error)
    }

    class Factory(
        private val api: FileContentService,
        private val loadDao: LoadDao
    ) : WorkerCreator {
        override fun createWorker(context: Context, params: WorkerParameters): ListenableWorker {
            return CloudDownloadWorker(context, params, loadDao, api)
        }
    }
}
