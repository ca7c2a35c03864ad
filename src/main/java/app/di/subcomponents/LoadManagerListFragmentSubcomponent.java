/*
 * Dagger Android member injector for LoadManagerListFragment, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.loadmanager.LoadManagerListFragment;
import dagger.android.AndroidInjector;

public interface LoadManagerListFragmentSubcomponent extends AndroidInjector<LoadManagerListFragment> {

    interface Builder extends AndroidInjector.Factory<LoadManagerListFragment> {
    }
}
