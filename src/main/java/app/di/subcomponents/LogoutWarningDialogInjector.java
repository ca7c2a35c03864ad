/*
 * Injects LogoutWarningDialogFragment via Dagger Android, with a nested Factory that creates the
 * injector from each dialog instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.profile.LogoutWarningDialogFragment;
import dagger.android.AndroidInjector;

public interface LogoutWarningDialogInjector extends AndroidInjector<LogoutWarningDialogFragment> {

  interface Factory extends AndroidInjector.Factory<LogoutWarningDialogFragment> {}
}
