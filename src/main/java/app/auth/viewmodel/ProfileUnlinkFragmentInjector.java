/*
 * Sets a ProfileUnlinkFragment's authManager by assigning it directly to the field, so that field
 * must stay visible to this class.
 */
package app.auth.viewmodel;

import app.core.user.AuthManager;

import by.pellarex.streamvision.ui.user.profile.ProfileUnlinkFragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileUnlinkFragmentInjector {
  public static void injectRepository(ProfileUnlinkFragment fragment, AuthManager repository) {
    fragment.authManager=repository;
  }
}
