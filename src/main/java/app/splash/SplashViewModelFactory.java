/*
 * Dagger factory that constructs a SplashViewModel from four inputs: the app instance, a LiveData
 * of the current user, a TokenManager and a DeviceRepository. Each get call draws one value from
 * each of the four providers. newInstance passes them, in that order, to the view model's
 * constructor, so every call yields a new instance.
 */
package app.splash;

import androidx.lifecycle.LiveData;

import by.pellarex.streamvision.StreamVisionApp;

import app.core.user.TokenManager;

import app.avatar.CurrentUser;

import app.devices.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  public final Provider<StreamVisionApp> appProvider;

  public final Provider<LiveData<CurrentUser>> liveDataProvider;

  /**
   * Holds the TokenManager provider, which fills the third constructor argument.
   */
  public final Provider<TokenManager> repositoryProvider;

  /**
   * Holds the DeviceRepository provider, which is passed last.
   */
  public final Provider<DeviceRepository> preferencesProvider;

  public SplashViewModelFactory(Provider<StreamVisionApp> appProvider,
      Provider<LiveData<CurrentUser>> liveDataProvider,
      Provider<TokenManager> repositoryProvider, Provider<DeviceRepository> preferencesProvider) {
    this.appProvider = appProvider;
    this.liveDataProvider = liveDataProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SplashViewModelFactory create(Provider<StreamVisionApp> appProvider,
      Provider<LiveData<CurrentUser>> liveDataProvider,
      Provider<TokenManager> repositoryProvider, Provider<DeviceRepository> preferencesProvider) {
    return new SplashViewModelFactory(appProvider, liveDataProvider, repositoryProvider, preferencesProvider);
  }

  public static SplashViewModel newInstance(StreamVisionApp app,
      LiveData<CurrentUser> liveData, TokenManager repository, DeviceRepository preferences) {
    return new SplashViewModel(app, liveData, repository, preferences);
  }

  @Override
  public SplashViewModel get() {
    // The argument order must stay app, user LiveData, token manager, device repository to match
    // newInstance and the constructor.
    return newInstance(appProvider.get(), liveDataProvider.get(), repositoryProvider.get(), preferencesProvider.get());
  }
}
