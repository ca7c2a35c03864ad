/*
 * Dagger Android member injector for ChangesWillNotBeSavedDialog; its nested Builder is the
 * factory that creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.media_viewer.ChangesWillNotBeSavedDialog;
import dagger.android.AndroidInjector;

public interface ChangesWillNotBeSavedDialogSubcomponent2 extends AndroidInjector<ChangesWillNotBeSavedDialog> {

    interface Builder extends AndroidInjector.Factory<ChangesWillNotBeSavedDialog> {
    }
}
