/*
 * Dagger Android injector for SaveVideoDialog, with a nested Builder factory that creates it from
 * an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.media_viewer.SaveVideoDialog;
import dagger.android.AndroidInjector;

public interface SaveVideoDialogSubcomponent extends AndroidInjector<SaveVideoDialog> {

    interface Builder extends AndroidInjector.Factory<SaveVideoDialog> {
    }
}
