package app.main;

import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;
import app.device.connection.DeviceConnection;
import app.devices.DeviceRepository;
import app.factory.AppViewModelFactory;

import by.pellarex.connection.device.WiFi;
import by.pellarex.streamvision.ui.MainActivity;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Each method assigns one MainActivity field, picked by parameter type: injectPresenter sets
 * defaultFactory and injectStreamSource sets deviceProfile. Values are stored as given, and
 * the LiveData and flow are not observed here.
 */
public final class MainActivityInjector {

    public static void injectPresenter(MainActivity mainActivity, AppViewModelFactory viewModelFactory) {
        mainActivity.defaultFactory = viewModelFactory;
    }

    public static void injectDeviceListProvider(MainActivity deviceActivity, dagger.Lazy<DeviceConnection> deviceList) {
        deviceActivity.deviceConnection = deviceList;
    }

    public static void injectStreamSource(MainActivity deviceActivity, DeviceRepository deviceRepository) {
        deviceActivity.deviceProfile = deviceRepository;
    }

    public static void injectProfileData(MainActivity deviceActivity,
                                  LiveData<CurrentUser> currentUser) {
        deviceActivity.user = currentUser;
    }

    public static void injectWifiFlow(MainActivity deviceActivity,
                               StateFlow<? extends WiFi> wifiFlow) {
        deviceActivity.wifiStatus = (StateFlow) wifiFlow;
    }
}
