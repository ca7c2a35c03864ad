/*
 * Dagger Android injector for ProfileAddPhoneFragment; its nested Factory builds one from each
 * fragment instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.profile.ProfileAddPhoneFragment;
import dagger.android.AndroidInjector;

public interface ProfileAddPhoneInjector extends AndroidInjector<ProfileAddPhoneFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileAddPhoneFragment> { }
}
