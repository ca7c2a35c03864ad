/*
 * Dagger Android member injector for MediaViewerDeleteFileDialogFragment; its nested Builder is
 * the AndroidInjector factory that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment;
import dagger.android.AndroidInjector;

public interface MediaViewerDeleteFileDialogFragmentSubcomponent extends AndroidInjector<MediaViewerDeleteFileDialogFragment> {

    interface Builder extends AndroidInjector.Factory<MediaViewerDeleteFileDialogFragment> {
    }
}
