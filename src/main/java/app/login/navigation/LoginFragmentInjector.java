/*
 * Assigns an AuthManager and a Boolean StateFlow into the fields of a LoginFragment instance; the
 * flow goes into internetStatus.
 */
package app.login.navigation;

public final class LoginFragmentInjector {
  public static void setViewModel(by.pellarex.streamvision.ui.user.login.LoginFragment instance,
      app.core.user.AuthManager viewModel) {
    instance.authManager = viewModel;
  }

  public static void setLoadingFlow(by.pellarex.streamvision.ui.user.login.LoginFragment instance,
      kotlinx.coroutines.flow.StateFlow<Boolean> loadingFlow) {
    instance.internetStatus = loadingFlow;
  }
}
