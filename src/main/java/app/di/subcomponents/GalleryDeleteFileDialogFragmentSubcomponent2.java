/*
 * Dagger Android member injector for GalleryDeleteFileDialogFragment; its nested Builder is the
 * AndroidInjector factory that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.gallery.GalleryDeleteFileDialogFragment;
import dagger.android.AndroidInjector;

public interface GalleryDeleteFileDialogFragmentSubcomponent2 extends AndroidInjector<GalleryDeleteFileDialogFragment> {

    interface Builder extends AndroidInjector.Factory<GalleryDeleteFileDialogFragment> {
    }
}
