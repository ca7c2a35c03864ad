/*
 * Request body with a device's serial, SKU and hardware and software versions.
 */
package by.pellarex.devices.api.request

import androidx.annotation.Keep

import by.pellarex.devices.db.DeviceModel

@Keep
data class LogRequest(
    val device_serial: String,
    val device_sku: String,
    val device_hardware_ver: String,
    val device_software_ver: String
) {
    /**
     * Copies the four identity fields from a DeviceModel in declaration order.
     */
    constructor(device: DeviceModel):
            this(
                device.serial,
                device.sku,
                device.hardwareVersion,
                device.softwareVersion
            )
}
