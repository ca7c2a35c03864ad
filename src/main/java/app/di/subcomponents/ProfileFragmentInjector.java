/*
 * Injector for ProfileFragment; the nested Factory builds it from a given fragment instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.profile.ProfileFragment;
import dagger.android.AndroidInjector;

public interface ProfileFragmentInjector extends AndroidInjector<ProfileFragment> {
  interface Factory extends AndroidInjector.Factory<ProfileFragment> { }
}
