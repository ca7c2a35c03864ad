/*
 * Dagger factory producing a DeviceFirmwareViewModel from the app instance, a LiveData of the
 * current user and a DeviceRepository. The constructor and create only keep the providers. Each
 * get call resolves all three, and newInstance constructs a new view model with them in that
 * order.
 */
package app.ui.devicedetail;

import androidx.lifecycle.LiveData;

import by.pellarex.streamvision.StreamVisionApp;

import app.avatar.CurrentUser;

import app.devices.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailViewModelFactory implements Factory<DeviceFirmwareViewModel> {
  public final Provider<StreamVisionApp> appProvider;

  public final Provider<LiveData<CurrentUser>> liveDataProvider;

  /**
   * Supplies the DeviceRepository, which is passed as the third constructor argument.
   */
  public final Provider<DeviceRepository> preferencesProvider;

  public DeviceDetailViewModelFactory(Provider<StreamVisionApp> appProvider,
      Provider<LiveData<CurrentUser>> liveDataProvider,
      Provider<DeviceRepository> preferencesProvider) {
    this.appProvider = appProvider;
    this.liveDataProvider = liveDataProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static DeviceDetailViewModelFactory create(Provider<StreamVisionApp> appProvider,
      Provider<LiveData<CurrentUser>> liveDataProvider,
      Provider<DeviceRepository> preferencesProvider) {
    return new DeviceDetailViewModelFactory(appProvider, liveDataProvider, preferencesProvider);
  }

  public static DeviceFirmwareViewModel newInstance(StreamVisionApp app,
      LiveData<CurrentUser> liveData, DeviceRepository preferences) {
    return new DeviceFirmwareViewModel(app, liveData, preferences);
  }

  @Override
  public DeviceFirmwareViewModel get() {
    // Resolving providers here, not in the constructor, defers each dependency until a view model
    // is requested.
    return newInstance(appProvider.get(), liveDataProvider.get(), preferencesProvider.get());
  }
}
