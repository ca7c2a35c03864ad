/*
 * Dagger Android injector for ProfileCountriesFragment; the nested Factory creates the injector
 * from the fragment instance it receives.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.profile.ProfileCountriesFragment;
import dagger.android.AndroidInjector;

public interface ProfileCountriesInjector extends AndroidInjector<ProfileCountriesFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileCountriesFragment> { }
}
