/*
 * Static setters for the manual connect fragment: one stores a lazily resolved device connection,
 * the other stores the Wi-Fi state flow, cast to raw StateFlow so a flow of any WiFi subtype is
 * accepted. Each call overwrites only its own field.
 */
package app.ui.navigation.connect;

import app.device.connection.DeviceConnection;
import by.pellarex.connection.device.WiFi;
import by.pellarex.streamvision.ui.device.connect.ConnectManualFragment;

import dagger.Lazy;

import kotlinx.coroutines.flow.StateFlow;

public final class ConnectManualFragmentInjector {

    public static void injectProvider(ConnectManualFragment instance,
                                      Lazy<DeviceConnection> provider) {
        instance.deviceConnection = provider;
    }

    public static void injectWifiSource(
            ConnectManualFragment instance,
            StateFlow<? extends WiFi> wifiSource) {
        instance.wifiStatus = (StateFlow) wifiSource;
    }
}
