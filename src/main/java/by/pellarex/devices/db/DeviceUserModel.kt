/*
 * Room entity that links a user to a device serial, with that user's last connection date, an
 * optional ssid, and flags for auto-connect and automatic firmware download. Deleting the device
 * cascades to these rows and, through device_sync's own cascade, to their pending syncs.
 */
package by.pellarex.devices.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.util.Date

/**
 * One row per user and device pair. It is the parent of device_sync rows.
 */
@Entity(
    tableName = "device_user", primaryKeys = ["userId", "deviceSerial"],
    foreignKeys = [
        ForeignKey(
            entity = DeviceModel::class,
            parentColumns = ["serial"], childColumns = ["deviceSerial"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["deviceSerial", "userId"], unique = true),
        Index(value = ["connectionDate"]), Index(value = ["ssid"])
    ]
)
/**
 * The unique index in reverse order lets queries by deviceSerial alone use an index.
 */
data class DeviceUserModel(
    @ColumnInfo(name = "userId")
    val userId: String,
    @ColumnInfo(name = "deviceSerial")
    val deviceSerial: String,
    @ColumnInfo(name = "connectionDate")
    val connectionDate: Date,
    @ColumnInfo(name = "ssid")
    val ssid: String?,
    @ColumnInfo(name = "autoConnect")
    val autoConnect: Boolean,
    @ColumnInfo(name = "autoDownloadFirmware")
    val autoDownloadFirmware: Boolean
)
