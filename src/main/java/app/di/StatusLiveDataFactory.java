/*
 * Reads the LiveData of DeviceStatus held by a DeviceServiceConnection and supplies it as a
 * factory. provideStatusLiveData calls getDeviceStatus and rejects a null value.
 */
package app.di;

import androidx.lifecycle.LiveData;

import by.pellarex.connection.device.DeviceStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatusLiveDataFactory implements Factory<LiveData<DeviceStatus>> {
  /**
   * A fixed connection rather than a provider, so every get() reads from the same object. Its
   * result matches the LiveData<DeviceStatus> type that DeviceInfoFactory takes from its provider.
   */
  public final DeviceServiceConnection component;

  public StatusLiveDataFactory(DeviceServiceConnection component) {
    this.component = component;
  }

  @Override
  public LiveData<DeviceStatus> get() {
    return provideStatusLiveData(component);
  }

  public static StatusLiveDataFactory create(DeviceServiceConnection component) {
    return new StatusLiveDataFactory(component);
  }

  public static LiveData<DeviceStatus> provideStatusLiveData(DeviceServiceConnection instance) {
    LiveData<DeviceStatus> statusLiveData = instance.getDeviceStatus();
    return Preconditions.checkNotNull(statusLiveData, "Cannot return null from a non-@Nullable @Provides method");
  }
}
