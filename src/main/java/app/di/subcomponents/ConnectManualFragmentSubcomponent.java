/*
 * Dagger Android member injector for ConnectManualFragment, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.connect.ConnectManualFragment;
import dagger.android.AndroidInjector;

public interface ConnectManualFragmentSubcomponent extends AndroidInjector<ConnectManualFragment> {

    interface Builder extends AndroidInjector.Factory<ConnectManualFragment> {
    }
}
