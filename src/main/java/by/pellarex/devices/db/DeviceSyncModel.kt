package by.pellarex.devices.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * At most one pending state per user and device. Deleting or rekeying the userDevices row cascades
 * here, so its pending sync is removed or moved.
 */
@Entity(
    tableName = "deviceSync",
    primaryKeys = ["syncUserId", "syncDeviceSerial"],
    foreignKeys = [
        ForeignKey(
            entity = DeviceUserModel::class,
            parentColumns = arrayOf("userId", "deviceSerial"),
            childColumns = arrayOf("syncUserId", "syncDeviceSerial"),
            onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class DeviceSyncModel(
    @ColumnInfo(name = "syncUserId")
    val syncUserId: String,
    @ColumnInfo(name = "syncDeviceSerial")
    val syncDeviceSerial: String,
    @ColumnInfo(name = "state")
    var state: SyncState
) {

    enum class SyncState {
        UPDATE,
        DELETE
    }
}
