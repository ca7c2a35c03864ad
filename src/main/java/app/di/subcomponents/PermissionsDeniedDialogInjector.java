/*
 * Injects PermissionsDeniedDialogFragment via Dagger Android; the nested Factory creates the
 * injector from each dialog instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.PermissionsDeniedDialogFragment;
import dagger.android.AndroidInjector;

public interface PermissionsDeniedDialogInjector extends AndroidInjector<PermissionsDeniedDialogFragment> {
  interface Factory extends AndroidInjector.Factory<PermissionsDeniedDialogFragment> { }
}
