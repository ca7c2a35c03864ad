/*
 * Dagger Android member injector for EmptyConnectFragment, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.connect.EmptyConnectFragment;
import dagger.android.AndroidInjector;

public interface EmptyConnectFragmentSubcomponent extends AndroidInjector<EmptyConnectFragment> {

    interface Builder extends AndroidInjector.Factory<EmptyConnectFragment> {
    }
}
