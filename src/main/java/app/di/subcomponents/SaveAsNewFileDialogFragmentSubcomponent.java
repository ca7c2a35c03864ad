/*
 * Dagger Android member injector for SaveAsNewFileDialogFragment; its nested Builder is the
 * factory that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import dagger.android.AndroidInjector;

public interface SaveAsNewFileDialogFragmentSubcomponent extends AndroidInjector<SaveAsNewFileDialogFragment> {

    interface Builder extends AndroidInjector.Factory<SaveAsNewFileDialogFragment> {
    }
}
