/*
 * Dagger Android member injector for DeviceDeleteDialogFragment; its nested Builder is the factory
 * that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.DeviceDeleteDialogFragment;
import dagger.android.AndroidInjector;

public interface DeviceDeleteDialogFragmentSubcomponent extends AndroidInjector<DeviceDeleteDialogFragment> {

    interface Builder extends AndroidInjector.Factory<DeviceDeleteDialogFragment> {
    }
}
