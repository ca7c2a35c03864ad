/*
 * Supplies the DeviceDatabase that AppModule.provideDeviceDatabase returns; the module needs no
 * injected arguments, and every get() calls it again.
 */
package app.di;

import by.pellarex.devices.db.DeviceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDatabaseFactory implements Factory<DeviceDatabase> {
  public final AppModule module;

  public DeviceDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeviceDatabase get() {
    return provideDeviceDatabase(module);
  }

  public static DeviceDatabaseFactory create(AppModule module) {
    return new DeviceDatabaseFactory(module);
  }

  /**
   * checkNotNull turns a null database from the module into a NullPointerException carrying the
   * message below.
   */
  public static DeviceDatabase provideDeviceDatabase(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDeviceDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
