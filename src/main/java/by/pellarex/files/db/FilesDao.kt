/*
 * Keeps phone, cloud and device file rows in Room, each linked to a shared metadata row, and reads
 * them back through the phone_file, cloud_file and device_file views for display. Every list view
 * interleaves real rows with one synthetic DELIMITER row per delimiterDate, newest first. The
 * composite updateOrInsert methods look a row up by its key and then insert or update it. The
 * batch variants write metadata first, can then delete stored rows missing from the incoming list,
 * and finally upsert each file, all in one transaction. deleteAllUnknown later removes metadata
 * that no phone, cloud or device row points to.
 */
package by.pellarex.files.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import app.log.Logger
import app.paging.repo.AppDatabase
import java.util.Date

@Dao
interface FilesDao: AppDatabase {
    @Query("SELECT * FROM metadata WHERE id = :id LIMIT 1")
    fun getFileMetadata(id: String): FileMetadata?

    @Query("SELECT deviceSerial FROM metadata GROUP BY deviceSerial")
    fun getAllDevices(): List<String>

    /**
     * The caller supplies the whole SQL, and its result columns must map onto FileModel for Room
     * to build the paged rows.
     */
    @RawQuery
    fun getRaw(rawSQL: SupportSQLiteQuery): DataSource.Factory<Int, FileModel>

    @RawQuery
    fun getRawSync(rawSQL: SupportSQLiteQuery): List<FileModel>

    @Query("SELECT * FROM phone WHERE localUrl = :localUrl LIMIT 1")
    suspend fun getPhoneFile(localUrl: String): PhoneFile?

    @Query("SELECT * FROM phone_cloud_file where localUrl = :path limit 1")
    suspend fun getPhoneCloudFileByLocalPath(path: String): FileModel?

    @Query("SELECT * FROM phone_cloud_file where id = :id limit 1")
    suspend fun getPhoneCloudFileById(id: String): FileModel?

    @Query("SELECT * FROM phone WHERE metadataPhone = :metadata LIMIT 1")
    suspend fun getPhoneFileByMetadata(metadata: String): PhoneFile?

    @Query("SELECT * FROM cloud WHERE cloudId = :id LIMIT 1")
    fun getCloudFile(id: String): CloudFile?

    @Query("SELECT * FROM cloud WHERE metadataCloud = :metadataCloud LIMIT 1")
    fun getCloudFileByMetadata(metadataCloud: String): CloudFile?

    @Query("SELECT * FROM cloud WHERE cloudUrl = :cloudUrl LIMIT 1")
    fun getCloudFileByCloudUrl(cloudUrl: String): CloudFile?

    @Query("SELECT * FROM device WHERE metadataDevice = :metadata LIMIT 1")
    fun getDeviceFile(metadata: String): DeviceFile?

    @Query("SELECT * FROM device WHERE metadataDevice = :metadata LIMIT 1")
    fun getDeviceFileByMetadata(metadata: String): DeviceFile?

    @Query("SELECT * FROM device_file WHERE metadataDevice = :metadata LIMIT 1")
    fun getDeviceFileModel(metadata: String): FileModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(metadata: FileMetadata)

    /**
     * With no conflict strategy Room uses ABORT, so inserting a row whose key already exists
     * throws; the updateOrInsert methods check for an existing row before calling this.
     */
    @Insert
    suspend fun insert(file: DeviceFile)

    @Insert
    fun insert(file: CloudFile)

    @Insert
    fun insert(file: PhoneFile)

    @Update
    fun update(file: CloudFile)

    @Delete
    suspend fun delete(file: DeviceFile)

    /**
     * Returns the number of rows removed, which is 0 when no matching row was stored.
     */
    @Delete
    fun delete(file: CloudFile): Int

    /**
     * The argument is a LIKE pattern, so callers append % to match a whole prefix, and any % or _
     * inside the path also acts as a wildcard.
     */
    @Query("DELETE FROM phone WHERE phone.localUrl LIKE :path")
    fun delete(path: String): Int

    @Delete
    suspend fun delete(metadata: FileMetadata)

