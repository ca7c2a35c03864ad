/*
 * Binds SaveAsNewFileDialogFragment into Dagger Android member injection; the nested Factory turns
 * each dialog instance into its injector.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for {@link SaveAsNewFileDialogFragment}.
 */
public interface SaveAsNewFileDialogInjector extends AndroidInjector<SaveAsNewFileDialogFragment> {
  interface Factory extends AndroidInjector.Factory<SaveAsNewFileDialogFragment> { }
}
