/*
 * Builds CitiesViewModel instances for Dagger from three providers: a LocationSearch, a LiveData
 * of CurrentUser and the StreamVisionApp. get resolves all three on each call and passes them to
 * newInstance, so every call constructs a new view model. create only wraps the providers.
 */
package app.auth.viewmodel;

import androidx.lifecycle.LiveData;

import app.core.user.LocationSearch;
import app.avatar.CurrentUser;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileStateViewModelFactory implements Factory<CitiesViewModel> {
  public final Provider<LocationSearch> repositoryProvider;

  public final Provider<LiveData<CurrentUser>> dataProvider;

  public final Provider<StreamVisionApp> appProvider;

  public ProfileStateViewModelFactory(Provider<LocationSearch> repositoryProvider,
      Provider<LiveData<CurrentUser>> dataProvider, Provider<StreamVisionApp> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.appProvider = appProvider;
  }

  @Override
  public CitiesViewModel get() {
    // The providers are resolved in constructor order: location search, then user data, then app.
    return newInstance(repositoryProvider.get(), dataProvider.get(), appProvider.get());
  }

  public static ProfileStateViewModelFactory create(Provider<LocationSearch> repositoryProvider,
      Provider<LiveData<CurrentUser>> dataProvider, Provider<StreamVisionApp> appProvider) {
    return new ProfileStateViewModelFactory(repositoryProvider, dataProvider, appProvider);
  }

  // This can also be called directly with resolved values, bypassing the providers.
  public static CitiesViewModel newInstance(LocationSearch repository,
      LiveData<CurrentUser> data, StreamVisionApp app) {
    return new CitiesViewModel(repository, data, app);
  }
}
