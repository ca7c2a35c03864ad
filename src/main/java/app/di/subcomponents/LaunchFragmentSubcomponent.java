/*
 * Dagger Android injector for LaunchFragment, with a nested Builder factory that creates it from
 * an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.connect.LaunchFragment;
import dagger.android.AndroidInjector;

public interface LaunchFragmentSubcomponent extends AndroidInjector<LaunchFragment> {

    interface Builder extends AndroidInjector.Factory<LaunchFragment> {
    }
}