    /**
     * The delete and the re-insert run in one transaction, so a reader never sees the file under
     * both names or under neither.
     */
    @Transaction
    suspend fun rename(file: PhoneFile, newName: String) {
        delete(file)
        insert(file.copy(localUrl = newName))
    }

    @Query("UPDATE phone SET isNew = 0 WHERE phone.localUrl = :localUrl")
    fun updateNew(localUrl: String)

    @Query("UPDATE phone SET isNew = 0 WHERE phone.isNew = 1")
    fun updateNew()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(metadata: FileMetadata)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(file: DeviceFile)

    /**
     * Goes through the column-wise UPDATE, which matches on localUrl and never changes it; moving
     * a file to a new localUrl needs rename.
     */
    @Transaction
    fun update(file: PhoneFile) {
        update(file.localUrl, file.downloadedAt, file.md5, file.metadataPhone, file.fileDuration, file.isNew)
    }

    @Delete
    fun delete(file: PhoneFile)

    @Query("DELETE FROM phone")
    fun deleteAllPhone()

    @Query("DELETE FROM cloud")
    suspend fun deleteAllCloud()

    @Query("DELETE FROM device")
    suspend fun deleteAllDevice()

    /**
     * The IS NOT NULL filters matter because NOT IN against a subquery that yields a NULL is never
     * true, which would make this delete nothing.
     */
    @Query("DELETE FROM metadata WHERE metadata.id NOT IN (SELECT phone.metadataPhone FROM phone WHERE phone.metadataPhone IS NOT NULL UNION SELECT cloud.metadataCloud FROM cloud WHERE cloud.metadataCloud IS NOT NULL UNION SELECT device.metadataDevice FROM device WHERE device.metadataDevice IS NOT NULL )")
    suspend fun deleteAllUnknown()

    /**
     * Only these five columns change; any other phone column keeps its stored value.
     */
    @Query("UPDATE phone SET downloadedAt=:downloadedAt, md5=:md5, metadataPhone=:metadataPhone, fileDuration=:fileDuration, isNew=:isNew WHERE localUrl=:localUrl")
    fun update(localUrl: String, downloadedAt: Date, md5: String, metadataPhone: String, fileDuration: Long, isNew: Boolean)

    //#region views
    @Query("SELECT * FROM (SELECT *  FROM cloud_file WHERE deviceSerial IN (:devices)     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,     null, null, null, null, null, null  FROM cloud_file WHERE deviceSerial IN (:devices) GROUP BY delimiterDate) ORDER BY date DESC")
    fun getAllCloudFilesView(devices: Collection<String> = getAllDevices()): List<FileModel>

    /**
     * Rows of the phone_file view plus one DELIMITER row per day. The default device list is read
     * at call time, and an empty collection returns nothing.
     */
    @Query("SELECT * FROM (SELECT *  FROM phone_file WHERE deviceSerial IN (:devices)     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,    null, null, null, null, null, null  FROM phone_file WHERE deviceSerial IN (:devices) GROUP BY delimiterDate) ORDER BY date DESC")
    suspend fun getAllPhoneFilesView(devices: Collection<String> = getAllDevices()): List<FileModel>

    /**
     * The second SELECT adds one row per delimiterDate, holding count(id) for that day and the
     * DELIMITER markers. Its null padding must match the view's column count, so a new view column
     * needs one more null here. UNION drops duplicate rows, and the device list is read again on
     * each call unless one is passed.
     */
    @Query("SELECT * FROM (SELECT *  FROM device_file WHERE deviceSerial IN (:devices)     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,    null, null, null, null, null, null  FROM device_file WHERE deviceSerial IN (:devices) GROUP BY delimiterDate) ORDER BY date DESC")
    fun getAllDeviceFilesView(devices: Collection<String> = getAllDevices()): List<FileModel>

    /**
     * Both halves of the UNION apply the same type and device filters, so each delimiter's count
     * matches the rows the page actually shows.
     */
    @Query("SELECT * FROM (SELECT *  FROM cloud_file WHERE type IN (:types) AND deviceSerial IN (:devices)     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,    null, null, null, null, null, null  FROM cloud_file WHERE type IN (:types) AND deviceSerial IN (:devices) GROUP BY delimiterDate) ORDER BY date DESC")
    fun getCloudFilesView(types: Collection<FileType>, devices: Collection<String> = getAllDevices()): DataSource.Factory<Int, FileModel>

