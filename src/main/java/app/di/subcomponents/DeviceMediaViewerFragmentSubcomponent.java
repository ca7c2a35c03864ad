/*
 * Dagger Android member injector for DeviceMediaViewerFragment; its nested Builder is the factory
 * that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.gallery.DeviceMediaViewerFragment;
import dagger.android.AndroidInjector;

public interface DeviceMediaViewerFragmentSubcomponent extends AndroidInjector<DeviceMediaViewerFragment> {

    interface Builder extends AndroidInjector.Factory<DeviceMediaViewerFragment> {
    }
}
