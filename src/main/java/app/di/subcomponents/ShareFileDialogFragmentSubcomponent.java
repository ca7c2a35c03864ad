/*
 * Dagger Android member injector for ShareFileDialogFragment, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.cloud.ShareFileDialogFragment;
import dagger.android.AndroidInjector;

public interface ShareFileDialogFragmentSubcomponent extends AndroidInjector<ShareFileDialogFragment> {

    interface Builder extends AndroidInjector.Factory<ShareFileDialogFragment> {
    }
}
