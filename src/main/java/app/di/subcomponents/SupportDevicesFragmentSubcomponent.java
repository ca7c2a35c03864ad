/*
 * Dagger Android member injector for SupportDevicesFragment, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.support.SupportDevicesFragment;
import dagger.android.AndroidInjector;

public interface SupportDevicesFragmentSubcomponent extends AndroidInjector<SupportDevicesFragment> {

    interface Builder extends AndroidInjector.Factory<SupportDevicesFragment> {
    }
}
