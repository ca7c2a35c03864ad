/*
 * Builds CountriesViewModel instances for Dagger from three providers: a LocationSearch, a
 * LiveData of CurrentUser and the StreamVisionApp. get resolves all three and hands them to
 * newInstance, which fixes the order of the constructor arguments. create only wraps the
 * providers, and each get constructs a new view model.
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
public final class ProfileEditViewModelFactory implements Factory<CountriesViewModel> {
  public final Provider<LocationSearch> repositoryProvider;

  public final Provider<LiveData<CurrentUser>> dataProvider;

  public final Provider<StreamVisionApp> appProvider;

  public ProfileEditViewModelFactory(Provider<LocationSearch> repositoryProvider,
      Provider<LiveData<CurrentUser>> dataProvider, Provider<StreamVisionApp> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.appProvider = appProvider;
  }

  @Override
  public CountriesViewModel get() {
    // The providers are resolved in constructor order: repository, then user data, then app.
    return newInstance(repositoryProvider.get(), dataProvider.get(), appProvider.get());
  }

  public static ProfileEditViewModelFactory create(Provider<LocationSearch> repositoryProvider,
      Provider<LiveData<CurrentUser>> dataProvider, Provider<StreamVisionApp> appProvider) {
    return new ProfileEditViewModelFactory(repositoryProvider, dataProvider, appProvider);
  }

  // This can be called without providers, for example to build the view model from values that are
  // already resolved.
  public static CountriesViewModel newInstance(LocationSearch repository,
      LiveData<CurrentUser> data, StreamVisionApp app) {
    return new CountriesViewModel(repository, data, app);
  }
}
