/*
 * Dagger factory that creates a ListViewModel from the app instance and a DeviceRepository. get
 * resolves both providers on each call, app first. newInstance passes them to the constructor in
 * the same order, so every call yields a new view model.
 */
package app.ui.provider;

import by.pellarex.streamvision.StreamVisionApp;

import app.devices.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ListViewModel> {
  public final Provider<StreamVisionApp> appProvider;

  public final Provider<DeviceRepository> preferencesProvider;

  public ServiceFactory(Provider<StreamVisionApp> appProvider,
      Provider<DeviceRepository> preferencesProvider) {
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ServiceFactory create(Provider<StreamVisionApp> appProvider,
      Provider<DeviceRepository> preferencesProvider) {
    return new ServiceFactory(appProvider, preferencesProvider);
  }

  public static ListViewModel newInstance(StreamVisionApp app, DeviceRepository preferences) {
    return new ListViewModel(app, preferences);
  }

  @Override
  public ListViewModel get() {
    return newInstance(appProvider.get(), preferencesProvider.get());
  }
}
