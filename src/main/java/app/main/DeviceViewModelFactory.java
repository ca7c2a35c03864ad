package app.main;

import app.device.connection.DeviceConnection;
import app.files.sources.FileLoadManager;
import app.files.util.FileManager;

import java.util.Map;

/**
 * Each get() builds a new MainViewModel and calls filtersProvider and repoProvider again.
 */
public final class DeviceViewModelFactory implements g.c.d_2<MainViewModel> {
  public final i.a.a<Map<FileLoadManager.TransferType, FileLoadManager>> filtersProvider;

  public final i.a.a<DeviceConnection> devicesProvider;

  public final i.a.a<FileManager> repoProvider;

  public DeviceViewModelFactory(
      i.a.a<Map<FileLoadManager.TransferType, FileLoadManager>> filtersProvider,
      i.a.a<DeviceConnection> devicesProvider,
      i.a.a<FileManager> repoProvider) {
    this.filtersProvider = filtersProvider;
    this.devicesProvider = devicesProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public MainViewModel get() {
    // devicesProvider is passed through g.c.c_2.a instead of get(), since newInstance takes a g.a,
    // not a DeviceConnection.
    return newInstance(filtersProvider.get(), g.c.c_2.a(devicesProvider), repoProvider.get());
  }

  public static DeviceViewModelFactory create(
      i.a.a<Map<FileLoadManager.TransferType, FileLoadManager>> filtersProvider,
      i.a.a<DeviceConnection> devicesProvider,
      i.a.a<FileManager> repoProvider) {
    return new DeviceViewModelFactory(filtersProvider, devicesProvider, repoProvider);
  }

  public static MainViewModel newInstance(
      Map<FileLoadManager.TransferType, FileLoadManager> filters,
      g.a<DeviceConnection> devicesProvider,
      FileManager repo) {
    return new MainViewModel(filters, devicesProvider, repo);
  }
}
