/*
 * Dagger Android injector for EmptyFragment, with a nested Builder factory that creates it from an
 * instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.EmptyFragment;
import dagger.android.AndroidInjector;

public interface EmptyFragmentSubcomponent extends AndroidInjector<EmptyFragment> {

    interface Builder extends AndroidInjector.Factory<EmptyFragment> {
    }
}
