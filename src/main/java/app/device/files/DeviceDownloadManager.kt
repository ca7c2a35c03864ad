/*
 * Downloads files from a connected device into phone storage, on top of LoadManager and
 * WorkManager. Loads are kept through LoadDao and filtered by the session's serial number. Each
 * started load becomes a unique DeviceDownloadWorker request named by its loadingId, and this
 * manager observes that request's WorkInfo. On success, metadata is bound to the received file.
 * Before a load is added or started, a device transfer already STARTED for the same metadata is
 * stopped with STOP_OPERATION, and one instance is kept in the companion field.
 */
package app.device.files

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import app.device.connection.DeviceSession
import app.files.sources.FileLoadManager
import app.files.sources.LoadManager
import app.files.util.FileManager
import app.rating.RatingManager
import by.pellarex.connection.device.Command
import by.pellarex.files.BaseWorker
import by.pellarex.files.FileRepository
import by.pellarex.files.db.DeviceFile
import by.pellarex.files.db.DownloadDeviceModel
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.LoadDao
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import by.pellarex.files.db.LoadState.CREATED
import by.pellarex.files.db.LoadState.STARTED
import by.pellarex.files.device.DeviceDownloadWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come only from getOrCreate.
 */
class DeviceDownloadManager private constructor(
    context: Context,
    private val fileManager: FileManager,
    loadDao: LoadDao,
    private val process: DeviceSession,
    private val fileRepository: FileRepository,
    job: Job?,
    ratingManager: RatingManager,
    filesDao: FilesDao,
) : LoadManager(context, loadDao, filesDao, ratingManager, job) {

    override val type = FileLoadManager.TransferType.DEVICE_DOWNLOAD
    /**
     * Lazy, so the serial is read once, on first access; loadFlow reads it again on each call.
     */
    override val loads: LiveData<List<LoadModel>> by lazy {
        loadDao.getDeviceDownloads(process.info.value.serialNumber) as LiveData<List<LoadModel>>
    }

    companion object {
        @Volatile
        private var instance: DeviceDownloadManager? = null

        /**
         * Once an instance is stored, later calls return it and ignore every argument passed.
         */
        fun getOrCreate(
            context: Context,
            fileManager: FileManager,
            loadDao: LoadDao,
            filesDao: FilesDao,
            process: DeviceSession,
            fileRepository: FileRepository,
            job: Job?,
            ratingManager: RatingManager,
        ) = instance ?: DeviceDownloadManager(
            context,
            fileManager,
            loadDao,
            process,
            fileRepository,
            job,
            ratingManager,
            filesDao
        ).also { instance = it }
    }

    override fun onLoadSucceeded(load: LoadModel, info: WorkInfo) {
        load.previewUrl = "file://" + load.receiverPath
        super.onLoadSucceeded(load, info)
        launch {
            loadDao.getMetadataByDeviceDownloadId(load.loadingId)?.let {
                fileManager.bindMetadata(load.receiverPath, it)
            }
            // The device file is passed to fileRepository.canHandle only when the load asked for
            // deleteAfterLoad and the DAO finds a device file for it.
            if (load.deleteAfterLoad) {
                loadDao.getDeviceFile(load.loadingId)?.let {
                    fileRepository.canHandle(it)
                }
            }
        }
    }

    override fun startWorker(load: LoadModel) {
        // Finished work records are pruned before the request for this loadingId is observed.
        workManager.pruneWork()
        // The observer is registered before enqueueing, so the new request's WorkInfo updates
        // reach this manager.
        workManager.getWorkInfosForUniqueWorkLiveData(load.loadingId)
            .observeForever(this@DeviceDownloadManager)
        // With REPLACE, enqueueing again under the same loadingId cancels any work still pending
        // under that name.
        workManager.enqueueUniqueWork(
            load.loadingId,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<DeviceDownloadWorker>()
                .setInputData(
                    Data.Builder()
                        .also { with(BaseWorker) { it.putPair("load" to load.loadingId) } }
                        .build()
                )
                .addTag(load.sourcePath)
                .setInitialDelay(5L, TimeUnit.MILLISECONDS)
                .build()
        )
    }


    /**
     * A file is rejected only when it is on the phone but not on the device; inPhone true with
     * inDevice false gives false.
     */
    override fun validateFile(file: FileModel) = !file.inPhone || file.inDevice

    override fun addLoad(load: LoadModel) {
        // a transfer that is running on the device has to be stopped first
        if (loads.value?.firstOrNull { it.metadataId == load.metadataId }?.state == STARTED) {
            // The running transfer for the same metadata is stopped before the load is removed.
            process.sendCommand(Command.STOP_OPERATION)
        }
        super.addLoad(load)
    }

    // Stops a running device operation, restarts the device's loads and cancels the unfinished ones
    override fun getWorkerJob(): Job = launch {
        // This query filters only by STARTED, with no serial, so a started download from any
        // device triggers the restart below.
        val loads = loadDao.getAllDeviceDownloadsSync(STARTED)
        if (loads.isNotEmpty()) {
            process.sendCommand(Command.STOP_OPERATION)
            // Every download for the current serial is restarted, and each restart job is joined
            // before going on.
            loadDao.getAllDeviceDownloadsSync(process.info.value.serialNumber)
                .map { async { startLoad(it).join() } }
                .awaitAll()
        }
        // Loads still STARTED or CREATED after the restarts are marked CANCELED, and the updates
        // run in parallel.
        loadDao.getAllDeviceDownloadsSync(STARTED, CREATED)
            .map {
                it.state = LoadState.CANCELED
                async {
                    loadDao.update(it)
                }
            }
            .awaitAll()
    }

    override val loadFlow: Flow<List<LoadModel>>
        get() = loadDao.getDeviceDownloadsFlow(process.info.value.serialNumber)

    /**
     * Returns true when a CREATED or STARTED download for the file's device serial maps to
     * metadata with the same id. This issues one metadata query per such download.
     */
    override suspend fun isLoaded(model: FileModel): Boolean {
        val loads = loadDao.getAllDeviceDownloadsByStateSync(
            model.metadata.deviceSerial,
            CREATED,
            STARTED
        )

        return loads.mapNotNull {
            loadDao.getMetadataByDeviceDownloadId(it.loadingId)
        }.any {
            it.id == model.metadata.id
        }
    }

    /**
     * Reads the LiveData's current value, so the result is null before it has a value. Loads are
     * matched by loadingId against the metadata id, and only for files on the device.
     */
    override fun getLoadState(fileModel: FileModel): LoadState? {
        return if (fileModel.inDevice) {
            loads.value?.firstOrNull { it.loadingId == fileModel.metadata.id }?.state
        } else null
    }

    override fun startLoad(load: LoadModel): Job {
        // a transfer that is running on the device has to be stopped first
        if (loads.value?.firstOrNull { it.metadataId == load.metadataId }?.state == STARTED) {
            process.sendCommand(Command.STOP_OPERATION)
        }

        return super.startLoad(load)
    }

    override fun cancelAll() {
        // Removing queueObserver stops the loads list from driving the queue before the tagged
        // work is cancelled.
        loads.removeObserver(queueObserver)
        workManager.cancelAllWorkByTag(DeviceDownloadWorker::class.java.name)
        workManager.pruneWork()
    }

    override suspend fun createLoad(
        file: FileModel,
        name: String?,
        wifiOnly: Boolean,
        deleteAfterLoad: Boolean,
    ): LoadModel? {
        // The cast is outside the try, so a non-DeviceFile device throws to the caller.
        val deviceFile = (file.device as DeviceFile)
        return try {
            // If createFile returns null, the !! throws, and the catch below handles it.
            DownloadDeviceModel(
                deviceFile.metadataDevice,
                deviceFile.devicePath,
                deviceFile.originalSize,
                fileManager.createFile(
                    file.metadata,
                    resolveFileName(name ?: file.metadata.name)
                )!!.absolutePath,
                file.metadata.deviceSerial,
                deleteAfterLoad = deleteAfterLoad,
                wifiOnly = wifiOnly,
                previewUrl = file.uri.toString(),
                fileType = file.type,
                metadataId = file.metadata.id
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed creation is reported with a placeholder model, with size 0 and an empty
            // receiver path, and the function then returns null.
            onLoadFailed(
                DownloadDeviceModel(
                    file.metadata.id,
                    file.metadata.path,
                    0L,
                    "",
                    file.metadata.deviceSerial,
                    deleteAfterLoad = deleteAfterLoad,
                    wifiOnly = wifiOnly,
                    previewUrl = file.uri.toString(),
                    fileType = file.type,
                    metadataId = file.metadata.id
                ),
                e
            )
            null
        }
    }

    override suspend fun findLoad(loadingId: String?): LoadModel? {
        // A null loadingId returns null without a query.
        return loadingId?.let { loadDao.getDeviceDownload(loadingId) }
    }
}
