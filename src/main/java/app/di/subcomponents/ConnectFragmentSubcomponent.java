/*
 * Dagger Android injector for ConnectFragment, with a nested Builder factory that creates it from
 * an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.connect.ConnectFragment;
import dagger.android.AndroidInjector;

public interface ConnectFragmentSubcomponent extends AndroidInjector<ConnectFragment> {

    interface Builder extends AndroidInjector.Factory<ConnectFragment> {
    }
}
