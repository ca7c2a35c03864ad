/*
 * Sets a ProfileAddPhoneFragment's authManager by assigning it directly to the field, so that
 * field must stay visible to this class.
 */
package app.auth.viewmodel;

import app.core.user.AuthManager;

import by.pellarex.streamvision.ui.user.profile.ProfileAddPhoneFragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileAddPhoneFragmentInjector {
  public static void injectRepository(ProfileAddPhoneFragment fragment, AuthManager repository) {
    fragment.authManager=repository;
  }
}
