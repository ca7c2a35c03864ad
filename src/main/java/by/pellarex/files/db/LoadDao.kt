/*
 * Room data access for three load tables: cloud uploads, cloud downloads and device downloads.
 * Room generates the annotated methods, and the default methods build on them. Each updateOrInsert
 * looks a row up by loadingId and then inserts or updates it in one transaction. The LoadModel
 * overloads dispatch on the concrete type. Lists come back as LiveData, Flow or blocking lists
 * ordered by position, and device downloads are tied to a device through metadata.deviceSerial.
 */
package by.pellarex.files.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.log.Logger
import kotlinx.coroutines.flow.Flow

@Dao
interface LoadDao {

    /**
     * Only the upload insert replaces a row with the same key; the two other inserts keep Room's
     * default abort strategy, so a duplicate key there throws.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(download: UploadCloudModel)

    @Update
    fun update(download: UploadCloudModel)

    /**
     * Deletes go through the entity's primary key, so only the field values of the passed object
     * that form that key matter.
     */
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

    @Query("DELETE FROM cloud_upload")
    fun deleteAllCloudUploads()

    /**
     * Returns the number of deleted rows; with the default only FINISHED uploads go, and passing
     * listOf(FINISHED, FAILED) clears both.
     */
    @Query("DELETE FROM cloud_upload WHERE state IN (:state)")
    fun deleteAllCloudUploadsByState(state: Collection<LoadState> = listOf(LoadState.FINISHED)): Int

    @Query("DELETE FROM cloud_download")
    fun deleteAllCloudDownload()

    @Query("DELETE FROM cloud_download WHERE state IN (:state)")
    fun deleteAllCloudDownloadByState(state: Collection<LoadState> = listOf(LoadState.FINISHED)): Int

    /**
     * Removes every load for the given device serial, whatever its state.
     */
    @Query("DELETE FROM device_download WHERE loadingId IN (SELECT id FROM metadata WHERE deviceSerial = :devices)")
    fun deleteAllDeviceDownload(devices: String)

    /**
     * Both filters apply, so FINISHED rows of other devices and rows of this device in other
     * states stay.
     */
    @Query("DELETE FROM device_download WHERE state IN (:state) AND loadingId IN (SELECT id FROM metadata WHERE deviceSerial = :devices)")
    fun deleteAllDeviceDownloadByState(
        devices: String,
        state: Collection<LoadState> = listOf(LoadState.FINISHED)
    ): Int

    /**
     * A cloud download's loadingId is matched against cloud.cloudId, so it equals the cloud file's
     * id.
     */
    @Query("SELECT cloud.* FROM cloud, cloud_download as download WHERE download.loadingId = :loadingId AND cloud.cloudId = download.loadingId LIMIT 1")
    fun getCloudFile(loadingId: String): CloudFile

    /**
     * Here the device download's loadingId is compared with device.metadataDevice, so it holds the
     * metadata id.
     */
    @Query("SELECT device.* FROM device, device_download as download WHERE download.loadingId = :loadingId AND device.metadataDevice = download.loadingId LIMIT 1")
    fun getDeviceFile(loadingId: String): DeviceFile

    /**
     * Uploads have no id link to phone, so the phone row is found by equal sourcePath and
     * localUrl.
     */
    @Query("SELECT phone.* FROM phone, cloud_upload as download WHERE download.loadingId = :loadingId AND phone.localUrl = download.sourcePath LIMIT 1")
    fun getPhoneFile(loadingId: String): PhoneFile?

    @Query("SELECT * FROM metadata LEFT JOIN device ON metadata.id = device.metadataDevice LEFT JOIN cloud ON metadata.id = cloud.metadataCloud LEFT JOIN phone ON metadata.id = phone.metadataPhone WHERE metadata.id = :metadata GROUP BY metadata.id LIMIT 1")
    fun getFileModelByMetadata(metadata: String): FileModel

    /**
     * Two hops: download to cloud row by cloudId, then that row's metadataCloud to the metadata
     * row.
     */
    @Query("SELECT metadata.* FROM metadata WHERE metadata.id = (SELECT cloud.metadataCloud FROM cloud, cloud_download as download WHERE download.loadingId = :loadingId AND cloud.cloudId = download.loadingId LIMIT 1) LIMIT 1")
    fun getMetadataByCloudDownloadId(loadingId: String): FileMetadata

