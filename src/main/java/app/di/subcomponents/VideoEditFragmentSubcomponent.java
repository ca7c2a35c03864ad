/*
 * Dagger Android injector for VideoEditFragment, with a nested Builder factory that creates it
 * from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.media_viewer.VideoEditFragment;
import dagger.android.AndroidInjector;

public interface VideoEditFragmentSubcomponent extends AndroidInjector<VideoEditFragment> {

    interface Builder extends AndroidInjector.Factory<VideoEditFragment> {
    }
}
