/*
 * Update outcomes tied to a device: either a firmware found for it, or a failed update with an
 * optional cause.
 */
package app.devices

import by.pellarex.devices.db.DeviceModel
import by.pellarex.devices.db.FirmwareModel

sealed class DeviceUpdateState(val device: DeviceModel) {
    class FirmwareAvailable(
        device: DeviceModel,
        val firmware: FirmwareModel
    ) : DeviceUpdateState(device)
    class UpdateFailed(device: DeviceModel, val error: Throwable?) : DeviceUpdateState(device)
}
