package app.devices;

import by.pellarex.devices.db.DeviceModel;
import by.pellarex.devices.db.FirmwareModel;

import j.a.o3.e_2;

import kotlin.coroutines.Continuation;

/**
 * Firmware lookup and installation for device models, mostly exposed as observable streams.
 */
public interface FirmwareRepository {

    e_2<LoadState2> observeUpdates(DeviceModel deviceModel);

    /**
     * Follows the Kotlin suspend calling convention. The returned Object is either the
     * FirmwareModel or a marker that the call suspended and will resume through the continuation.
     */
    Object fetchFirmware(DeviceModel device, Continuation<? super FirmwareModel> scope);

    e_2<DeviceUpdateState> observeDevice(DeviceModel deviceModel);

    e_2<LoadState2> observeFirmware(DeviceModel deviceModel, FirmwareModel firmwareModel);

    void deleteByName(String f);

    void install(FirmwareModel firmwareModel);
}
