/*
 * Dagger Android injector for DeviceActivity, with a nested Builder factory that creates it from
 * an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.DeviceActivity;
import dagger.android.AndroidInjector;

public interface DeviceActivitySubcomponent extends AndroidInjector<DeviceActivity> {

    interface Builder extends AndroidInjector.Factory<DeviceActivity> {
    }
}
