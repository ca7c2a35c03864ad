package by.pellarex.files.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.log.Logger
import kotlinx.coroutines.flow.Flow

/**
 * Room generates these queries; the non-abstract members below combine them across the three load
 * tables.
 */
@Dao
interface LoadDao {

    @Insert
    fun insert(download: UploadCloudModel)

    @Update
    fun update(download: UploadCloudModel)

    @Delete
    suspend fun delete(download: UploadCloudModel)

    @Insert
    fun insert(download: DownloadCloudModel)

    @Update
    fun update(download: DownloadCloudModel)

    @Delete
    suspend fun delete(download: DownloadCloudModel)

    @Insert
    fun insert(download: DownloadDeviceModel)

    @Update
    fun update(download: DownloadDeviceModel)

    @Delete
    suspend fun delete(download: DownloadDeviceModel)

    @Query("DELETE FROM upload_cloud_files")
    fun deleteAllCloudUploads()

    /**
     * Deletes rows whose state is in the collection, FINISHED by default, and returns the number
     * of rows deleted.
     */
    @Query("DELETE FROM upload_cloud_files WHERE state in (:state)")
    fun deleteAllCloudUploadsByState(state: Collection<LoadState> = listOf(LoadState.FINISHED)): Int

    @Query("DELETE FROM download_cloud_files")
    fun deleteAllCloudDownload()

    @Query("DELETE FROM download_cloud_files WHERE state in (:state)")
    fun deleteAllCloudDownloadByState(state: Collection<LoadState> = listOf(LoadState.FINISHED)): Int

    /**
     * Removes every load for the given device name, whatever its state.
     */
    @Query("DELETE FROM download_device_files WHERE deviceName = :devices")
    fun deleteAllDeviceDownload(devices: String)

    /**
     * Same as above but limited to the given states, returning the deleted row count.
     */
    @Query("DELETE FROM download_device_files WHERE deviceName = :devices AND state in (:state)")
    fun deleteAllDeviceDownloadByState(
        devices: String,
        state: Collection<LoadState> = listOf(LoadState.FINISHED)
    ): Int

    @Query("SELECT cf.* FROM $viewLoadCloudDownload AS cf WHERE cf.loadingId = :loadingId")
    fun getCloudFile(loadingId: String): CloudFile

    @Query("SELECT df.* FROM $viewDeviceDownloads AS df WHERE df.loadingId = :loadingId")
    fun getDeviceFile(loadingId: String): DeviceFile

    /**
     * Only this lookup is nullable; getCloudFile and getDeviceFile declare non-null results.
     */
    @Query("SELECT pf.* FROM $viewLoadPhoneFiles AS pf WHERE pf.loadingId = :loadingId")
    fun getPhoneFile(loadingId: String): PhoneFile?

    @Query("SELECT fm.* FROM $fmVolumeAndPath AS fm WHERE fm.metadataId = :metadata")
    fun getFileModelByMetadata(metadata: String): FileModel

    @Query("SELECT $fmPreviewUrl FROM $fmImages AS fm WHERE fm.metadataId = (SELECT rds.metadataId FROM download_cloud_files AS rds WHERE rds.loadingId = :loadingId)")
    fun getMetadataByCloudDownloadId(loadingId: String): FileMetadata

    @Query("SELECT $fmPreviewUrl FROM $fmImages AS fm WHERE fm.metadataId = (SELECT rds.metadataId FROM download_device_files AS rds WHERE rds.loadingId = :loadingId)")
    fun getMetadataByDeviceDownloadId(loadingId: String): FileMetadata

    @Query("SELECT $fmPreviewUrl FROM $fmImages AS fm WHERE fm.metadataId = (SELECT rds.metadataId FROM upload_cloud_files AS rds WHERE rds.loadingId = :loadingId)")
    fun getMetadataByCloudUploadId(loadingId: String): FileMetadata

    @Query("SELECT dl.* FROM download_cloud_files as dl WHERE dl.loadingId = :loadingId")
    fun getCloudDownload(loadingId: String): DownloadCloudModel?

    @Query("SELECT dl.* FROM download_device_files as dl WHERE dl.loadingId = :loadingId")
    fun getDeviceDownload(loadingId: String): DownloadDeviceModel?

    @Query("SELECT upl.* FROM upload_cloud_files as upl WHERE upl.loadingId = :loadingId")
    fun getCloudUpload(loadingId: String): UploadCloudModel?

    @Query("SELECT views.* FROM $viewDeviceDownloads as views WHERE views.deviceName = :device")
    fun getDeviceDownloads(device: String): LiveData<List<DownloadDeviceModel>?>

    @Query("SELECT views.* FROM $viewDeviceDownloads as views WHERE views.deviceName = :device")
    fun getDeviceDownloadsFlow(device: String): Flow<List<DownloadDeviceModel>?>

    @Query("SELECT down.* FROM download_cloud_files as down")
    fun getCloudDownloads(): LiveData<List<DownloadCloudModel>?>

    @Query("SELECT upl.* FROM upload_cloud_files as upl")
    fun getAllCloudUploads(): LiveData<List<UploadCloudModel>?>

    @Query("SELECT upl.* FROM upload_cloud_files as upl")
    fun getAllCloudUploadsFlow(): Flow<List<UploadCloudModel>?>

