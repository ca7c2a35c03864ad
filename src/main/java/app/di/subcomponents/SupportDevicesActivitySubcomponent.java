/*
 * Dagger Android member injector for SupportDevicesActivity, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
import dagger.android.AndroidInjector;

public interface SupportDevicesActivitySubcomponent extends AndroidInjector<SupportDevicesActivity> {

    interface Builder extends AndroidInjector.Factory<SupportDevicesActivity> {
    }
}
