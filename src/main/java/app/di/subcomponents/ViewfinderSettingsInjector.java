/*
 * Injects ViewfinderSettingsFragment via Dagger Android; the nested Factory builds the injector
 * from each fragment instance given.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.player.settings.ViewfinderSettingsFragment;
import dagger.android.AndroidInjector;

public interface ViewfinderSettingsInjector extends AndroidInjector<ViewfinderSettingsFragment> {
  interface Factory extends AndroidInjector.Factory<ViewfinderSettingsFragment> { }
}
