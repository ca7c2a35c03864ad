/*
 * Dagger Android injector for ProfileNameFragment, created from each fragment instance by the
 * nested Factory.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.profile.ProfileNameFragment;
import dagger.android.AndroidInjector;

public interface ProfileNameInjector extends AndroidInjector<ProfileNameFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileNameFragment> { }
}
