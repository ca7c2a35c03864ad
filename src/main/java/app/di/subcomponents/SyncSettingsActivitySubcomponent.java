/*
 * Dagger Android member injector for SyncSettingsActivity, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;
import dagger.android.AndroidInjector;

public interface SyncSettingsActivitySubcomponent extends AndroidInjector<SyncSettingsActivity> {

    interface Builder extends AndroidInjector.Factory<SyncSettingsActivity> {
    }
}
