/*
 * Dagger Android injector for ExitDialogFragment, with a nested Builder factory that creates it
 * from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.ExitDialogFragment;
import dagger.android.AndroidInjector;

public interface ExitDialogFragmentSubcomponent2 extends AndroidInjector<ExitDialogFragment> {

    interface Builder extends AndroidInjector.Factory<ExitDialogFragment> {
    }
}
