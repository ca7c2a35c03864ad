/*
 * Produces a DeviceSession from a LiveData stream of DeviceStatus values. get() fetches that
 * LiveData from its provider, and provideDeviceInfo passes it to DeviceModule.getConnectedProcess,
 * throwing NullPointerException if the module returns null.
 */
package app.di;

import androidx.lifecycle.LiveData;

import app.device.connection.DeviceSession;

import by.pellarex.connection.device.DeviceStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<DeviceSession> {
  public final DeviceModule module;

  /**
   * StatusLiveDataFactory supplies a value of this same LiveData<DeviceStatus> type, read from a
   * DeviceServiceConnection.
   */
  public final Provider<LiveData<DeviceStatus>> deviceStatusProvider;

  public DeviceInfoFactory(DeviceModule module,
      Provider<LiveData<DeviceStatus>> deviceStatusProvider) {
    this.module = module;
    this.deviceStatusProvider = deviceStatusProvider;
  }

  @Override
  public DeviceSession get() {
    return provideDeviceInfo(module, deviceStatusProvider.get());
  }

  public static DeviceInfoFactory create(DeviceModule module,
      Provider<LiveData<DeviceStatus>> deviceStatusProvider) {
    return new DeviceInfoFactory(module, deviceStatusProvider);
  }

  public static DeviceSession provideDeviceInfo(DeviceModule instance,
      LiveData<DeviceStatus> deviceStatus) {
    DeviceSession deviceInfo = instance.getConnectedProcess(deviceStatus);
    return Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable @Provides method");
  }
}
