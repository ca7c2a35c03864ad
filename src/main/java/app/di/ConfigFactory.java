/*
 * Supplies the DeviceConnection held by a DeviceServiceConnection as an injectable factory. get()
 * forwards to the static provideConfig, which reads the connection and rejects a null result.
 */
package app.di;

import app.device.connection.DeviceConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<DeviceConnection> {
  /**
   * A fixed object rather than a Provider, so every get() asks the same connection for its current
   * DeviceConnection.
   */
  public final DeviceServiceConnection component;

  public ConfigFactory(DeviceServiceConnection component) {
    this.component = component;
  }

  @Override
  public DeviceConnection get() {
    return provideConfig(component);
  }

  public static ConfigFactory create(DeviceServiceConnection component) {
    return new ConfigFactory(component);
  }

  public static DeviceConnection provideConfig(DeviceServiceConnection instance) {
    DeviceConnection config = instance.getConnection();
    return Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
  }
}
