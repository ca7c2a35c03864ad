/*
 * Dagger Android member injector for GooglePlayServiceDialogFragment; its nested Builder is the
 * AndroidInjector factory that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.login.GooglePlayServiceDialogFragment;
import dagger.android.AndroidInjector;

public interface GooglePlayServiceDialogFragmentSubcomponent extends AndroidInjector<GooglePlayServiceDialogFragment> {

    interface Builder extends AndroidInjector.Factory<GooglePlayServiceDialogFragment> {
    }
}
