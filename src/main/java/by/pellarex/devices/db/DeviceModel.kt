/*
 * Room entity for a known physical device, keyed by serial. Its sku matches a catalog row only by
 * value, since no foreign key is declared, and the sku index speeds up that lookup. Device rows
 * default to type REAL, while catalog rows default to VIRTUAL.
 */
package by.pellarex.devices.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.TypeConverters
import by.pellarex.devices.db.DeviceView.DeviceType

@Entity(
    tableName = "device", primaryKeys = ["serial"],
    indices = [Index(value = ["serial"], unique = true), Index(value = ["sku"])]
)
@TypeConverters(value = [DeviceTypeConverter::class])
data class DeviceModel(
    @ColumnInfo(name = "serial")
    val serial: String,
    @ColumnInfo(name = "sku")
    val sku: String,
    @ColumnInfo(name = "softwareVersion")
    val softwareVersion: String,
    @ColumnInfo(name = "hardwareVersion")
    val hardwareVersion: String,
    @ColumnInfo(name = "apiVersion")
    val apiVersion: String,
    @ColumnInfo(name = "magnification")
    val magnification: String,
    @ColumnInfo(name = "type")
    val type: DeviceType = DeviceType.REAL
)
