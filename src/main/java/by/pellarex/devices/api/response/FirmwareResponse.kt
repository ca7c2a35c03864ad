/*
 * Converts a firmware description from the server into a FirmwareModel, taking serial and SKU from
 * the given device and every other field from the response as is.
 */
package by.pellarex.devices.api.response

import androidx.annotation.Keep
import by.pellarex.devices.db.DeviceModel
import by.pellarex.devices.db.FirmwareModel

@Keep
data class FirmwareResponse(
    val version: String,
    val description: String,
    val checksum: String,
    val size: Long,
    val download_url: String
) {

    fun toFirmwareModel(deviceView: DeviceModel): FirmwareModel =
        FirmwareModel(deviceView.serial, deviceView.sku, version, description, checksum, size, download_url)

}
