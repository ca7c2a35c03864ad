/*
 * Room DAO for devices, per-user device links, sync records, firmware and the device catalog.
 * Reads come as one-shot suspend calls, LiveData or Flow, mostly over device_info_view ordered
 * newest connection first. Writes to devices and links go through insertOrUpdateImpl, which
 * upserts the device, then the user link, then marks the device's sync record UPDATE.
 * delete(DeviceView) only marks the sync record DELETE, and clearSync later removes the sync
 * record or the device row. Catalog rows are upserted by sku.
 */
package by.pellarex.devices.db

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

/**
 * Logger tag used by insertOrUpdateImpl.
 */
private const val TAG = "DeviceDao"

@Dao
interface DeviceDao {
    @Transaction
    @Query("SELECT DISTINCT * FROM device WHERE serial = :deviceSerial")
    abstract suspend fun getDeviceModel(deviceSerial: String): DeviceModel?

    @Query("SELECT DISTINCT * FROM device_user WHERE userId = :userId AND ssid = :ssid LIMIT 1")
    abstract suspend fun getDeviceModelBySSID(userId: String, ssid: String): DeviceUserModel?

    @Transaction
    @Query("SELECT DISTINCT * FROM device_user WHERE userId = :userId AND deviceSerial = :deviceSerial")
    abstract suspend fun getDeviceUser(deviceSerial: String, userId: String): DeviceUserModel?

    @Transaction
    @Query("SELECT DISTINCT * FROM device_user WHERE userId = :userId AND deviceSerial = :deviceSerial")
    abstract suspend fun getDeviceUserModel(userId: String, deviceSerial: String): DeviceUserModel?

    @Transaction
    @Query("SELECT DISTINCT * FROM device_sync WHERE syncDeviceSerial = :deviceSerial AND syncUserId =:userId")
    abstract suspend fun getDeviceSync(deviceSerial: String, userId: String): DeviceSyncModel?

    @Transaction
    @Query("SELECT DISTINCT * FROM device_sync WHERE syncDeviceSerial = :deviceSerial")
    abstract suspend fun getDeviceSync(deviceSerial: String): DeviceSyncModel?

    @Transaction
    @Query("SELECT DISTINCT * FROM device_catalog WHERE sku = :sku")
    abstract suspend fun getDeviceCatalog(sku: String): DeviceCatalogModel?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(model: DeviceModel)

    /**
     * IGNORE makes an insert with an existing key do nothing, so the upsert helpers below check
     * for a row first and call update when one exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(model: DeviceUserModel)

    /**
     * REPLACE overwrites any firmware row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(model: FirmwareModel)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(model: DeviceSyncModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(model: DeviceCatalogModel)

    @Delete
    abstract suspend fun delete(model: DeviceModel)

    @Delete
    abstract suspend fun delete(model: DeviceSyncModel)

    @Delete
    abstract suspend fun delete(model: DeviceCatalogModel)

    @Update
    abstract suspend fun update(model: DeviceModel)

    @Update
    abstract suspend fun update(model: DeviceUserModel)

    @Update
    abstract suspend fun update(model: FirmwareModel)

    @Update
    abstract suspend fun update(model: DeviceSyncModel)

    @Update
    abstract suspend fun update(model: DeviceCatalogModel)

    @Delete
    abstract suspend fun delete(model: FirmwareModel)

    /**
     * Emits null while the user has no rows, otherwise the single row with the latest
     * connectionDate.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM device_info_view WHERE userId=:userId ORDER BY connectionDate DESC LIMIT 1")
    abstract fun getLastConnection(userId: String): LiveData<DeviceView?>

    /**
     * The query has no LIMIT, but the return type holds one row, so Room keeps the first one,
     * which is the most recent connection.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM device_info_view WHERE userId=:userId AND deviceSerial = :deviceSerial ORDER BY connectionDate DESC")
    abstract fun getDeviceBySerial(userId: String, deviceSerial: String): LiveData<DeviceView?>

    /**
     * Ranks versions by their first three dot-separated numbers rather than as text. Appending '.'
     * gives instr a dot even when there is none. For "1.10.2", the first key is 1 and the text
     * after the first dot is "10.2.", giving 10. For "1.9.5" the second key is 9, so 1.10.2 wins
     * where text order would pick 1.9.5. A missing part such as "3" gives '' and casts to 0.
     */
    @Transaction
    @Query("SELECT * FROM firmware WHERE deviceFwSerial = :deviceSerial  ORDER BY " +
            "CAST(version AS INTEGER) DESC, " +
            "CAST(substr(version || '.', instr(version || '.', '.') + 1) AS INTEGER) DESC, " +
            "CAST(substr(substr(version || '.', instr(version || '.', '.') + 1), instr(substr(version || '.', instr(version || '.', '.') + 1), '.') + 1) AS INTEGER) DESC, " +
            "version DESC LIMIT 1")
    abstract suspend fun getDeviceFirmware(deviceSerial: String): FirmwareModel?

