/*
 * Dagger Android member injector for ChangePhotoDialogFragment; its nested Builder is the factory
 * that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.profile.ChangePhotoDialogFragment;
import dagger.android.AndroidInjector;

public interface ChangePhotoDialogFragmentSubcomponent extends AndroidInjector<ChangePhotoDialogFragment> {

    interface Builder extends AndroidInjector.Factory<ChangePhotoDialogFragment> {
    }
}
