/*
 * Dagger Android member injector for LoadManagerPagerDialogFragment; its nested Builder is the
 * factory that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.loadmanager.LoadManagerPagerDialogFragment;
import dagger.android.AndroidInjector;

public interface LoadManagerPagerDialogFragmentSubcomponent extends AndroidInjector<LoadManagerPagerDialogFragment> {

    interface Builder extends AndroidInjector.Factory<LoadManagerPagerDialogFragment> {
    }
}
