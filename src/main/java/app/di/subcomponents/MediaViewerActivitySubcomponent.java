/*
 * Dagger Android injector for MediaViewerActivity, with a nested Builder factory that creates it
 * from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.MediaViewerActivity;
import dagger.android.AndroidInjector;

public interface MediaViewerActivitySubcomponent extends AndroidInjector<MediaViewerActivity> {

    interface Builder extends AndroidInjector.Factory<MediaViewerActivity> {
    }
}
