/*
 * Dagger Android injector for NoInternetDialogFragment; the nested Factory builds the injector
 * from the dialog instance passed in.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.device.gallery.NoInternetDialogFragment;
import dagger.android.AndroidInjector;

public interface NoInternetDialogInjector extends AndroidInjector<NoInternetDialogFragment> {
  interface Factory extends AndroidInjector.Factory<NoInternetDialogFragment> { }
}
