/*
 * Request body with a device's identity, versions, last connection date and optional SSID; both
 * automatic flags default to true when omitted.
 */
package by.pellarex.devices.api.request

import androidx.annotation.Keep

import java.util.Date

@Keep
data class SyncRequest(
    val serial_number: String,
    val sku: String,
    val hardware_version: String,
    val software_version: String,
    val api_version: String,
    val magnification: String,
    val last_connection_date: Date,
    val ssid: String?,
    val auto_connect: Boolean = true,
    val auto_download_firmware: Boolean = true
)
