/*
 * Dagger Android member injector for WaitDownloadToFinishDialogFragment; its nested Builder is the
 * AndroidInjector factory that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment;
import dagger.android.AndroidInjector;

public interface WaitDownloadToFinishDialogFragmentSubcomponent2 extends AndroidInjector<WaitDownloadToFinishDialogFragment> {

    interface Builder extends AndroidInjector.Factory<WaitDownloadToFinishDialogFragment> {
    }
}