    @Transaction
    @Query("SELECT DISTINCT * FROM device_info_view  WHERE userId=:userId  ORDER BY connectionDate DESC")
    abstract fun getAllDevices(userId: String): LiveData<List<DeviceView>>

    /**
     * Not filtered by user, so it returns every user's devices.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM device_info_view   ORDER BY connectionDate DESC")
    abstract fun getSortedAllDevicesFlow(): Flow<List<DeviceView>>

    @Transaction
    @Query("SELECT DISTINCT * FROM device_info_view WHERE userId=:userId ORDER BY connectionDate DESC")
    abstract fun getAllDevicesFlow(userId: String): Flow<List<DeviceView>>

    /**
     * Columns of device_info_view are mapped onto DeviceModel; only rows with autoConnect = 1 are
     * returned.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM device_info_view WHERE userId=:userId AND autoConnect = 1 ORDER BY connectionDate DESC")
    abstract fun getAllDevicesAutoUpdateFlow(userId: String): Flow<List<DeviceModel>>

    @Transaction
    @Query("SELECT DISTINCT * FROM device_catalog")
    abstract fun getDeviceCatalogFlow(): Flow<List<DeviceCatalogModel>>

    @Transaction
    @Query("SELECT * FROM device_info_view WHERE userId=:userId AND sku =:sku ORDER BY connectionDate DESC")
    abstract suspend fun getUserDevicesBySku(userId: String, sku: String): List<DeviceView>

    @Transaction
    @Query("SELECT DISTINCT * FROM device_info_view WHERE userId=:userId  ORDER BY connectionDate DESC")
    abstract suspend fun getAllDevicesSync(userId: String): List<DeviceView>

    @Transaction
    @Query("SELECT * FROM device_sync_view WHERE state =:state")
    abstract suspend fun getAllDevicesSyncView(state: DeviceSyncModel.SyncState): List<DeviceSyncView>

    /**
     * Matches the version string exactly, with no numeric comparison.
     */
    @Query("SELECT * FROM firmware WHERE deviceFwSerial = :deviceSerial AND version =:version LIMIT 1")
    abstract suspend fun getFirmwareByVersion(deviceSerial: String, version: String): FirmwareModel?

    @Transaction
    @Query("SELECT DISTINCT * FROM device_catalog WHERE type in (:types) ORDER BY type DESC")
    abstract fun getCatalogDevices(types: Collection<DeviceView.DeviceType>): LiveData<List<DeviceCatalogModel>>

    @Query("DELETE FROM device_catalog WHERE sku in (:sku)")
    abstract suspend fun deleteFromCatalog(sku: String)

    /**
     * Removes the sync records for this serial for every user.
     */
    @Query("DELETE FROM device_sync WHERE syncDeviceSerial =:deviceSerial")
    abstract suspend fun deleteBySerial(deviceSerial: String)

    /**
     * The existence check looks up the serial for any user, but the record written carries
     * device.user's ids. No device or link row is deleted here.
     */
    @Transaction
    suspend fun delete(device: DeviceView) {
        val deviceSyncDao = getDeviceSync(device.deviceSerial)
        if (deviceSyncDao != null)
            update(DeviceSyncModel(device.user.userId, device.user.deviceSerial, DeviceSyncModel.SyncState.DELETE))
        else
            insert(DeviceSyncModel(device.user.userId, device.user.deviceSerial, DeviceSyncModel.SyncState.DELETE))

    }

    /**
     * For any state other than DELETE, the device's sync record is removed. For DELETE, the device
     * row itself is removed and the sync record is not touched here. A missing row is skipped.
     */
    suspend fun clearSync(state: DeviceSyncModel.SyncState, deviceSerial: String) {
        if (state != DeviceSyncModel.SyncState.DELETE) {
            val syncDevice = getDeviceSync(deviceSerial)
            syncDevice?.let {
                delete(syncDevice)
            }
        } else {
            val syncDevice = getDeviceModel(deviceSerial)
            syncDevice?.let {
                delete(syncDevice)
            }
        }
    }

