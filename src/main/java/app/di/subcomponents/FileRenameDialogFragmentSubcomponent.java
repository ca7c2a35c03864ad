/*
 * Dagger Android member injector for FileRenameDialogFragment, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.cloud.FileRenameDialogFragment;
import dagger.android.AndroidInjector;

public interface FileRenameDialogFragmentSubcomponent extends AndroidInjector<FileRenameDialogFragment> {

    interface Builder extends AndroidInjector.Factory<FileRenameDialogFragment> {
    }
}
