/*
 * Injects ProfileCitiesFragment through Dagger Android, with a nested Factory creating the
 * injector per fragment instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.profile.ProfileCitiesFragment;
import dagger.android.AndroidInjector;

public interface ProfileCitiesInjector extends AndroidInjector<ProfileCitiesFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileCitiesFragment> { }
}
