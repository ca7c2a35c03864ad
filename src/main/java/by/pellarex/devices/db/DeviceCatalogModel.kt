/*
 * Room entity for the device_catalog table, holding one product per sku with its name, brand,
 * description, image locations and support flag. The type column is stored by enum name and
 * defaults to VIRTUAL.
 */
package by.pellarex.devices.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.TypeConverters
import by.pellarex.devices.db.DeviceView.DeviceType

/**
 * sku is the primary key and also has a unique index, so a second row with the same sku conflicts
 * on insert.
 */
@Entity(tableName = "device_catalog", primaryKeys = ["sku"], indices = [Index(value = ["sku"], unique = true)])
@TypeConverters(value = [DeviceTypeConverter::class])
data class DeviceCatalogModel(
    @ColumnInfo(name = "sku")
    val sku: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "brand")
    val brand: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "localImagePath")
    val localImagePath: String,
    @ColumnInfo(name = "globalImageUri")
    val globalImageUri: String,
    @ColumnInfo(name = "image3d")
    val image3d: String,
    @ColumnInfo(name = "type")
    val type: DeviceType = DeviceType.VIRTUAL,
    @ColumnInfo(name = "supported")
    val supported: Boolean
) {
    // Catalog entries are identified by their sku alone
    override fun equals(other: Any?): Boolean {
        return if (other is DeviceCatalogModel) {
            sku == other.sku
        } else {
            // Null and objects that are not catalog rows fall back to identity comparison, which
            // is false here.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return sku.hashCode()
    }
}
