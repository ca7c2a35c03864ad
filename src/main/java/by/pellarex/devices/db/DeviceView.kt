/*
 * Room view model that combines a device row with its user link, an optional catalog entry and an
 * optional firmware row, and hides devices that the sync table marks for deletion. Its getters
 * fall back to the serial or to empty strings when no catalog entry exists.
 */
package by.pellarex.devices.db

import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The inner join keeps only devices that have a device_user row. Serials with a DELETE sync entry
 * matching a device_user pair are filtered out.
 */
@DatabaseView(
    viewName = "device_info_view",
    value = "select * from device join device_user on device_user.deviceSerial = device.serial left join device_catalog on device.sku = device_catalog.sku left join firmware on firmware.deviceFwSerial = device.serial WHERE serial NOT IN (SELECT deviceSerial FROM device_sync, device_user WHERE device_sync.state = 'DELETE' AND device_sync.syncUserId == device_user.userId AND device_sync.syncDeviceSerial == device_user.deviceSerial)"
)
data class DeviceView(
    @Embedded
    val device: DeviceModel,
    @Embedded
    val user: DeviceUserModel,
    @Relation(parentColumn = "sku", entityColumn = "sku")
    val info: DeviceCatalogModel?,
    @Relation(parentColumn = "serial", entityColumn = "deviceFwSerial")
    val firmware: FirmwareModel?
) {
    val connectionDate: Date
        get() = user.connectionDate
    /**
     * Formatted once, when the object is built, using the default locale and time zone.
     */
    @Ignore
    val connectionDateString: String = SimpleDateFormat("dd.MM.yyyy").format(connectionDate)
    /**
     * A REAL device stays REAL. Any other type takes the catalog type, or VIRTUAL when there is no
     * catalog entry.
     */
    @Ignore
    val type: DeviceType = when (device.type) {
        DeviceType.REAL -> DeviceType.REAL
        else -> info?.type ?: DeviceType.VIRTUAL
    }

    val description: String
        get() = info?.description ?: ""

    val deviceSerial: String
        get() = device.serial

    /**
     * True whenever any firmware row is linked, whatever its version.
     */
    val hasUpdate: Boolean
        get() = firmware != null

    val image: String
        get() = info?.localImagePath ?: ""

    val name: String
        get() = info?.name ?: device.serial

    val sku: String
        get() = device.sku

    enum class DeviceType { REAL, VIRTUAL, CUSTOM }
}
