/*
 * Dagger Android member injector for FilterOverlayFragment; its nested Builder is the factory that
 * creates one per instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.base.gallery.filteroverlay.FilterOverlayFragment;
import dagger.android.AndroidInjector;

public interface FilterOverlayFragmentSubcomponent extends AndroidInjector<FilterOverlayFragment> {

    interface Builder extends AndroidInjector.Factory<FilterOverlayFragment> {
    }
}
