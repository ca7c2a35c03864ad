package by.pellarex.devices.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * At most one pending state per user and device. Deleting the device_user row cascades here, so its
 * pending sync is removed.
 */
@Entity(
    tableName = "device_sync",
    primaryKeys = ["syncUserId", "syncDeviceSerial"],
    foreignKeys = [
        ForeignKey(
            entity = DeviceUserModel::class,
            parentColumns = arrayOf("userId", "deviceSerial"),
            childColumns = arrayOf("syncUserId", "syncDeviceSerial"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["syncUserId", "syncDeviceSerial"], unique = true), Index(value = ["state"])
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
