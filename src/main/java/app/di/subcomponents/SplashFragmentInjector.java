/*
 * Injector contract for SplashFragment, built by the nested Factory from a fragment instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.splash.SplashFragment;
import dagger.android.AndroidInjector;

public interface SplashFragmentInjector extends AndroidInjector<SplashFragment> {
  interface Factory extends AndroidInjector.Factory<SplashFragment> { }
}
