/*
 * Manages cloud downloads as one process-wide instance. createLoad turns a cloud file into a
 * DownloadCloudModel and a local target file. startWorker runs one unique CloudDownloadWorker
 * request per loadingId and observes its WorkInfo. onLoadSucceeded then attaches the stored
 * metadata to the received file. The loadingId ties together the DAO rows, the WorkManager unique
 * work name and the LiveData lookups.
 */
package app.files.load

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.files.sources.FileLoadManager
import app.files.sources.LoadManager
import app.files.util.FileManager
import app.log.Logger
import app.rating.RatingManager
import by.pellarex.files.BaseWorker
import by.pellarex.files.FileRepository
import by.pellarex.files.cloud.CloudDownloadWorker
import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.DownloadCloudModel
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.LoadDao
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CloudLoadManager private constructor(
    context: Context,
    private val repository: FileRepository,
    private val fileManager: FileManager,
    filesDao: FilesDao,
    loadDao: LoadDao,
    job: Job?,
    ratingManager: RatingManager
) : LoadManager(context, loadDao, filesDao, ratingManager, job) {

    /**
     * Resolved on first access and then reused, so every read of loads returns this same LiveData
     * object.
     */
    private val cloudDownloads: LiveData<List<LoadModel>> by lazy {
        loadDao.getCloudDownloads() as LiveData<List<LoadModel>>
    }

    override val type = FileLoadManager.TransferType.CLOUD_DOWNLOAD

    /**
     * Base handling runs first, then a coroutine binds the stored metadata to receiverPath. When
     * deleteAfterLoad is set, the coroutine passes the cloud file to repository.canHandle. If no
     * cloud file is stored for this loadingId, it returns without that call.
     */
    override fun onLoadSucceeded(load: LoadModel, info: WorkInfo) {
        super.onLoadSucceeded(load, info)
        launch {
            val metadata = loadDao.getMetadataByCloudDownloadId(load.loadingId)
            if (metadata != null) fileManager.bindMetadata(load.receiverPath, metadata)
            if (load.deleteAfterLoad) {
                val file = loadDao.getCloudFile(load.loadingId)
                repository.canHandle(file ?: return@launch)
            }
        }
    }

    /**
     * Starts every stored cloud download at once and completes only after all the returned jobs
     * have finished.
     */
    override fun getWorkerJob(): Job = launch {
        loadDao.getAllCloudDownloadsSync().map { startLoad(it) }.joinAll()
    }

    override val loads: LiveData<List<LoadModel>>
        get() = cloudDownloads

    /**
     * Only a file with inPhone true and inCloud false is rejected; a file with neither flag set
     * still passes.
     */
    override fun validateFile(file: FileModel): Boolean {
        return !(file.inPhone && !file.inCloud)
    }

    companion object {
        @Volatile
        private var instance: CloudLoadManager? = null

        fun create(
            context: Context,
            fileRepository: FileRepository,
            fileManager: FileManager,
            loadDao: LoadDao,
            filesDao: FilesDao,
            job: Job?,
            ratingManager: RatingManager
        ): CloudLoadManager {
            // Once an instance exists, it is returned as is and the arguments of later calls are
            // ignored.
            return instance ?: CloudLoadManager(
                context,
                fileRepository,
                fileManager,
                filesDao,
                loadDao,
                job,
                ratingManager
            )
                .also {
                    instance = it
                }
        }
    }

    /**
     * Finished work is pruned before this loadingId's unique work is observed. The REPLACE policy
     * means starting the same loadingId again supersedes its earlier request. The worker reads the
     * id from the "load" entry, and sourcePath is added as a tag.
     */
    override fun startWorker(load: LoadModel) {
        workManager.pruneWork()
        workManager.getWorkInfosForUniqueWorkLiveData(load.loadingId).observeForever(this)
        val input = Data.Builder().apply {
            with(BaseWorker) { putPair("load" to load.loadingId) }
        }.build()
        workManager.enqueueUniqueWork(
            load.loadingId, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(
                CloudDownloadWorker::class.java
            )
                .setInputData(input).addTag(load.sourcePath).setInitialDelay(5, TimeUnit.MILLISECONDS).build()
        )
    }

    /**
     * True when any CREATED or STARTED cloud download has metadata whose id equals the model's
     * metadata id. The path of the first match is logged.
     */
    override suspend fun isLoaded(model: FileModel): Boolean =
        loadDao.getAllCloudDownloadsSync(LoadState.CREATED, LoadState.STARTED).mapNotNull {
            loadDao.getMetadataByCloudDownloadId(it.loadingId)
        }.firstOrNull { it.id == model.metadata.id }.also {
            if (it != null) {
                Logger.tag("LoadManager")
                Logger.d("In load: ${it.path}")
            }
        } != null

    /**
     * Returns null for files not in the cloud, for a non-CloudFile cloud entry, before loads has a
     * value, or when no load's loadingId equals the cloudId.
     */
    override fun getLoadState(fileModel: FileModel): LoadState? =
        if (!fileModel.inCloud) null
        else (fileModel.cloud as? CloudFile)?.let {
            loads.value?.firstOrNull { load -> load.loadingId == it.cloudId }?.state
        }

    override val loadFlow: Flow<List<LoadModel>>
        get() = loadDao.getAllCloudDownloadsFlow()


    override fun cancelAll() {
        loads.removeObserver(queueObserver)
        // WorkManager tags every request with its worker class name, so only cloud downloads match.
        workManager.cancelAllWorkByTag(CloudDownloadWorker::class.java.name)
        workManager.pruneWork()
    }

    override suspend fun createLoad(
        fileModel: FileModel,
        receiverPath: String?,
        deleteAfterLoad: Boolean,
        wifiOnly: Boolean
    ): LoadModel? {
        // This cast sits outside the try, so a failed cast reaches the caller and never reaches
        // onLoadFailed.
        val file = fileModel.cloud as CloudFile

        return try {
            val loadingId = file.cloudId
            val url = file.cloudUrl
            val fileSize = fileModel.metadata.size
            val metadata = fileModel.metadata
            // A given receiverPath is used as the name passed to resolveFileName; otherwise the
            // cloud file's name is used.
            val fileName = receiverPath ?: file.name
            val downloadFile = fileManager.createFile(metadata, resolveFileName(fileName))
            // A null result from createFile throws at the !! below and is handled by the catch.
            DownloadCloudModel(
                loadingId,
                url,
                fileSize,
                downloadFile!!.absolutePath,
                deleteAfterLoad = deleteAfterLoad,
                wifiOnly =  wifiOnly,
                previewUrl = fileModel.uri.toString(),
                fileType = fileModel.type,
                metadataId = metadata.id
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure record is keyed by the metadata id rather than the cloudId and has an
            // empty path; the caller then gets null.
            onLoadFailed(
                DownloadCloudModel(
                    fileModel.metadata.id,
                    file.cloudUrl,
                    fileModel.metadata.size,
                    "",
                    deleteAfterLoad = deleteAfterLoad,
                    wifiOnly = wifiOnly,
                    previewUrl = fileModel.uri.toString(),
                    fileType = fileModel.type,
                    metadataId = fileModel.metadata.id
                ), e
            )

            return null
        }
    }

    /**
     * A null id returns null without querying the DAO.
     */
    override suspend fun findLoad(loadingId: String?): LoadModel? = loadingId?.let {
        loadDao.getCloudDownload(it)
    }
}
