/*
 * Static setters for the launch fragment: a lazily resolved device connection, the device
 * repository, stored in deviceProfile, and the Wi-Fi state flow. Each call overwrites one field
 * and none reads another, so they can be called in any order. The flow is cast to raw StateFlow,
 * which drops its WiFi subtype bound.
 */
package app.ui.navigation.connect;

import app.device.connection.DeviceConnection;
import app.devices.DeviceRepository;
import by.pellarex.connection.device.WiFi;
import by.pellarex.streamvision.ui.device.connect.LaunchFragment;

import dagger.Lazy;

import kotlinx.coroutines.flow.StateFlow;

public final class LaunchFragmentInjector {

    public static void injectProvider(LaunchFragment instance,
                                      Lazy<DeviceConnection> provider) {
        instance.deviceConnection = provider;
    }

    public static void injectConnectionListener(LaunchFragment instance,
                                                DeviceRepository connectionListener) {
        instance.deviceProfile = connectionListener;
    }

    public static void injectWifiSource(
            LaunchFragment instance,
            StateFlow<? extends WiFi> wifiSource) {
        instance.wifiStatus = (StateFlow) wifiSource;
    }
}
