/*
 * Stores injected dependencies directly into a DeviceActivity's fields, one static setter per
 * field: a lazy device connection, a device session and a WiFi state flow. Nothing is started or
 * observed here.
 */
package app.main;

import app.device.connection.DeviceConnection;
import app.device.connection.DeviceSession;

import by.pellarex.connection.device.WiFi;
import by.pellarex.streamvision.ui.DeviceActivity;

import kotlinx.coroutines.flow.StateFlow;

public final class DeviceActivityInjector {

    public static void injectDeviceListProvider(
            DeviceActivity deviceActivity,
            dagger.Lazy<DeviceConnection> deviceList
    ) {
        deviceActivity.deviceConnection = deviceList;
    }

    public static void injectDeviceSession(DeviceActivity deviceActivity, DeviceSession deviceSession) {
        deviceActivity.deviceSession = deviceSession;
    }

    public static void injectWifiFlow(DeviceActivity deviceActivity, StateFlow<? extends WiFi> wifiFlow) {
        // The raw cast drops the wildcard, so a flow of any WiFi subtype fits the field.
        deviceActivity.wifiStatus = (StateFlow) wifiFlow;
    }


}
