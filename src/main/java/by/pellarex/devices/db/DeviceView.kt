package by.pellarex.devices.db

import java.text.SimpleDateFormat
import java.util.Date

data class DeviceView(
    val device: DeviceModel,
    val user: DeviceUserModel,
    val info: DeviceCatalogModel?,
    val firmware: FirmwareModel?
) {
    val connectionDate: Date
        get() = user.connectionDate
    val connectionDateString: String = SimpleDateFormat("dd.MM.yyyy").format(connectionDate)
    /**
     * A REAL device stays REAL whatever the catalog says; any other device takes the catalog type,
     * or VIRTUAL when no catalog entry exists.
     */
    val type: DeviceType = when (device.type) {
        DeviceType.REAL -> DeviceType.REAL
        else -> info?.type ?: DeviceType.VIRTUAL
    }

    val description: String
        get() = info?.description ?: ""

    val deviceSerial: String
        get() = device.serial

    /**
     * An available update is signalled only by a non-null firmware record.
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
