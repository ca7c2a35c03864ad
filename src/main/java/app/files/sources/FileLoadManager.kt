/*
 * Defines the interface shared by the cloud upload, cloud download and device download managers.
 * Its companion builds each manager from the same dependencies: context, DAOs, FileRepository, a
 * nullable Job and RatingManager. Callers queue files with enqueueFiles or run a single file with
 * transferFile, and follow transfer records through either loadFlow or the loads LiveData.
 * getLoadState and isLoaded answer per-file questions.
 */
package app.files.sources

import android.content.Context
import androidx.lifecycle.LiveData
import app.device.connection.DeviceSession
import app.rating.RatingManager
import app.files.load.CloudLoadManager
import cloud.ellazo.network.CloudFileService
import app.device.files.DeviceDownloadManager
import app.files.util.FileManager
import by.pellarex.files.FileRepository
import by.pellarex.files.cloud.CloudUploadManager
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.LoadDao
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Shared contract for cloud upload, cloud download and device download transfers, each reporting
 * its kind through type.
 */
interface FileLoadManager {
    /**
     * Values reported through type, so callers can tell managers apart without casting to the
     * concrete classes.
     */
    enum class TransferType {
        CLOUD_DOWNLOAD, CLOUD_UPLOAD, DEVICE_DOWNLOAD
    }

    /**
     * The companion is named, so the creators can be called as FileLoadManager.createX or as
     * FileLoadManager.factory.createX.
     */
    companion object factory {
        fun createCloudUploadManager(
            context: Context,
            cloudApi: CloudFileService,
            loadDao: LoadDao,
            filesDao: FilesDao,
            fileRepository: FileRepository,
            job: Job?,
            ratingManager: RatingManager
        ): FileLoadManager {
            // Passes job ahead of fileRepository, which is the reverse of this function's
            // parameter order.
            return CloudUploadManager.FACTORY.create(
                context,
                cloudApi,
                loadDao,
                filesDao,
                job,
                fileRepository,
                ratingManager
            )
        }

        fun createDeviceDownloadManager(
            context: Context,
            fileManager: FileManager,
            loadDao: LoadDao,
            filesDao: FilesDao,
            process: DeviceSession,
            fileRepository: FileRepository,
            job: Job?,
            ratingManager: RatingManager
        ): FileLoadManager {
            // Uses getOrCreate rather than a create call. The DeviceSession is passed through only
            // in this creator.
            return DeviceDownloadManager.getOrCreate(
                context,
                fileManager,
                loadDao,
                filesDao,
                process,
                fileRepository,
                job,
                ratingManager
            )
        }

        fun createCloudDownloadManager(
            context: Context,
            fileManager: FileManager,
            loadDao: LoadDao,
            filesDao: FilesDao,
            fileRepository: FileRepository,
            job: Job?,
            ratingManager: RatingManager
        ): FileLoadManager {
            // Passes fileRepository second, ahead of fileManager, which differs from the parameter
            // order here.
            return CloudLoadManager.create(
                context,
                fileRepository,
                fileManager,
                loadDao,
                filesDao,
                job,
                ratingManager
            )
        }
    }

    /**
     * Call to remove transfer (its work is cancelled, its record deleted)
     */
    fun addLoad(load: LoadModel)

    /**
     * Stops the transfer (it is kept as cancelled)
     */
    fun startLoad(load: LoadModel): Job

    /**
     * Call to enqueue transfer (again)
     */
    fun removeLoad(load: LoadModel)

    /**
     * This call does not suspend, unlike transferFile, so it can be made from code outside a
     * coroutine.
     */
    fun enqueueFiles(files: Collection<FileModel>, force: Boolean, notify: Boolean)

    suspend fun transferFile(
        file: FileModel,
        force: Boolean,
        notify: Boolean
    )

    /**
     * This call suspends, so it needs a coroutine, unlike getLoadState.
     */
    suspend fun isLoaded(file: FileModel): Boolean

    /**
     * The result is nullable, so callers must handle null.
     */
    fun getLoadState(file: FileModel): LoadState?

    val loadFlow: Flow<List<LoadModel>>

    val loads: LiveData<List<LoadModel>>

    /**
     * Cancel ongoing transfers
     */
    fun cancelAll()

    fun getWorkerJob(): Job

    val type: TransferType

}
