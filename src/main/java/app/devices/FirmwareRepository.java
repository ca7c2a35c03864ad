/*
 * Contract for firmware updates per device model: the observe methods return flows of load or
 * update state, fetchFirmware yields a FirmwareModel through a Kotlin Continuation, and install
 * acts on a chosen firmware.
 */
package app.devices;

import by.pellarex.devices.db.DeviceModel;
import by.pellarex.devices.db.FirmwareModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FirmwareRepository {

    Flow<LoadState2> observeUpdates(DeviceModel deviceModel);

    Object fetchFirmware(DeviceModel device, Continuation<? super FirmwareModel> scope);

    Flow<DeviceUpdateState> observeDevice(DeviceModel deviceModel);

    Flow<LoadState2> observeFirmware(DeviceModel deviceModel, FirmwareModel firmwareModel);

    /**
     * Checks for new firmware of the user's devices and downloads it.
     */
    void setUserId(String userId);

    void install(FirmwareModel firmwareModel);
}
