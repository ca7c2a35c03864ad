package by.pellarex.devices.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * One row per user and device pair. It is the parent of deviceSync rows.
 */
@Entity(tableName = "userDevices", primaryKeys = ["userId", "deviceSerial"])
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
