/*
 * Dagger Android member injector for DeviceDetailFragment, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.device.DeviceDetailFragment;
import dagger.android.AndroidInjector;

public interface DeviceDetailFragmentSubcomponent extends AndroidInjector<DeviceDetailFragment> {

    interface Builder extends AndroidInjector.Factory<DeviceDetailFragment> {
    }
}