    /**
     * One hop is enough because the device download's loadingId is itself the metadata id.
     */
    @Query("SELECT metadata.* FROM metadata, device_download as download WHERE download.loadingId = :loadingId AND metadata.id = download.loadingId LIMIT 1")
    fun getMetadataByDeviceDownloadId(loadingId: String): FileMetadata

    /**
     * Upload to phone row by path, then phone.metadataPhone to the metadata row.
     */
    @Query("SELECT metadata.* FROM metadata WHERE metadata.id = (SELECT phone.metadataPhone FROM phone, cloud_upload as download WHERE download.loadingId = :loadingId AND phone.localUrl = download.sourcePath LIMIT 1) LIMIT 1")
    fun getMetadataByCloudUploadId(loadingId: String): FileMetadata

    /**
     * A null result is what tells updateOrInsert to insert rather than update.
     */
    @Query("SELECT * FROM cloud_download WHERE loadingId = :loadingId LIMIT 1")
    fun getCloudDownload(loadingId: String): DownloadCloudModel?

    @Query("SELECT * FROM device_download WHERE loadingId = :loadingId LIMIT 1")
    fun getDeviceDownload(loadingId: String): DownloadDeviceModel?

    @Query("SELECT * FROM cloud_upload WHERE loadingId = :loadingId LIMIT 1")
    fun getCloudUpload(loadingId: String): UploadCloudModel?

    @Query("SELECT download.* FROM device_download as download, metadata WHERE loadingId = metadata.id AND metadata.deviceSerial = :device ORDER BY position ASC")
    fun getDeviceDownloads(device: String): LiveData<List<DownloadDeviceModel>?>

    /**
     * Same query as getDeviceDownloads, emitted as a Flow that re-queries when the tables change.
     */
    @Query("SELECT download.* FROM device_download as download, metadata WHERE loadingId = metadata.id AND metadata.deviceSerial = :device ORDER BY position ASC")
    fun getDeviceDownloadsFlow(device: String): Flow<List<DownloadDeviceModel>>

    @Query("SELECT * FROM cloud_download ORDER BY position ASC")
    fun getCloudDownloads(): LiveData<List<DownloadCloudModel>?>

    @Query("SELECT * FROM cloud_upload ORDER BY position ASC")
    fun getAllCloudUploads(): LiveData<List<UploadCloudModel>?>

    @Query("SELECT * FROM cloud_upload ORDER BY position ASC")
    fun getAllCloudUploadsFlow(): Flow<List<UploadCloudModel>>

    /**
     * A blocking snapshot of every upload; resumeCloudUploads filters it by state in memory.
     */
    @Query("SELECT * FROM cloud_upload ORDER BY position ASC")
    fun getAllCloudUploadsSync(): MutableList<UploadCloudModel>

    @Query("SELECT * FROM cloud_upload WHERE state IN (:state) ORDER BY position ASC")
    fun getAllCloudUploadsSync(vararg state: LoadState): List<DownloadCloudModel>

    @Query("SELECT download.* FROM device_download as download, metadata WHERE loadingId = metadata.id AND metadata.deviceSerial = :device ORDER BY position ASC")
    fun getAllDeviceDownloadsSync(device: String): List<DownloadDeviceModel>

    /**
     * No device filter, so rows of all devices in the given states come back.
     */
    @Query("SELECT * FROM device_download WHERE state IN (:state) ORDER BY position ASC")
    fun getAllDeviceDownloadsSync(vararg state: LoadState): List<DownloadDeviceModel>

    @Query("SELECT download.* FROM device_download as download, metadata WHERE download.state in (:state) AND loadingId = metadata.id AND metadata.deviceSerial = :device ORDER BY position ASC")
    fun getAllDeviceDownloadsByStateSync(
        device: String,
        vararg state: LoadState
    ): List<DownloadDeviceModel>

    @Query("SELECT * FROM cloud_download ORDER BY position ASC")
    fun getAllCloudDownloads(): LiveData<List<DownloadCloudModel>?>

    @Query("SELECT * FROM cloud_download ORDER BY position ASC")
    fun getAllCloudDownloadsFlow(): Flow<List<DownloadCloudModel>>

