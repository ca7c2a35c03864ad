/*
 * Builds AccountLabelViewModel instances for Dagger from an AuthManager provider and a
 * StreamVisionApp provider. get resolves both on every call and hands them to newInstance, so each
 * call yields a new view model; create only wraps the providers.
 */
package app.auth.viewmodel;

import app.core.user.AuthManager;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileUnlinkViewModelFactory implements Factory<AccountLabelViewModel> {
  public final Provider<AuthManager> repositoryProvider;

  public final Provider<StreamVisionApp> appProvider;

  public ProfileUnlinkViewModelFactory(Provider<AuthManager> repositoryProvider,
      Provider<StreamVisionApp> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public AccountLabelViewModel get() {
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static ProfileUnlinkViewModelFactory create(Provider<AuthManager> repositoryProvider,
      Provider<StreamVisionApp> appProvider) {
    return new ProfileUnlinkViewModelFactory(repositoryProvider, appProvider);
  }

  public static AccountLabelViewModel newInstance(AuthManager repository, StreamVisionApp app) {
    // The AuthManager comes first and the app second, matching this view model's constructor
    // order.
    return new AccountLabelViewModel(repository, app);
  }
}