    /**
     * Each serial is handled by a separate clearSync call; an empty list does nothing.
     */
    suspend fun clearSync(state: DeviceSyncModel.SyncState, sync: List<String>) {
        sync.forEach {
            clearSync(state, it)
        }
    }

    @Transaction
    @Query("DELETE  FROM device_catalog")
    abstract suspend fun clearCatalog()

    /**
     * Returns false when no link matches this user and ssid.
     */
    suspend fun isAutoConnectEnabled(userId: String, ssid: String): Boolean {
        val model = getDeviceModelBySSID(userId, ssid)
        return model?.autoConnect ?: false
    }

    /**
     * All items are written in one transaction, each upserted by sku.
     */
    @Transaction
    suspend fun insertCatalog(devices: List<DeviceCatalogModel>) {
        devices.forEach { insertOrUpdate(it) }
    }

    @Transaction
    suspend fun insertOrUpdate(device: DeviceCatalogModel) {
        val deviceCatalog = getDeviceCatalog(device.sku)
        when (deviceCatalog != null) {
            true -> update(device)
            false -> insert(device)
        }
    }

    /**
     * Passes force = false, so existing links are never dropped first.
     */
    suspend fun insertOrUpdate(device: DeviceModel, userDevice: DeviceUserModel) =
        insertOrUpdate(listOf(device to userDevice), false)

    /**
     * @param force drop a user's device links first when none of that user's devices has a sync record
     */
    @Suppress("SENSELESS_COMPARISON")
    @Transaction
    open suspend fun insertOrUpdate(devices: List<Pair<DeviceModel, DeviceUserModel>>, force: Boolean) {
        if (force) {
            // Groups the incoming pairs by userId.
            val deviceDelete = mutableMapOf<String, MutableList<Pair<DeviceModel, DeviceUserModel>>>()

            devices.forEach {
                deviceDelete.getOrPut(it.second.userId) { mutableListOf() }.add(it)
            }
            deviceDelete.forEach { user ->
                if (user.value.find { getDeviceSync(it.second.deviceSerial, it.second.userId) != null } == null)
                    deleteByUser(user.key)
            }

        }
        // Every pair is then upserted, which restores the links of any user that was just cleared.
        devices.forEach {
            insertOrUpdateImpl(it.first, it.second)
        }
    }

    @Query("DELETE FROM device_user WHERE userId =:userId")
    abstract suspend fun deleteByUser(userId: String)

    /**
     * Logs the call, then upserts the device by serial, then the user link, then sets the sync
     * state to UPDATE.
     */
    suspend fun insertOrUpdateImpl(device: DeviceModel, userDevice: DeviceUserModel) {
        Logger.tag(TAG)
        Logger.debug("insertOrUpdate userId: ${userDevice.userId}; device: $device")
        val deviceDao = getDeviceModel(device.serial)
        if (deviceDao != null) {
            update(device)
        } else
            insert(device)

        // Argument order here is serial first, then userId.
        val user = getDeviceUser(userDevice.deviceSerial, userDevice.userId)

        user?.also {
            update(userDevice)
        } ?: insert(userDevice)

        // Ids come from the stored link when there is one, otherwise from the incoming link.
        val user2 = user ?: userDevice

        // Looks up the sync record by serial alone, so a record belonging to another user also
        // leads to an update.
        val syncDevice = getDeviceSync(user2.deviceSerial)
        syncDevice?.also {
            update(DeviceSyncModel(user2.userId, user2.deviceSerial, DeviceSyncModel.SyncState.UPDATE))
        } ?: try {
            insert(DeviceSyncModel(user2.userId, user2.deviceSerial, DeviceSyncModel.SyncState.UPDATE))
        } catch (e: Exception) {
            Logger.tag(TAG)
            Logger.error(e, user2.toString())
        }
    }


    /**
     * Loads the whole catalog once and matches by sku in memory. Catalog rows that are missing
     * from newCatalog are kept.
     */
    @Transaction
    open suspend fun updateCatalog(newCatalog: List<DeviceCatalogModel>) {
        val catalog = getDeviceCatalog()
        newCatalog.forEach { deviceCatalogDao ->
            if (catalog.any { it.sku == deviceCatalogDao.sku })
                update(deviceCatalogDao)
            else
                insert(deviceCatalogDao)
        }
    }

    @Transaction
    @Query("SELECT DISTINCT * FROM device_catalog")
    abstract suspend fun getDeviceCatalog(): List<DeviceCatalogModel>
}
