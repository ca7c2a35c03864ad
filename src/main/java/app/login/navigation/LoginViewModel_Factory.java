/*
 * Builds PhotoUrlViewModel instances for Dagger from five providers: the application object, a
 * LiveData of CurrentUser, an AuthManager, and two maps of FileRepository and FileLoadManager
 * keyed by their enum types. create wraps the providers, get resolves them, and newInstance calls
 * the constructor, so the five arguments keep one order throughout.
 */
package app.login.navigation;

import androidx.lifecycle.LiveData;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.StreamVisionApp;

import app.avatar.CurrentUser;
import app.files.sources.FileLoadManager;
import app.core.user.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

@SuppressWarnings("all")
public final class LoginViewModel_Factory implements Factory<PhotoUrlViewModel> {
  /**
   * The providers themselves are kept rather than their values, so each dependency is looked up
   * only when get runs.
   */
  public final Provider<StreamVisionApp> appProvider;

  public final Provider<LiveData<CurrentUser>> dataProvider;

  public final Provider<AuthManager> viewModelProvider;

  public final Provider<Map<FileRepository.TYPE, FileRepository>> fileRepositoriesProvider;

  public final Provider<Map<FileLoadManager.TransferType, FileLoadManager>> handlersProvider;

  public LoginViewModel_Factory(Provider<StreamVisionApp> appProvider,
      Provider<LiveData<CurrentUser>> dataProvider, Provider<AuthManager> viewModelProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> fileRepositoriesProvider,
      Provider<Map<FileLoadManager.TransferType, FileLoadManager>> handlersProvider) {
    this.appProvider = appProvider;
    this.dataProvider = dataProvider;
    this.viewModelProvider = viewModelProvider;
    this.fileRepositoriesProvider = fileRepositoriesProvider;
    this.handlersProvider = handlersProvider;
  }

  /**
   * Every call asks each provider again and builds a new view model; nothing is cached here, so
   * any sharing depends on the providers.
   */
  @Override
  public PhotoUrlViewModel get() {
    return newInstance(appProvider.get(), dataProvider.get(), viewModelProvider.get(), fileRepositoriesProvider.get(), handlersProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<StreamVisionApp> appProvider,
      Provider<LiveData<CurrentUser>> dataProvider, Provider<AuthManager> viewModelProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> fileRepositoriesProvider,
      Provider<Map<FileLoadManager.TransferType, FileLoadManager>> handlersProvider) {
    return new LoginViewModel_Factory(appProvider, dataProvider, viewModelProvider, fileRepositoriesProvider, handlersProvider);
  }

  /**
   * Constructs directly from values that are already resolved, for callers that hold them and need
   * no providers.
   */
  public static PhotoUrlViewModel newInstance(StreamVisionApp app,
      LiveData<CurrentUser> data, AuthManager viewModel,
      Map<FileRepository.TYPE, FileRepository> fileRepositories,
      Map<FileLoadManager.TransferType, FileLoadManager> handlers) {
    return new PhotoUrlViewModel(app, data, viewModel, fileRepositories, handlers);
  }
}
