/*
 * Sets a ProfileNameFragment's internetStatus field directly to the given StateFlow of Boolean, so
 * that field must stay visible to this class.
 */
package app.auth.viewmodel;

import by.pellarex.streamvision.ui.user.profile.ProfileNameFragment;

import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileNameFragmentInjector {
  public static void injectFlag(ProfileNameFragment fragment,
      StateFlow<Boolean> flag) {
    fragment.internetStatus=flag;
  }
}
