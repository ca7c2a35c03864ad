/*
 * Builds a DeviceRepository through AppModule.provideDeviceRepository from three inputs: the
 * DeviceDatabase, a LiveData stream of CurrentUser and a DeviceService2. get() resolves each
 * provider on every call and forwards the results to the static provide method, which generated
 * component code may also call directly.
 */
package app.di;

import androidx.lifecycle.LiveData;

import by.pellarex.devices.db.DeviceDatabase;

import app.devices.DeviceRepository;
import app.firmware.api.DeviceService2;
import app.avatar.CurrentUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Factory<DeviceRepository> {
  public final AppModule module;

  public final Provider<DeviceDatabase> databaseProvider;

  /**
   * Delivers the LiveData<CurrentUser> handed to the module; the factory passes the LiveData
   * object itself, not its current value.
   */
  public final Provider<LiveData<CurrentUser>> dataProvider;

  public final Provider<DeviceService2> sourceProvider;

  public DeviceRepositoryFactory(AppModule module, Provider<DeviceDatabase> databaseProvider,
      Provider<LiveData<CurrentUser>> dataProvider, Provider<DeviceService2> sourceProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.dataProvider = dataProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideDeviceRepository(module, databaseProvider.get(), dataProvider.get(), sourceProvider.get());
  }

  public static DeviceRepositoryFactory create(AppModule module,
      Provider<DeviceDatabase> databaseProvider, Provider<LiveData<CurrentUser>> dataProvider,
      Provider<DeviceService2> sourceProvider) {
    return new DeviceRepositoryFactory(module, databaseProvider, dataProvider, sourceProvider);
  }

  public static DeviceRepository provideDeviceRepository(AppModule instance,
      DeviceDatabase database, LiveData<CurrentUser> data, DeviceService2 source) {
    // Arguments reach the module in the order database, user data, service; a null repository
    // raises NullPointerException.
    return Preconditions.checkNotNull(instance.provideDeviceRepository(database, data, source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
