/*
 * Assigns an AuthManager into the authManager field of a PhoneLoginFragment instance.
 */
package app.login.navigation;

public final class PhoneLoginFragmentInjector {
  public static void setViewModel(by.pellarex.streamvision.ui.user.login.PhoneLoginFragment instance,
      app.core.user.AuthManager viewModel) {
    instance.authManager = viewModel;
  }
}
