/*
 * Builds UserNameViewModel instances for Dagger from a provider of the current-user LiveData and a
 * StreamVisionApp provider. get resolves both on every call and passes them to newInstance, so
 * each call constructs a new view model; create only wraps the providers.
 */
package app.auth.viewmodel;

import androidx.lifecycle.LiveData;

import app.avatar.CurrentUser;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileUserViewModelFactory implements Factory<UserNameViewModel> {
  public final Provider<LiveData<CurrentUser>> dataProvider;

  public final Provider<StreamVisionApp> appProvider;

  public ProfileUserViewModelFactory(Provider<LiveData<CurrentUser>> dataProvider,
      Provider<StreamVisionApp> appProvider) {
    this.dataProvider = dataProvider;
    this.appProvider = appProvider;
  }

  @Override
  public UserNameViewModel get() {
    return newInstance(dataProvider.get(), appProvider.get());
  }

  public static ProfileUserViewModelFactory create(Provider<LiveData<CurrentUser>> dataProvider,
      Provider<StreamVisionApp> appProvider) {
    return new ProfileUserViewModelFactory(dataProvider, appProvider);
  }

  public static UserNameViewModel newInstance(LiveData<CurrentUser> data, StreamVisionApp app) {
    // The user LiveData comes first and the app second, matching the constructor's argument order.
    return new UserNameViewModel(data, app);
  }
}
