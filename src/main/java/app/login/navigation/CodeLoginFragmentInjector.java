/*
 * Assigns dependencies straight into the fields of a CodeLoginFragment instance, one static setter
 * per field; each call overwrites the earlier value and does no null check.
 */
package app.login.navigation;

public final class CodeLoginFragmentInjector {
  public static void setViewModel(by.pellarex.streamvision.ui.user.login.CodeLoginFragment instance,
      app.core.user.AuthManager viewModel) {
    instance.authManager = viewModel;
  }

  public static void setLoadingFlow(by.pellarex.streamvision.ui.user.login.CodeLoginFragment instance,
      kotlinx.coroutines.flow.StateFlow<Boolean> loadingFlow) {
    instance.loadingState = loadingFlow;
  }

  /**
   * Both map setters store the caller's map reference, so later changes to that map are visible to
   * the fragment.
   */
  public static void setFileHandlers(by.pellarex.streamvision.ui.user.login.CodeLoginFragment instance,
      java.util.Map<app.files.sources.FileLoadManager.TransferType,app.files.sources.FileLoadManager> fileHandlers) {
    instance.providers = fileHandlers;
  }

  public static void setFileRepositories(by.pellarex.streamvision.ui.user.login.CodeLoginFragment instance,
      java.util.Map<by.pellarex.files.FileRepository.TYPE,by.pellarex.files.FileRepository> fileRepositories) {
    instance.repositories = fileRepositories;
  }
}
