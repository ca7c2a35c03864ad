/*
 * Dagger Android injector for MediaViewerDeleteFileDialogFragment; its nested Factory receives the
 * dialog instance and returns the injector for it.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment;
import dagger.android.AndroidInjector;

public interface MediaViewerDeleteFileDialogInjector extends AndroidInjector<MediaViewerDeleteFileDialogFragment> {
  interface Factory extends AndroidInjector.Factory<MediaViewerDeleteFileDialogFragment> { }
}
