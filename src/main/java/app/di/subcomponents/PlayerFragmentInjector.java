/*
 * Injector contract for PlayerFragment; the nested Factory creates it from the given fragment
 * instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.player.PlayerFragment;
import dagger.android.AndroidInjector;

public interface PlayerFragmentInjector extends AndroidInjector<PlayerFragment> {
  interface Factory extends AndroidInjector.Factory<PlayerFragment> { }
}