    /**
     * Paged phone variant: the DataSource.Factory lets the paging library load the delimited list
     * in pages.
     */
    @Query("SELECT * FROM (SELECT *  FROM phone_file WHERE type IN (:types) AND deviceSerial IN (:devices)     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,    null, null, null, null, null, null  FROM phone_file WHERE type IN (:types) AND deviceSerial IN (:devices) GROUP BY delimiterDate) ORDER BY date DESC")
    fun getPhoneFilesView(types: Collection<FileType>, devices: Collection<String> = getAllDevices()): DataSource.Factory<Int, FileModel>

    /**
     * Only a device row is required; phone and cloud columns of the view may be NULL.
     */
    @Query("SELECT * FROM (SELECT *  FROM device_file WHERE type IN (:types) AND deviceSerial IN (:devices)     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,    null, null, null, null, null, null  FROM device_file WHERE type IN (:types) AND deviceSerial IN (:devices) GROUP BY delimiterDate) ORDER BY date DESC")
    fun getDeviceFilesView(types: Collection<FileType>, devices: Collection<String> = getAllDevices()): DataSource.Factory<Int, FileModel>

    /**
     * Returns only rows whose isNew flag is already cleared, under a LIKE pattern such as "dir%".
     */
    @Query("SELECT * FROM phone WHERE phone.localUrl LIKE :path AND isNew = 0")
    suspend fun getAllOldPhone(path: String): List<PhoneFile>

    @Query("SELECT * FROM phone")
    suspend fun getAllPhone(): List<PhoneFile>

    /**
     * Matches on the metadata's serial and path pattern; an empty serial list returns no rows.
     */
    @Query("SELECT * FROM device WHERE device.metadataDevice IN (SELECT metadata.id FROM metadata WHERE metadata.deviceSerial IN (:serials) AND metadata.path LIKE :dir)")
    suspend fun getDeviceDir(dir: String, serials: List<String>): List<DeviceFile>

    @Query("SELECT * FROM cloud WHERE cloudName = :name LIMIT 1")
    fun getCloudFileByName(name: String): CloudFile?

    @Query("SELECT * FROM cloud")
    suspend fun getAllCloud(): List<CloudFile>

    /**
     * Same serial filter as getDeviceDir but for every path.
     */
    @Query("SELECT * FROM device WHERE device.metadataDevice IN (SELECT metadata.id FROM metadata WHERE metadata.deviceSerial IN (:serials))")
    suspend fun getAllDevice(serials: List<String>): List<DeviceFile>

    /**
     * Each half of the pair is null when its name is null, otherwise whether a row exists. The
     * phone name is looked up by localUrl and the cloud name by cloudName, so ("a.mp4", null)
     * gives (true, null) when that phone row exists.
     */
    @Transaction
    suspend fun findFilesWithNames(phoneName: String?, cloudName: String?) =
            phoneName?.let { getPhoneFile(it) != null } to
            cloudName?.let { getCloudFileByName(it) != null }
    //#endregion views

    //#region update or insert composite
    @Transaction
    suspend fun updateOrInsert(file: FileMetadata) {
        // An existing id is updated in place; only a missing id is inserted.
        if(getFileMetadata(file.id) == null) insert(file) else update(file)
    }

    /**
     * All items share one transaction, so a failure part-way rolls back every earlier upsert in
     * the list.
     */
    @Transaction
    suspend fun updateOrInsertMetadata(files: List<FileMetadata>) {
        files.forEach {
            updateOrInsert(it)
        }
    }

    @Transaction
    suspend fun updateOrInsertCloudFiles(metadata: List<FileMetadata>, files: List<CloudFile>, force: Boolean) {
        // Metadata is written before the file rows that refer to it.
        metadata.forEach {updateOrInsert(it)}
        // With force, the incoming list is treated as the full cloud contents. For example, stored
        // A and B with files [B, C] deletes A, updates B and inserts C. Rows are compared with
        // equals, so a stored row that differs from its incoming copy in any compared field also
        // counts as missing.
        if(force)
            getAllCloud().forEach {
                if(files.contains(it).not()) delete(it)
            }
        files.forEach {
            updateOrInsert(it)
        }
    }

