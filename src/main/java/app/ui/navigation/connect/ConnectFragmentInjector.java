/*
 * Static setters that put four dependencies into fields of the connect fragment: a lazily resolved
 * device connection, the device repository, stored in deviceProfile, the rating manager and the
 * Wi-Fi state flow. Each call replaces only the field it targets and none reads another, so the
 * order of calls does not change the result.
 */
package app.ui.navigation.connect;

import app.device.connection.DeviceConnection;
import app.devices.DeviceRepository;
import app.rating.RatingManager;
import by.pellarex.connection.device.WiFi;
import by.pellarex.streamvision.ui.device.connect.ConnectFragment;

import dagger.Lazy;

import kotlinx.coroutines.flow.StateFlow;

public final class ConnectFragmentInjector {

    public static void injectProvider(ConnectFragment instance,
                                      Lazy<DeviceConnection> provider) {
        // The Lazy wrapper is stored as is, so the connection is only created when the fragment
        // first calls get on it.
        instance.deviceConnection = provider;
    }

    public static void injectConnectionListener(ConnectFragment instance,
                                                DeviceRepository connectionListener) {
        instance.deviceProfile = connectionListener;
    }

    public static void injectDeviceStorage(ConnectFragment instance,
                                           RatingManager deviceStorage) {
        instance.ratingManager = deviceStorage;
    }

    public static void injectWifiSource(
            ConnectFragment instance,
            StateFlow<? extends WiFi> wifiSource) {
        // The raw StateFlow cast drops the wildcard bound; because generics are erased, nothing
        // checks the element type at run time.
        instance.wifiStatus = (StateFlow) wifiSource;
    }
}
