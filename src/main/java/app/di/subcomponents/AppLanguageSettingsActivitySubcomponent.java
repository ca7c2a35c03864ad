/*
 * Dagger Android member injector for AppLanguageSettingsActivity; its nested Builder is the
 * factory that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity;
import dagger.android.AndroidInjector;

public interface AppLanguageSettingsActivitySubcomponent extends AndroidInjector<AppLanguageSettingsActivity> {

    interface Builder extends AndroidInjector.Factory<AppLanguageSettingsActivity> {
    }
}
