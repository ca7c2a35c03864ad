/*
 * Dagger Android injector for CloudFragment, with a nested Builder factory that creates it from an
 * instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.cloud.CloudFragment;
import dagger.android.AndroidInjector;

public interface CloudFragmentSubcomponent extends AndroidInjector<CloudFragment> {

    interface Builder extends AndroidInjector.Factory<CloudFragment> {
    }
}
