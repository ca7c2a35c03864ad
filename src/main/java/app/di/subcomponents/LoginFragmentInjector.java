/*
 * Dagger Android injector for LoginFragment; the nested Factory creates one from the given
 * fragment.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.login.LoginFragment;
import dagger.android.AndroidInjector;

public interface LoginFragmentInjector extends AndroidInjector<LoginFragment> {
  interface Factory extends AndroidInjector.Factory<LoginFragment> { }
}
