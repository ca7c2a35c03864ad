/*
 * Dagger Android injector for BetaTestDialogFragment, with a nested Builder factory that creates
 * it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.BetaTestDialogFragment;
import dagger.android.AndroidInjector;

public interface BetaTestDialogFragmentSubcomponent extends AndroidInjector<BetaTestDialogFragment> {

    interface Builder extends AndroidInjector.Factory<BetaTestDialogFragment> {
    }
}
