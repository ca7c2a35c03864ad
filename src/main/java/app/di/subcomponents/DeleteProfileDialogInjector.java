/*
 * Dagger Android injector for DeleteProfileDialog; its nested Factory creates the injector from
 * each dialog instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.profile.DeleteProfileDialog;
import dagger.android.AndroidInjector;

public interface DeleteProfileDialogInjector extends AndroidInjector<DeleteProfileDialog> {
  interface Factory extends AndroidInjector.Factory<DeleteProfileDialog> { }
}
