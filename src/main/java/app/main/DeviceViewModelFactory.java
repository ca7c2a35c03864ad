/*
 * Builds MainViewModel instances from three Providers held since construction. get resolves the
 * file-load map and the file manager at once but wraps the device-connection provider in a Lazy,
 * so that dependency is only obtained when the view model first asks for it. create and
 * newInstance let callers skip the constructor or the providers.
 */
package app.main;

import app.device.connection.DeviceConnection;
import app.files.sources.FileLoadManager;
import app.files.util.FileManager;

import java.util.Map;

public final class DeviceViewModelFactory implements dagger.internal.Factory<MainViewModel> {
  /**
   * Keyed by transfer type; the whole map is fetched again on each get call.
   */
  public final javax.inject.Provider<Map<FileLoadManager.TransferType, FileLoadManager>> filtersProvider;

  public final javax.inject.Provider<DeviceConnection> devicesProvider;

  public final javax.inject.Provider<FileManager> repoProvider;

  public DeviceViewModelFactory(
      javax.inject.Provider<Map<FileLoadManager.TransferType, FileLoadManager>> filtersProvider,
      javax.inject.Provider<DeviceConnection> devicesProvider,
      javax.inject.Provider<FileManager> repoProvider) {
    this.filtersProvider = filtersProvider;
    this.devicesProvider = devicesProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public MainViewModel get() {
    // devicesProvider is passed through DoubleCheck.lazy instead of get(), since newInstance takes a Lazy,
    // not a DeviceConnection.
    return newInstance(filtersProvider.get(), dagger.internal.DoubleCheck.lazy(devicesProvider), repoProvider.get());
  }

  public static DeviceViewModelFactory create(
      javax.inject.Provider<Map<FileLoadManager.TransferType, FileLoadManager>> filtersProvider,
      javax.inject.Provider<DeviceConnection> devicesProvider,
      javax.inject.Provider<FileManager> repoProvider) {
    return new DeviceViewModelFactory(filtersProvider, devicesProvider, repoProvider);
  }

  /**
   * Passes its arguments straight to the MainViewModel constructor with no checks.
   */
  public static MainViewModel newInstance(
      Map<FileLoadManager.TransferType, FileLoadManager> filters,
      dagger.Lazy<DeviceConnection> devicesProvider,
      FileManager repo) {
    return new MainViewModel(filters, devicesProvider, repo);
  }
}
