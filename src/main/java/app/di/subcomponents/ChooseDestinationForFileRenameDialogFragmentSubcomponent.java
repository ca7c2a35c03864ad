/*
 * Dagger Android member injector for ChooseDestinationForFileRenameDialogFragment; its nested
 * Builder is the AndroidInjector factory that creates one for each given instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.media_viewer.ChooseDestinationForFileRenameDialogFragment;
import dagger.android.AndroidInjector;

public interface ChooseDestinationForFileRenameDialogFragmentSubcomponent extends AndroidInjector<ChooseDestinationForFileRenameDialogFragment> {

    interface Builder extends AndroidInjector.Factory<ChooseDestinationForFileRenameDialogFragment> {
    }
}
