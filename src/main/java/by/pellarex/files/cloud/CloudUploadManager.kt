/*
 * Manages cloud uploads as a single shared instance, driving each one from a server session
 * through a background worker to a stored cloud file. enqueueFiles and createLoad call uploadFlow,
 * which asks the server to start an upload and turns the reply into a LoadModel to run, a
 * CloudFileResponse for a file already in the cloud, or a Throwable. Runnable loads go to
 * startWorker, which enqueues one unique work request per loadingId and observes its WorkInfo.
 * onLoadSucceeded then finishes the session on the server and stores the returned cloud file. On
 * failure, onLoadFailed may first ask the server to cancel the session.
 */
package by.pellarex.files.cloud

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo

import by.pellarex.files.BaseWorker
import by.pellarex.files.FileRepository
import by.pellarex.files.cloud.api.DateAdapter
import by.pellarex.files.cloud.api.request.FinishUploadRequest
import by.pellarex.files.cloud.api.request.StartUploadRequest
import by.pellarex.files.cloud.api.response.CloudFileResponse
import by.pellarex.files.cloud.api.response.StartUploadResponse
import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.LoadDao
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import by.pellarex.files.db.PhoneFile
import by.pellarex.files.db.UploadCloudModel

import app.files.sources.FileLoadManager
import app.files.sources.LoadManager
import app.log.Logger
import app.rating.RatingManager

import cloud.ellazo.network.CloudFileService
import cloud.ellazo.network.enqueueWith

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import retrofit2.HttpException

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

