/*
 * Dagger Android member injector for MediaViewerFragment, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.media_viewer.MediaViewerFragment;
import dagger.android.AndroidInjector;

public interface MediaViewerFragmentSubcomponent extends AndroidInjector<MediaViewerFragment> {

    interface Builder extends AndroidInjector.Factory<MediaViewerFragment> {
    }
}
