/*
 * Drives file transfers stored as load records in a database through WorkManager workers. The
 * `loads` queue is watched by QueueObserver, which promotes one CREATED load to STARTED and then
 * starts a worker for a STARTED load that has no running or finished work. WorkInfo updates
 * received in onChanged are pushed into a shared flow, and observeQueue maps each work state back
 * onto the stored load. After each change, progress over all loads of the manager's `type` is
 * summed and posted, throttled, to two LiveData values. Subclasses decide how loads are created,
 * found, validated and started.
 */
package app.files.sources

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import app.device.files.DeviceDownloadManager
import app.files.util.FileManager
import app.log.Logger
import app.rating.RatingManager
import app.rating.Trigger
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.LoadDao
import by.pellarex.files.db.DownloadDeviceModel
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import java.io.File
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * The optional job becomes the parent of the scope's SupervisorJob, so cancelling it cancels
 * coroutines launched with the plain scope, while one failing child does not cancel its siblings.
 */
abstract class LoadManager(protected val context: Context,
                           protected val loadDao: LoadDao,
                           private val filesDao: FilesDao,
                           private val ratingManager: RatingManager,
                           job: Job?
) : FileLoadManager, CoroutineScope, Observer<List<WorkInfo>> {

    /**
     * Holds up to 100 updates beyond the one replayed value; when full the oldest is dropped, so
     * tryEmit never fails but intermediate progress updates can be lost. Replay 1 gives a late
     * collector the latest WorkInfo.
     */
    private val loadChannel = MutableSharedFlow<WorkInfo>(extraBufferCapacity = 100, replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    protected val workManager by lazy { WorkManager.getInstance(context) }

    override val coroutineContext: CoroutineContext by lazy { Dispatchers.IO + SupervisorJob(job) }
    protected val queueObserver: Observer<List<LoadModel>> = QueueObserver()
    /**
     * lastProgressTime and lastState throttle updateProgress and are shared by every load of this
     * manager.
     */
    private var lastProgressTime = 0L
    private var lastState: LoadState? = null
    /**
     * The pair is (bytes done, bytes total), and (0, 0) means nothing is in progress.
     * updateProgress casts this to MutableLiveData, so an override must still be one.
     */
    open val progressLiveData: LiveData<Pair<Long, Long>> by lazy {
        MutableLiveData<Pair<Long, Long>>().apply { postValue(Pair(0L, 0L)) }
    }
    /**
     * A null value means no load is currently reported.
     */
    open val loadLiveData: LiveData<LoadModel> by lazy {
        MutableLiveData<LoadModel>().apply { postValue(null) }
    }
    var onError: ((LoadModel, Throwable) -> Unit)? = null

    /**
     * Finished work records are pruned before the collector starts.
     */
    init {
        workManager.pruneWork()
        observeQueue()
    }

    protected abstract fun startWorker(load: LoadModel)

    protected abstract suspend fun findLoad(loadingId: String?): LoadModel?

    protected abstract fun validateFile(fileModel: FileModel): Boolean

    protected abstract suspend fun createLoad(fileModel: FileModel, receiverName: String?, wifiOnly: Boolean, deleteAfterLoad: Boolean): LoadModel?

    private fun WorkInfo.readValue(key: String): String? {
        // outputData is read first, then progress data, so the same key works for finished and
        // in-flight work.
        return outputData.getString(key) ?: progress.getString(key)
    }

    protected fun observeQueue() {
        loadChannel.asSharedFlow().onEach { workInfo ->

            Logger.tag("LoadManager").debug("Works list has changed. Thread: ${Thread.currentThread().name} ")
            // Updates without a load id, or for a load that findLoad no longer returns, are
            // skipped.
            val loadingId = workInfo.readValue("load") ?: return@onEach
            val load = findLoad(loadingId) ?: return@onEach

            val errorMsg = workInfo.readValue("error")
            when (workInfo.state) {
                WorkInfo.State.FAILED -> {
                    // The observer is detached first, so no further updates for this unique work
                    // reach the channel.
                    removeQueueObserver(load.loadingId)
                    // Example: "HTTP 404 Not Found" yields code 404 and an HttpException, which
                    // onLoadFailed answers by deleting the load. "HTTP error" has no three digits,
                    // so it falls back to 500. Response.error rejects codes below 400, and that
                    // exception is wrapped in a plain Throwable.
                    val error = when {
                        errorMsg == "WiFi" -> SecurityException(errorMsg)
                        errorMsg?.contains("HTTP") == true -> try {
                            val code = """\d{3}""".toPattern().toRegex().find(errorMsg)?.value?.toInt() ?: 500
                            val response = Response.error<Any>(code, errorMsg.toResponseBody(null))
                            HttpException(response)
                        } catch (ignore: Exception) {
                            Throwable(ignore)
                        }
                        else -> Throwable(errorMsg)
                    }
                    onLoadFailed(load, error)
                    workManager.pruneWork()
                }
                WorkInfo.State.CANCELLED -> {
                    removeQueueObserver(load.loadingId)
                    // A load already marked FINISHED keeps that state; any other load becomes
                    // CANCELED.
                    if (load.state != LoadState.FINISHED) {
                        load.state = LoadState.CANCELED
                        loadDao.updateOrInsert(load)
                    }
                    updateProgress(load)
                    workManager.pruneWork()
                }
                WorkInfo.State.SUCCEEDED -> {
                    removeQueueObserver(load.loadingId)
                    Logger.tag("LoadManager").success("$load success")
                    onLoadSucceeded(load, workInfo)
                    workManager.pruneWork()
                }
                else -> {
                    // Only a positive byte count is stored, so a missing value (-1) or zero never
                    // overwrites received bytes.
                    val receivedBytes = workInfo.progress.getLong("progress", -1)
                    if (receivedBytes > 0) {
                        load.receivedSize = receivedBytes
                        loadDao.updateOrInsert(load)
                    }
                    updateProgress(load)
                    Logger.tag("LoadManager").verbose("${load.loadingId}: ${load.progress}%")
                }
            }
        }.launchIn(this + Job())
    }

    protected open fun onLoadFailed(load: LoadModel, error: Throwable) {
        Logger.tag("LoadManager").warn(error, "workFailed, $load")
        // runBlocking keeps the caller waiting until the record is written and progress is posted,
        // so onError runs after the database reflects the failure.
        runBlocking(coroutineContext) {
            load.state = LoadState.FAILED
            when {
                // A 404 removes the load record instead of keeping it as FAILED.
                error is HttpException && error.code() == 404 -> {
                    try {
                        loadDao.delete(load)
                    } catch (ignore: Exception) {
                    }
                }
                else -> {
                    try {
                        loadDao.updateOrInsert(load)
                    } catch (e: Exception) {
                        // If the FAILED state cannot be saved, the record is deleted instead, and
                        // delete errors are ignored.
                        try {
                            loadDao.delete(load)
                        } catch (ignore: Exception) {
                        }
                        Logger.tag("LoadManager").error(e, "Save error $load")
                    }
                }
            }
            updateProgress(load)
        }
        onError?.invoke(load, error)
    }

    protected open fun onLoadSucceeded(load: LoadModel, workInfo: WorkInfo) {
        Logger.tag("LoadManager").debug("work succeeded: $load")
        ratingManager.onTrigger(Trigger.FileLoadedTrigger)
        runBlocking(coroutineContext) {
            load.state = LoadState.FINISHED
            // Setting received to source size makes this load count as fully done in the progress
            // sum.
            load.receivedSize = load.sourceSize
            try {
                loadDao.updateOrInsert(load)
            } catch (e: Exception) {
                try {
                    loadDao.delete(load)
                } catch (ignore: Exception) {
                }
                Logger.tag("LoadManager").error(e, "Save error $load")
            }
            updateProgress(load)
        }
    }

    protected suspend fun attachQueueObserver() {
        // observeForever must run on the main thread. The observer is attached only when `loads`
        // has no active observer.
        withContext(Dispatchers.Main) {
            if (!loads.hasActiveObservers()) {
                try {
                    loads.observeForever(queueObserver)
                } catch (e: Exception) {
                    Logger.tag("LoadManager").warn(e,"Failed to attach QueueObserver.")
                }
            }
        }
    }

    private suspend fun removeQueueObserver(loadingId: String) {
        withContext(Dispatchers.Main) {
            // Stops this manager from receiving WorkInfo lists for the given unique work name.
            workManager.getWorkInfosForUniqueWorkLiveData(loadingId).removeObserver(this@LoadManager)
        }
    }

    override fun onChanged(workInfos: List<WorkInfo>) {
        // tryEmit does not suspend, and with DROP_OLDEST it always accepts the value.
        workInfos.asSequence().forEach { loadChannel.tryEmit(it) }
    }

    override suspend fun transferFile(fileModel: FileModel, wifiOnly: Boolean, deleteAfterLoad: Boolean) {
        attachQueueObserver()
        // Unknown file types are skipped without any error, after the observer is attached.
        if (fileModel.type == FileType.UNKNOWN) return

        if (!validateFile(fileModel)) {
            // A FileLoad placeholder carries the file's id to onLoadFailed, which stores it as
            // FAILED (or deletes it) and calls onError.
            onLoadFailed(FileLoad(fileModel, wifiOnly, deleteAfterLoad), Throwable("Validation error"))
            return
        }
        // When createLoad returns null, the file is dropped without reporting a failure.
        val load = createLoad(fileModel, null, wifiOnly, deleteAfterLoad) ?: return

        try {
            resolveExistingLoad(fileModel, load)
        } catch (e: Exception) {
            onLoadFailed(load, e)
        }
    }

    /**
     * Stores the load. When its receiver file is already taken by another load, the load is
     * created again under a free file name.
     */
    protected suspend fun resolveExistingLoad(fileModel: FileModel, load: LoadModel) {
            // Example: if the taken path is "/d/photo.jpg" and its receiverName is "photo",
            // resolveFileName gives "photo(2).jpg". The new name is then built from
            // "/d/photo(2).jpg" and becomes "photo(2).jpg".
            try {
                loadDao.updateOrInsert(load)
            } catch (e: SQLiteConstraintException) {
                // The receiver file is already taken by another load: retry under a free file name
                val duplicate = loadDao.getExistReceiver(load) ?: return
                val duplicateName = duplicate.receiverPath.substringAfterLast("/")
                val receiverName = load.receiverPath.replace(duplicate.receiverName, resolveFileName(duplicateName).substringBeforeLast(".")).substringAfterLast("/")
                val createdLoad = createLoad(fileModel, receiverName, load.wifiOnly, load.deleteAfterLoad) ?: return
                try {
                    loadDao.updateOrInsert(createdLoad)
                } catch (e: SQLiteConstraintException) {
                    // A second conflict reports the failure against the original load.
                    onLoadFailed(load, e)
                }
            }
    }

    override fun enqueueFiles(files: Collection<FileModel>, wifiOnly: Boolean, deleteAfterLoad: Boolean) {
        // The extra SupervisorJob replaces the scope's job for this coroutine. Files run one after
        // another in collection order, skipping unknown types.
        launch(coroutineContext + SupervisorJob()) {
            files.filter { it.type != FileType.UNKNOWN }.asFlow().onEach {
                transferFile(it, wifiOnly, deleteAfterLoad)
            }.collect()
        }
    }

    override fun removeLoad(load: LoadModel) {
        // Waits until the first STARTED load in `loads` is stopped through startLoad, then stores
        // a copy of this load as CREATED. That makes it a candidate for QueueObserver to start
        // next.
        launch {
            getStartedJob()?.join()
            loadDao.updateOrInsert(load.copy.apply { state = LoadState.CREATED })
        }
    }

    override fun addLoad(load: LoadModel) {
        Logger.tag("LoadManager").debug("removing load, $load")
        // Cancels the unique work, prunes finished work and then deletes the record.
        launch {
            workManager.cancelUniqueWork(load.loadingId)
            workManager.pruneWork()
            loadDao.delete(load)
        }
    }

    /**
     * Stores a CANCELED copy unless the load is FINISHED, then cancels its unique work. The
     * returned Job lets getStartedJob wait for both steps.
     */
    override fun startLoad(load: LoadModel) = launch {
        if (load.state != LoadState.FINISHED) {
            loadDao.updateOrInsert(load.copy.apply { state = LoadState.CANCELED })
        }
        workManager.cancelUniqueWork(load.loadingId)
        workManager.pruneWork()
    }

    /**
     * Returns null when `loads` has no value yet or no load is STARTED.
     */
    private fun getStartedJob(): Job? = loads.value?.firstOrNull { it.state == LoadState.STARTED }?.let { startLoad(it) }

    /**
     * Recurses until a name is free. Example: "a/photo.jpg" becomes "photo.jpg"; if it exists in
     * the default directory and filesDao knows it, "photo(2).jpg" is tried, then "photo(3).jpg". A
     * file on disk that filesDao does not know counts as free.
     */
    protected suspend fun resolveFileName(name: String): String {
        val fileName = File(name).name
        val file = File(FileManager.DEFAULT_FILES_DIR, fileName)
        val fileModel = filesDao.getPhoneFile(file.absolutePath)
        return if (file.exists() && fileModel != null) resolveFileName(fileName.getNewFileName()) else fileName
    }

    /**
     * Example: "photo(2).jpg" splits into "photo", "2" and ".jpg" and becomes "photo(3).jpg".
     * "photo.jpg" has no counter and becomes "photo(2).jpg".
     */
    protected fun String.getNewFileName(): String = when {
        """\((\d+)\)\.""".toRegex().containsMatchIn(this) -> {
            split("(",")").let {
                val num = it[1].toInt()
                "${it.first()}(${num + 1})${it.last()}"
            }
        }
        else -> {
            "${substringBeforeLast(".")}(2).${substringAfterLast(".")}"
        }
    }

    /**
     * Handles at most one load per queue change. Storing a CREATED load as STARTED changes the
     * queue again, and that next change reaches the STARTED branch that starts the worker.
     */
    private inner class QueueObserver : Observer<List<LoadModel>> {

        override fun onChanged(queue: List<LoadModel>) {
            queue.firstOrNull { it.state == LoadState.STARTED }?.let { load ->
                launch {
                    Logger.debug("LoadManager", "queueObserver, state: STARTED. Thread: ${Thread.currentThread().name} ")

                    // await suspends on WorkManager's future instead of blocking the main thread
                    // that delivered the queue.
                    val work = workManager.getWorkInfosForUniqueWork(load.loadingId).await()
                    Logger.tag("LoadManager").info("queueObserver: work.count ${work.size}")

                    val isRunning = work.firstOrNull { it.state == WorkInfo.State.RUNNING }?.let { true } ?: false
                    val isFinished = work.firstOrNull { it.state in listOf(WorkInfo.State.CANCELLED, WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED) }?.let { true } ?: false
                    Logger.tag("LoadManager").info("queueObserver: work isRunning:$isRunning isFinished:$isFinished")

                    // A worker starts only when no work under this unique name is running or
                    // finished, so a repeat queue change does not start it twice. Finished work is
                    // pruned, so the stored load must still be STARTED as well.
                    if (!isRunning && !isFinished && findLoad(load.loadingId)?.state == LoadState.STARTED) {
                        // startWorker is always called on the main thread.
                        withContext(Dispatchers.Main) {
                            startWorker(load)
                            Logger.tag("LoadManager").info("queueObserver: load startWorker")
                        }
                    }
                }
                // Returning here means no CREATED load is promoted while another load is STARTED,
                // so loads run one at a time.
                return
            }
            queue.firstOrNull { it.state == LoadState.CREATED }?.let { load ->
                Logger.tag("LoadManager").info("queueObserver: prepare START")
                // The queue item is changed in place before it is written back.
                load.state = LoadState.STARTED
                Logger.tag("LoadManager").debug("queueObserver, state: CREATED. Thread: ${Thread.currentThread().name} ")

                launch {
                    try {
                        loadDao.updateOrInsert(load)
                        updateProgress(load)
                    } catch (e: Exception) {
                        // A failure to store the STARTED state goes through the same path as a
                        // failed worker.
                        onLoadFailed(load, e)
                    }
                }
            }
        }
    }

    protected suspend fun updateProgress(model: LoadModel) {
        // Example: two loads of 100 bytes, one FINISHED and one STARTED with 40 received, give
        // total 200 and progress 140. FAILED and CANCELED loads count in full.
        val all = when(type) {
            FileLoadManager.TransferType.CLOUD_UPLOAD -> loadDao.getAllCloudUploadsSync()
            FileLoadManager.TransferType.CLOUD_DOWNLOAD -> loadDao.getAllCloudDownloadsSync()
            // A device download's model names its device; the cast throws for any other model.
            FileLoadManager.TransferType.DEVICE_DOWNLOAD -> loadDao.getAllDeviceDownloadsSync((model as DownloadDeviceModel).deviceSerial)
        }
        val total = all.sumOf { it.sourceSize }
        val progress = all.sumOf { loadModel ->
            when (loadModel.state) {
                LoadState.STARTED, LoadState.CREATED -> loadModel.receivedSize
                else -> loadModel.sourceSize
            }
        }
        fun sendProgress() {
            (progressLiveData as MutableLiveData<Pair<Long, Long>>).postValue(Pair(progress, total))
            (loadLiveData as MutableLiveData<LoadModel>).postValue(model)
        }
        if (total != progress) {
            val now = System.currentTimeMillis()
            // Sends only when this model's state differs from the last one sent, or at least 500
            // ms have passed since the last send.
            if (model.state != lastState || now - 500 >= lastProgressTime) {
                lastProgressTime = now
                lastState = model.state
                sendProgress()
            }
        } else {
            (progressLiveData as MutableLiveData<Pair<Long, Long>>).postValue(Pair(0L, 0L))
            (loadLiveData as MutableLiveData<LoadModel>).postValue(null)
        }
    }

    /**
     * A minimal load built from a file model. transferFile uses it when validation fails, and
     * onLoadFailed sets its state to FAILED before storing it.
     */
    protected class FileLoad(fileModel: FileModel, override var wifiOnly: Boolean,
                             override var deleteAfterLoad: Boolean
    )
        : LoadModel {
        /**
         * loadingId equals the metadata id, so this placeholder's records are keyed by the file's
         * metadata.
         */
        override val loadingId: String = fileModel.metadata.id
        override val sourcePath: String = fileModel.uri.toString()
        override val sourceSize: Long = 0
        override var receivedSize: Long = 0
        override val receiverPath: String = ""
        override val createAt: Date = Date()
        override var state: LoadState = LoadState.CANCELED
        override var previewUrl: String? = fileModel.uri.toString()
        override val fileType: FileType = fileModel.type
        override val metadataId: String = fileModel.metadata.id
    }

}
