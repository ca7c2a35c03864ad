/*
 * Injector contract for GalleryFragment, with a nested Factory that builds it from a fragment
 * instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.gallery.GalleryFragment;
import dagger.android.AndroidInjector;

public interface GalleryFragmentInjector extends AndroidInjector<GalleryFragment> {
  interface Factory extends AndroidInjector.Factory<GalleryFragment> { }
}