    /**
     * Sync variants return a one-off snapshot on the calling thread; the LiveData and Flow
     * variants emit again when the table changes.
     */
    @Query("SELECT upl.* FROM upload_cloud_files as upl")
    fun getAllCloudUploadsSync(): MutableList<UploadCloudModel>

    @Query("SELECT upl.* FROM upload_cloud_files as upl WHERE upl.state in (:state)")
    fun getAllCloudUploadsSync(vararg state: LoadState): List<DownloadCloudModel>

    @Query("SELECT dde.* FROM download_device_files as dde WHERE dde.deviceName = :device")
    fun getAllDeviceDownloadsSync(device: String): List<DownloadDeviceModel>

    @Query("SELECT dde.* FROM download_device_files as dde WHERE dde.state IN (:state)")
    fun getAllDeviceDownloadsSync(vararg state: LoadState): List<DownloadDeviceModel>

    @Query("SELECT dde.* FROM download_device_files as dde WHERE dde.deviceName = :device AND dde.state IN (:state)")
    fun getAllDeviceDownloadsByStateSync(
        device: String,
        vararg state: LoadState
    ): List<DownloadDeviceModel>

    @Query("SELECT down.* FROM download_cloud_files as down")
    fun getAllCloudDownloads(): LiveData<List<DownloadCloudModel>?>

    @Query("SELECT down.* FROM download_cloud_files as down")
    fun getAllCloudDownloadsFlow(): Flow<List<DownloadCloudModel>?>

    @Query("SELECT down.* FROM download_cloud_files as down")
    fun getAllCloudDownloadsSync(): MutableList<DownloadCloudModel>

    @Query("SELECT down.* FROM download_cloud_files as down WHERE down.state IN (:state)")
    fun getAllCloudDownloadsSync(vararg state: LoadState): List<DownloadCloudModel>

    /**
     * The argument is a LIKE pattern, so % and _ inside it act as wildcards.
     */
    @Query("SELECT dl.* FROM download_cloud_files as dl WHERE dl.receiverPath LIKE :receiver")
    fun getExistReceiverDownloadCloud(receiver: String): List<DownloadCloudModel>

    @Query("SELECT dl.* FROM download_device_files as dl WHERE dl.receiverPath LIKE :receiver")
    fun getExistReceiverDownloadDevice(receiver: String): List<DownloadDeviceModel>

    /**
     * Inserts when no row has this loadingId yet, otherwise updates that row.
     */
    suspend fun updateOrInsert(download: DownloadCloudModel) {
        if (getCloudDownload(download.loadingId) == null) {
            insert(download)
        } else update(download)
    }

    /**
     * An insert failure is logged and not rethrown, so the caller gets no sign that the row was
     * not stored.
     */
    suspend fun updateOrInsert(upload: UploadCloudModel) {
        if (getCloudUpload(upload.loadingId) == null) {
            try {
                insert(upload)
            } catch (error: Exception) {
                Logger.tree.tag("LoadDao")
                Logger.tree.error(error, "upload error $upload")
            }
        } else update(upload)
    }

    suspend fun updateOrInsert(download: DownloadDeviceModel) {
        if (getDeviceDownload(download.loadingId) == null) {
            insert(download)
        } else update(download)
    }

    /**
     * Dispatches on the concrete type; any other LoadModel is ignored.
     */
    suspend fun updateOrInsert(load: LoadModel) {
        when (load) {
            is UploadCloudModel -> updateOrInsert(load)
            is DownloadCloudModel -> updateOrInsert(load)
            is DownloadDeviceModel -> updateOrInsert(load)
        }
    }

    /**
     * Nothing is deleted for other LoadModel implementations.
     */
    suspend fun delete(load: LoadModel) {
        when (load) {
            is UploadCloudModel -> delete(load)
            is DownloadCloudModel -> delete(load)
            is DownloadDeviceModel -> delete(load)
        }
    }

    /**
     * Looks for a stored download whose receiverPath contains this receiverName; "photo" also
     * matches "photo (1).jpg". Uploads always give null.
     */
    fun getExistReceiver(load: LoadModel): LoadModel? {
        val result: List<LoadModel> =
            when (load) {
                is DownloadCloudModel -> getExistReceiverDownloadCloud("%${load.receiverName}%")
                is DownloadDeviceModel -> getExistReceiverDownloadDevice("%${load.receiverName}%")
                else -> mutableListOf()
            }
        // Picks the greatest receiverName in string order, so from "photo" and "photo (1)" it
        // returns "photo (1)". Returns null when nothing matched.
        return result.maxByOrNull { it.receiverName }
    }

    /**
     * Puts every CANCELED cloud download back to CREATED with one update per row. Rows in other
     * states are left unchanged.
     */
    suspend fun resumeCloudDownloads() {
        getAllCloudDownloadsSync(LoadState.CANCELED).forEach {
            it.state = LoadState.CREATED
            update(it)
        }
    }

    /**
     * The query does not filter by deviceName, so this resets canceled downloads for all devices.
     */
    suspend fun resumeDeviceDownloads() {
        getAllDeviceDownloadsSync(LoadState.CANCELED).forEach {
            it.state = LoadState.CREATED
            update(it)
        }
    }

    suspend fun resumeCloudUploads() {
        getAllCloudUploadsSync(LoadState.CANCELED).forEach {
            it.state = LoadState.CREATED
            update(it)
        }
    }
}
