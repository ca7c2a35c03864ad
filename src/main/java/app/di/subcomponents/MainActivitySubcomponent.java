/*
 * Dagger Android injector for MainActivity, with a nested Builder factory that creates it from an
 * instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
