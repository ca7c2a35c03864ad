/*
 * Uploads one file to cloud storage in chunks as a WorkManager worker. The upload row is read from
 * LoadDao using the "load" input id. doWork streams the input in chunkSize pieces through
 * collectFlow, and processChunk, the BaseWorker hook, sends each chunk with its MD5 and adds its
 * length to receivedSize. When the flow ends without error, the load id and delete flag are passed
 * on as output data.
 */
package by.pellarex.files.cloud

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.files.sources.WorkerCreator
import cloud.ellazo.network.FileContentService
import app.files.util.calculateMD5
import app.log.Logger
import by.pellarex.files.BaseWorker
import by.pellarex.files.db.LoadDao
import by.pellarex.files.db.LoadState
import by.pellarex.files.db.UploadCloudModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class CloudUploadWorker(
    context: Context,
    params: WorkerParameters,
    loadDao: LoadDao,
    private val chunkApi: FileContentService,
    // 512 KiB by default
    updateThresholdBytes: Long = 524288L
) : BaseWorker(context, params, loadDao, updateThresholdBytes) {

    /**
     * Both !! throw if the "load" key is missing or the DAO has no row for it.
     */
    override val loadModel: UploadCloudModel by lazy {
        inputData.getString("load")!!.let { loadDao.getCloudUpload(it)!! }
    }

    private val deleteAfterLoad by lazy { inputData.getBoolean("delete_after_load", false) }

    override fun processChunk(buffer: ByteArray, size: Int): ByteArray {
        val checksum = buffer.calculateMD5(size)
        // Only the first size bytes are sent, so stale bytes past size in a reused buffer are
        // never uploaded.
        val body = buffer.toRequestBody("application/octet-stream".toMediaType(), 0, size)
        val response = chunkApi.uploadFileContent(loadModel.loadUrl(), checksum, body).execute()
        if (!response.isSuccessful) throw HttpException(response)
        // Advanced only after a successful response, so progress counts acknowledged bytes.
        loadModel.receivedSize += size
        // Trims a short final read, e.g. a 524288-byte buffer with 300 bytes read returns a
        // 300-byte copy; a full buffer is returned as is.
        return if (buffer.size > size) buffer.copyOfRange(0, maxOf(size, 0)) else buffer
    }

    override suspend fun doWork(): ListenableWorker.Result {
        val error = try {
            loadModel.input().readChunks(loadModel.chunkSize)
                .onStart {
                    Logger.tag("LoadWorker")
                    Logger.debug("${loadModel.sourcePath} start load")
                    // The STARTED state is saved before the first chunk is read.
                    loadModel.state = LoadState.STARTED
                    loadDao.update(loadModel)
                }.onEach {
                    reportProgress(loadModel.receivedSize, loadModel.sourceSize)
                }.onCompletion {
                    Logger.tag("LoadWorker")
                    Logger.debug("${loadModel.sourcePath} finish load")
                }.collectFlow()
        } catch (e: Exception) {
            return failureResult(e)
        }

        return try {
            // A non-null value from collectFlow is treated as a failure.
            if (error == null) {
                val outputData = Data.Builder()
                outputData.putPair("load" to loadModel.loadingId)
                outputData.putPair("delete_after_load" to deleteAfterLoad)
                ListenableWorker.Result.success(outputData.build())
            } else failureResult(error)
        } catch (e: Exception) {
            failureResult(e)
        }
    }

    class Factory(
        private val chunkApi: FileContentService,
        private val loadDao: LoadDao
    ) : WorkerCreator {
        override fun createWorker(context: Context, params: WorkerParameters): ListenableWorker {
            return CloudUploadWorker(context, params, loadDao, chunkApi)
        }
    }
}
