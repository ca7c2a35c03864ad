/*
 * Dagger Android injector for DeviceDetailActivity, with a nested Builder factory that creates it
 * from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.DeviceDetailActivity;
import dagger.android.AndroidInjector;

public interface DeviceDetailActivitySubcomponent extends AndroidInjector<DeviceDetailActivity> {

    interface Builder extends AndroidInjector.Factory<DeviceDetailActivity> {
    }
}
