/*
 * Builds LoginViewModel instances for Dagger from a StreamVisionApp provider and an AuthManager
 * provider. get resolves both on every call and passes them to newInstance, so each call yields a
 * new view model; create only wraps the providers.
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
public final class ProfileRepositoryFactory implements Factory<LoginViewModel> {
  public final Provider<StreamVisionApp> appProvider;

  public final Provider<AuthManager> repositoryProvider;

  public ProfileRepositoryFactory(Provider<StreamVisionApp> appProvider,
      Provider<AuthManager> repositoryProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(appProvider.get(), repositoryProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<StreamVisionApp> appProvider,
      Provider<AuthManager> repositoryProvider) {
    return new ProfileRepositoryFactory(appProvider, repositoryProvider);
  }

  public static LoginViewModel newInstance(StreamVisionApp app, AuthManager repository) {
    // The app comes first and the AuthManager second, matching the constructor's argument order.
    return new LoginViewModel(app, repository);
  }
}
