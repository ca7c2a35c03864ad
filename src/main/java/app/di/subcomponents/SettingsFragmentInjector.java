/*
 * Dagger Android injector for SettingsFragment; its nested Factory creates the injector from the
 * fragment instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public interface SettingsFragmentInjector extends AndroidInjector<SettingsFragment> {
  interface Factory extends AndroidInjector.Factory<SettingsFragment> { }
}