class CloudUploadManager private constructor(
    context: Context,
    private val api: CloudFileService,
    loadDao: LoadDao,
    private val filesDao: FilesDao,
    job: Job?,
    private val fileRepository: FileRepository,
    ratingManager: RatingManager
) : LoadManager(context, loadDao, filesDao, ratingManager, job) {

    override val type = FileLoadManager.TransferType.CLOUD_UPLOAD

    override val loadFlow: Flow<List<LoadModel>>
        get() = loadDao.getAllCloudUploadsFlow()

    /**
     * A SecurityException or an HTTP 500 goes straight to base handling. Any other error first
     * asks the server to cancel the upload. Base handling then runs whether or not that cancel
     * call succeeds.
     */
    override fun onLoadFailed(load: LoadModel, error: Throwable) {
        if (error is SecurityException) {
            super.onLoadFailed(load, error)
        } else if (error is HttpException && error.code() == 500) {
            super.onLoadFailed(load, error)
        } else {
            api.cancelUpload(load.loadingId).enqueueWith(coroutineContext) {
                setSuccessListener { super.onLoadFailed(load, error) }
                setFailureListener { super.onLoadFailed(load, error) }
            }
        }
    }

    override fun onLoadSucceeded(load: LoadModel, info: WorkInfo) {
        // Blocks the calling thread until the database read finishes. It uses the name of the
        // FileModel linked to the metadata, or the metadata's own name when there is no such
        // model.
        val name = runBlocking(coroutineContext) {
            val metadata = loadDao.getMetadataByCloudUploadId(load.loadingId)
            val fileModel = loadDao.getFileModelByMetadata(metadata.id)
            fileModel?.name ?: metadata.name
        }

        api.finishUpload(
            FinishUploadRequest(
                upload_id = load.loadingId,
                name = name
            )
        ).enqueueWith(coroutineContext) {
            // A failed local write is logged to Crashlytics and not rethrown, so the base success
            // handling below still runs. The log holds the response, the load and any cloud file
            // already stored under the same data_url.
            setSuccessListener { file ->
                try {
                    filesDao.updateOrInsert(
                        file.toCloudFile()
                    )
                } catch (e: Exception) {
                    val logger = FirebaseCrashlytics.getInstance().apply {
                        val checkCloudFile = filesDao.getCloudFileByCloudUrl(file.data_url)

                        log("Response: $file}")
                        log("LoadModel: $load")
                        log("CloudFile: $checkCloudFile")
                    }
                    logger.recordException(e)
                }

                if (load.deleteAfterLoad) {
                    loadDao.getPhoneFile(load.loadingId)?.let { phoneFile ->
                        fileRepository.canHandle(phoneFile)
                    }
                }

                super.onLoadSucceeded(load, info)
            }
            // Unless the load has already finished, it is marked CANCELED and saved before
            // progress is pushed. onLoadFailed then applies its cancel rules to the finish error.
            setFailureListener { error ->
                runBlocking(coroutineContext) {
                    if (load.state != LoadState.FINISHED) {
                        load.state = LoadState.CANCELED
                        loadDao.updateOrInsert(load)
                    }
                    updateProgress(load)
                }
                onLoadFailed(load, error)
            }
        }
    }

    override fun startWorker(load: LoadModel) {
        workManager.apply {
            // Prunes finished work records, then observes the unique work for this loadingId with
            // the manager as observer.
            pruneWork()
            getWorkInfosForUniqueWorkLiveData(load.loadingId).observeForever(this@CloudUploadManager)

            // REPLACE means that enqueuing the same loadingId again cancels the earlier run. The
            // worker receives the loadingId under the key "load", and the request is tagged with
            // the source path.
            enqueueUniqueWork(
                load.loadingId,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(CloudUploadWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .apply { with(BaseWorker) { putPair("load" to load.loadingId) } }
                            .build()
                    )
                    .addTag(load.sourcePath)
                    .setInitialDelay(5L, TimeUnit.MILLISECONDS)
                    .build()
            )
        }
    }

    /**
     * Only files on the phone or in the cloud are accepted.
     */
    override fun validateFile(file: FileModel) = file.inPhone || file.inCloud

    override fun addLoad(load: LoadModel) {
        // Any server-side session with this id is cancelled first. The load is added whether the
        // cancel succeeds or fails.
        api.cancelUpload(load.loadingId).enqueueWith(coroutineContext) {
            setSuccessListener { super.addLoad(load) }
            setFailureListener { super.addLoad(load) }
        }
    }

    /**
     * Emits [file] paired with a [LoadModel], a [CloudFileResponse] or a [Throwable].
     */
    private fun uploadFlow(
        file: FileModel,
        sourcePath: String?,
        deleteAfterLoad: Boolean,
        showNotification: Boolean
    ): Flow<Pair<FileModel, Any>> = flow {
        // Runs synchronously on the flow's collector. The duration is -1 when the file has no
        // phone copy. A network or conversion exception is emitted with the file and ends the
        // flow.
        val uploadResponse = try {
            api.startUpload(
                StartUploadRequest(
                    metadata = file.metadata,
                    duration = file.phone?.duration ?: -1L
                )
            ).execute()
        } catch (e: Exception) {
            emit(file to e)
            return@flow
        }
        // For 201 and 409, file.phone must be a PhoneFile, or the cast throws. Code 409 also
        // requires an error body, because of the !! operator.
        val upload: Any? = when (uploadResponse.code()) {
            201 -> {
                uploadResponse.body()?.toUploadModel(
                    file.phone as PhoneFile,
                    deleteAfterLoad,
                    showNotification
                )
            }
            // the running upload is returned in the error body
            409 -> {
                moshi.adapter(StartUploadResponse::class.java)
                    .fromJson(uploadResponse.errorBody()!!.string())
                    ?.toUploadModel(file.phone as PhoneFile, deleteAfterLoad, showNotification)
            }
            // the stored cloud file is returned in the error body
            423 -> {
                // A parse failure is returned as a value rather than thrown, so it reaches
                // collectors as a Throwable.
                uploadResponse.errorBody()?.string()?.let { json ->
                    try {
                        cloudFileAdapter.fromJson(json)
                    } catch (ex: Exception) {
                        ex
                    }
                }
            }
            else -> Throwable(uploadResponse.errorBody()?.string() ?: uploadResponse.message())
        }
        // When the result is null, for example an empty 201 body or JSON null, nothing is emitted
        // and collectors see no item for this file.
        upload?.let { emit(file to it) }
    }

    override fun enqueueFiles(
        files: Collection<FileModel>,
        deleteAfterLoad: Boolean,
        showNotification: Boolean
    ) {
        // Adding a new SupervisorJob detaches this coroutine from the manager's own job.
        // Cancelling that job therefore does not stop a batch that has already started.
        launch(coroutineContext + SupervisorJob()) {
            attachQueueObserver()

            val uploadedFiles = mutableListOf<Pair<FileMetadata, CloudFile>>()
            // Files of UNKNOWN type are skipped. The rest are started one after another, because
            // each uploadFlow blocks on execute before the next file is read.
            files.filter { it.type != FileType.UNKNOWN }
                .asFlow()
                .transform<FileModel, Pair<FileModel, Any>> {
                    emitAll(uploadFlow(it, null, deleteAfterLoad, showNotification))
                }
                .onEach { (file, res) ->
                    when (res) {
                        is LoadModel -> {
                            // An exception thrown while resolving the load is reported as a
                            // failure of that load, and the batch continues.
                            try {
                                resolveExistingLoad(file, res)
                            } catch (e: Exception) {
                                onLoadFailed(res, e)
                            }
                        }
                        is CloudFileResponse -> {
                            uploadedFiles += res.metadata.toFileMetadata() to res.toCloudFile()
                        }
                        is Throwable -> {
                            // No server load exists for this file, so a fresh UploadCloudModel is
                            // built to report the error against.
                            onLoadFailed(
                                load = UploadCloudModel(file, deleteAfterLoad, showNotification),
                                error = res
                            )
                        }
                    }
                }
                .onCompletion {
                    // Files already in the cloud are written in one batch. onCompletion also runs
                    // when the flow ends with an exception, so the files gathered up to that point
                    // are still saved.
                    if (uploadedFiles.isNotEmpty()) {
                        filesDao.updateOrInsertCloudFiles(uploadedFiles.map { it.first }, uploadedFiles.map { it.second }, false)
                    }
                }
                .collect()
        }
    }

    /**
     * Every call launches a new job that starts all stored cloud uploads.
     */
    override fun getWorkerJob(): Job =
        launch {
            // Each stored upload is started in list order.
            loadDao.getAllCloudUploadsSync()
                .asFlow()
                .onEach { startLoad(it) }
                .collect()
        }

    override suspend fun isLoaded(file: FileModel): Boolean {
        // Only uploads in state CREATED or STARTED count. An upload whose metadata cannot be found
        // is dropped by mapNotNull.
        val metadatas = loadDao
            .getAllCloudUploadsSync(LoadState.CREATED, LoadState.STARTED)
            .mapNotNull { loadDao.getMetadataByCloudUploadId(it.loadingId) }
        // Returns true and logs the path when one of those uploads has the same metadata id as the
        // file.
        return metadatas.firstOrNull { it.id == file.metadata.id }?.let {
            Logger.apply {
                tag("LoadManager")
                log("In load: ${it.path}")
            }
            true
        } ?: false
    }

    /**
     * Matches the phone file's localUrl against each load's sourcePath in the current LiveData
     * value. The result is null when the file is not on the phone, is not a PhoneFile, has no
     * matching load, or the LiveData has no value yet.
     */
    override fun getLoadState(fileModel: FileModel): LoadState? {
        return if (fileModel.inPhone) {
            (fileModel.phone as? PhoneFile)?.let { file ->
                loads.value?.firstOrNull { it.sourcePath == file.localUrl }?.state
            }
        } else null
    }

    override suspend fun createLoad(
        model: FileModel,
        sourcePath: String?,
        deleteAfterLoad: Boolean,
        showNotification: Boolean
    ): LoadModel? {
        // Only the first emission is used, and uploadFlow emits at most once.
        return uploadFlow(model, sourcePath, deleteAfterLoad, showNotification).firstOrNull()?.let { (file, res) ->
            when (res) {
                is LoadModel -> res
                is CloudFileResponse -> {
                    // The file is already stored in the cloud, so it is saved locally and no load
                    // is created.
                    filesDao.updateOrInsertCloudFiles(
                        listOf(res.metadata.toFileMetadata()),
                        listOf(res.toCloudFile()),
                        false
                    )
                    null
                }
                is Throwable -> {
                    // Reports the error against a new UploadCloudModel, since the server returned
                    // no load.
                    onLoadFailed(
                        load = UploadCloudModel(file, deleteAfterLoad, showNotification),
                        error = res
                    )
                    null
                }
                else -> null
            }
        }
    }

    /**
     * Returns null when the id is null.
     */
    override suspend fun findLoad(fileId: String?) = fileId?.let { loadDao.getCloudUpload(it) }

    /**
     * The LiveData is created on first access and then reused.
     */
    override val loads get() = allUploadsLazy.value

    override fun cancelAll() {
        // The queue observer is removed before all upload work is cancelled and finished work records are
        // pruned.
        loads.removeObserver(queueObserver)
        workManager.apply {
            cancelAllWorkByTag(CloudUploadWorker::class.java.name)
            pruneWork()
        }
    }

    private val moshi by lazy {
        // Parses the JSON error bodies of replies 409 and 423, with DateAdapter handling the date
        // fields.
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(DateAdapter())
            .build()
    }

    private val cloudFileAdapter by lazy {
        moshi.adapter(CloudFileResponse::class.java)
    }

    /**
     * The DAO result is cast to LiveData of LoadModel, so loads can be observed and its value
     * read.
     */
    private val allUploadsLazy = lazy { loadDao.getAllCloudUploads() as LiveData<List<LoadModel>> }

    companion object FACTORY {
        /**
         * If an instance already exists, it is returned and the new arguments are ignored.
         */
        fun create(
            context: Context,
            api: CloudFileService,
            loadDao: LoadDao,
            fileDao: FilesDao,
            job: Job?,
            fileRepository: FileRepository,
            ratingManager: RatingManager
        ) = instance ?: CloudUploadManager(context, api, loadDao, fileDao, job, fileRepository, ratingManager)
            .also { instance = it }

        @Volatile
        private var instance: CloudUploadManager? = null
    }
}
