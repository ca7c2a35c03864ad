package by.pellarex.devices.db

import androidx.room.Embedded
import by.pellarex.devices.api.request.DeleteRequest
import by.pellarex.devices.api.request.SyncRequest
import by.pellarex.devices.db.DeviceSyncModel.SyncState

data class DeviceSyncView(
    @Embedded
    val device: DeviceModel,
    @Embedded
    val user: DeviceUserModel,
    val state: SyncState
) {
    /**
     * State is only UPDATE or DELETE, so exactly one of these two builders returns non-null for
     * any row.
     */
    fun toDeleteRequest(): DeleteRequest? {
        return if (state == SyncState.DELETE) {
            DeleteRequest(deviceSerial = device.serial)
        } else null
    }

    /**
     * ssid may be null and is passed through unchanged.
     */
    fun toSyncRequest(): SyncRequest? {
        return if (SyncState.UPDATE == state) {
            SyncRequest(
                deviceSerial = device.serial,
                sku = device.sku,
                hardwareVersion = device.hardwareVersion,
                softwareVersion = device.softwareVersion,
                apiVersion = device.apiVersion,
                magnification = device.magnification,
                connectionDate = user.connectionDate,
                ssid = user.ssid,
                autoConnect = user.autoConnect,
                autoDownloadFirmware = user.autoDownloadFirmware
            )
        } else null
    }
}