    @Query("SELECT * FROM cloud_download ORDER BY position ASC")
    fun getAllCloudDownloadsSync(): MutableList<DownloadCloudModel>

    @Query("SELECT * FROM cloud_download WHERE state IN (:state) ORDER BY position ASC")
    fun getAllCloudDownloadsSync(vararg state: LoadState): List<DownloadCloudModel>

    /**
     * Takes a LIKE pattern; the caller adds the wildcards, as getExistReceiver does.
     */
    @Query("SELECT * FROM cloud_download WHERE receiverPath LIKE :receiver ")
    fun getExistReceiverDownloadCloud(receiver: String): List<DownloadCloudModel>

    @Query("SELECT * FROM device_download WHERE receiverPath LIKE :receiver ")
    fun getExistReceiverDownloadDevice(receiver: String): List<DownloadDeviceModel>

    /**
     * The transaction keeps the lookup and the write together, so no other write can land between
     * the null check and the insert.
     */
    @Transaction
    suspend fun updateOrInsert(download: DownloadCloudModel) {
        if (getCloudDownload(download.loadingId) == null) {
            insert(download)
        } else update(download)
    }

    @Transaction
    suspend fun updateOrInsert(upload: UploadCloudModel) {
        if (getCloudUpload(upload.loadingId) == null) {
            // Insert failures are logged and swallowed, so the caller gets no error and the row
            // may be missing afterwards.
            try {
                insert(upload)
            } catch (error: Exception) {
                // The tag is set right before the error is logged so that this entry carries it.
                Logger.tree.tag("LoadDao")
                Logger.tree.error(error, "upload error $upload")
            }
        } else update(upload)
    }

    @Transaction
    suspend fun updateOrInsert(download: DownloadDeviceModel) {
        if (getDeviceDownload(download.loadingId) == null) {
            insert(download)
        } else update(download)
    }

    @Transaction
    suspend fun updateOrInsert(load: LoadModel) {
        // A LoadModel of any other type matches no branch and is left untouched.
        when (load) {
            is UploadCloudModel -> updateOrInsert(load)
            is DownloadCloudModel -> updateOrInsert(load)
            is DownloadDeviceModel -> updateOrInsert(load)
        }
    }

    @Transaction
    suspend fun delete(load: LoadModel) {
        when (load) {
            is UploadCloudModel -> delete(load)
            is DownloadCloudModel -> delete(load)
            is DownloadDeviceModel -> delete(load)
        }
    }

    /**
     * Finds a stored load whose receiverPath contains this load's receiverName. For "photo", the
     * pattern "%photo%" matches ".../photo.jpg" and ".../photo (1).jpg", and the larger name
     * "photo (1)" wins. An upload always yields null.
     */
    fun getExistReceiver(load: LoadModel): LoadModel? {
        val result: List<LoadModel> =
            when (load) {
                is DownloadCloudModel -> getExistReceiverDownloadCloud("%${load.receiverName}%")
                is DownloadDeviceModel -> getExistReceiverDownloadDevice("%${load.receiverName}%")
                else -> mutableListOf()
            }
        // The largest receiverName wins by string order; an empty list gives null.
        return result.maxByOrNull { it.receiverName }
    }

    @Transaction
    suspend fun resumeCloudDownloads() {
        // CANCELED rows go back to CREATED in one transaction, so the whole batch is reset or none
        // of it is.
        getAllCloudDownloadsSync(LoadState.CANCELED).forEach {
            it.state = LoadState.CREATED
            update(it)
        }
    }

    /**
     * The query does not filter by deviceSerial, so this resets canceled downloads for all devices.
     */
    @Transaction
    suspend fun resumeDeviceDownloads() {
        getAllDeviceDownloadsSync(LoadState.CANCELED).forEach {
            it.state = LoadState.CREATED
            update(it)
        }
    }

    @Transaction
    suspend fun resumeCloudUploads() {
        // There is no state-filtered upload query in use here, so the full list is filtered in
        // memory before the reset.
        getAllCloudUploadsSync().filter { it.state == LoadState.CANCELED }.forEach {
            it.state = LoadState.CREATED
            update(it)
        }
    }
}