    @Transaction
    suspend fun updateOrInsertDeviceCatalog(dir: String, metadata: List<FileMetadata>) {
        metadata.forEach {updateOrInsert(it) }
        // Builds the expected device rows for the directory straight from the metadata just
        // written.
        val files = metadata.map { DeviceFile(it.path, it.size, it.date, it.id) }
        // Serials are read back from the stored metadata; entries whose lookup fails add no
        // serial, and an empty list deletes nothing below.
        val serials = metadata.mapNotNull { getFileMetadata(it.id)?.deviceSerial }
        // Removes stored rows under the dir prefix on those serials that are absent from the new
        // listing, before the remaining ones are upserted.
        getDeviceDir("$dir%", serials).filter { it !in files }.forEach { delete(it) }
        files.forEach { updateOrInsert(it) }
    }

    @Transaction
    suspend fun updateOrInsertDeviceFiles(metadata: List<FileMetadata>, files: List<DeviceFile>, force: Boolean) {
        metadata.forEach {updateOrInsert(it)}
        if(force) {
            // Only the serials of the incoming files are cleaned, so devices not in this batch
            // keep their rows; an empty files list deletes nothing.
            val serials = files.mapNotNull { getFileMetadata(it.metadataDevice)?.deviceSerial }
            getAllDevice(serials).forEach { if(it !in files) delete(it) }
        }
        files.forEach { updateOrInsert(it) }
    }

    @Transaction
    suspend fun updateOrInsert(file: DeviceFile) {
        // The existence check is keyed on metadataDevice.
        if(getDeviceFile(file.metadataDevice) == null)
            insert(file)
        else
            update(file)
    }

    @Transaction
    suspend fun updateOrInsert(file: PhoneFile) {
        val oldFile = getPhoneFile(file.localUrl)
        val existInDevice = getDeviceFileByMetadata(file.metadataPhone) != null
        val existInCloud = getCloudFileByMetadata(file.metadataPhone) != null
        // A file stays new only if the incoming flag is set, a device row shares its metadata and
        // no cloud row does yet. For example, isNew=true with a device row and no cloud row gives
        // true, while an existing cloud row gives false.
        val isNew = file.isNew && existInDevice && !existInCloud
        val logger = Logger.instance
        logger.setTag("updateOrInsert")
        logger.log("device: $existInDevice; cloud: $existInCloud; phone: ${oldFile?.isNew}; source: ${file.isNew}")
        // The computed flag is used on both paths, so the stored isNew never takes the incoming
        // flag as-is.
        if(oldFile == null)
            insert(file.copy(isNew = isNew))
        else
            update(file.localUrl, file.downloadedAt, file.md5, file.metadataPhone, file.fileDuration, isNew)
    }

    @Transaction
    suspend fun updateOrInsertPhone(files: List<PhoneFile>, deletePath: String = "") {
        // An empty deletePath, the default, skips the prefix cleanup and only upserts.
        if(deletePath.isNotEmpty()) {
            // Stored files under the prefix that were already marked not new pass that state on to
            // the matching incoming files. This must run before the prefix delete below, which
            // removes those rows.
            getAllOldPhone("$deletePath%").forEach { file ->
                files.firstOrNull { it.localUrl == file.localUrl }?.apply {
                    // This changes the caller's PhoneFile objects directly.
                    isNew = false
                }
            }
            // Every phone row under the prefix is removed, so the upserts that follow insert fresh
            // rows.
            delete("$deletePath%")
        }
        files.forEach { updateOrInsert(it) }
    }

    fun updateOrInsert(file: CloudFile) {
        Logger.instance.log("FilesDao", "updateOrInsert invoked, cloudId: ${file.cloudId}, cloudUrl: ${file.cloudUrl}")
        // Existence is decided by cloudId; a row found only by cloudUrl or name still leads to an
        // insert.
        if (getCloudFile(file.cloudId) == null)
            insert(file)
        else
            update(file)
    }
    //#endregion update or insert
}
