/*
 * Maps device status and info to diagnostics records; only a DISCONNECTED status yields a
 * DeviceError, built from its error message and network SSID, and any other status yields null.
 */
package app.ui.util

import app.diagnostics.DeviceError
import app.diagnostics.DeviceLog
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.Info

fun DeviceStatus.toDeviceAnalyticsError() =
    if (this is DeviceStatus.DISCONNECTED) DeviceError(error?.message, network?.ssid) else null

fun Info.toDeviceAnalyticsLog() =
    DeviceLog(
        APIVersion = APIVersion,
        hardwareVersion = hardwareVersion,
        sku = sku,
        softwareVersion = softwareVersion
    )
