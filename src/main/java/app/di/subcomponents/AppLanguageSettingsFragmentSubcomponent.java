/*
 * Dagger Android member injector for AppLanguageSettingsFragment; its nested Builder is the
 * factory that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsFragment;
import dagger.android.AndroidInjector;

public interface AppLanguageSettingsFragmentSubcomponent extends AndroidInjector<AppLanguageSettingsFragment> {

    interface Builder extends AndroidInjector.Factory<AppLanguageSettingsFragment> {
    }
}
