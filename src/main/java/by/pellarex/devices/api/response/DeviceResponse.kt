/*
 * Converts a device record received from the server into a DeviceModel for local storage, keyed by
 * serial number and SKU; a custom device produces null instead of a model.
 */
package by.pellarex.devices.api.response

import androidx.annotation.Keep
import by.pellarex.devices.db.DeviceModel
import by.pellarex.devices.db.DeviceView
import java.util.Date

@Keep
data class DeviceResponse(
    val serial_number: String,
    val sku: String,
    val hardware_version: String? = null,
    val software_version: String? = null,
    val api_version: String? = null,
    val magnification: String? = null,
    val last_connection_date: Date,
    val custom: Boolean? = false,
    val type: ResponseDeviceType = ResponseDeviceType.connected,
    val ssid: String? = null,
    val auto_connect: Boolean = true,
    val auto_download_firmware: Boolean = true
) {

    enum class ResponseDeviceType {
        connected,
        virtual
    }

    /**
     * A null custom counts as not custom, so only true skips the device; software_version and
     * hardware_version must be present or the !! throws, api_version and magnification fall back
     * to empty strings, and only virtual maps to VIRTUAL, with connected becoming REAL.
     */
    fun toDeviceModel() = if (custom == true) null
    else DeviceModel(
        serial = serial_number,
        sku = sku,
        softwareVersion = software_version!!,
        hardwareVersion = hardware_version!!,
        apiVersion = api_version.orEmpty(),
        magnification = magnification.orEmpty(),
        type = if (type == ResponseDeviceType.virtual) DeviceView.DeviceType.VIRTUAL else DeviceView.DeviceType.REAL
    )
}
