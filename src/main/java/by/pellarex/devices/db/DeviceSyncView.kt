/*
 * Read-only view that joins each device with its user links and their pending sync state, then
 * turns a row into the matching network request. A row becomes a delete request when its state is
 * DELETE and a full sync request when it is UPDATE, so exactly one of the two methods returns a
 * non-null value.
 */
package by.pellarex.devices.db

import androidx.room.DatabaseView
import androidx.room.Embedded
import by.pellarex.devices.api.request.DeleteRequest
import by.pellarex.devices.api.request.SyncRequest
import by.pellarex.devices.db.DeviceSyncModel.SyncState

/**
 * Inner joins drop devices that have no user link or no pending state. The device and user column
 * names do not overlap, so both embed without prefixes.
 */
@DatabaseView(
    viewName = "device_sync_view",
    value = "SELECT device.*, user.*, sync.state FROM device, device_user as user, device_sync as sync WHERE user.deviceSerial == device.serial AND sync.syncUserId == user.userId AND sync.syncDeviceSerial == user.deviceSerial GROUP BY device.serial, sync.state, user.userId"
)
data class DeviceSyncView(
    @Embedded
    val device: DeviceModel,
    @Embedded
    val user: DeviceUserModel,
    val state: SyncState
) {
    fun toDeleteRequest(): DeleteRequest? {
        return if (state == SyncState.DELETE) {
            DeleteRequest(serial_number = device.serial)
        } else null
    }

    fun toSyncRequest(): SyncRequest? {
        return if (SyncState.UPDATE == state) {
            SyncRequest(
                serial_number = device.serial,
                sku = device.sku,
                hardware_version = device.hardwareVersion,
                software_version = device.softwareVersion,
                api_version = device.apiVersion,
                magnification = device.magnification,
                last_connection_date = user.connectionDate,
                ssid = user.ssid,
                auto_connect = user.autoConnect,
                auto_download_firmware = user.autoDownloadFirmware
            )
        } else null
    }
}
