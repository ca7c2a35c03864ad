/*
 * Dagger Android injector for LoginFragment, with a nested Builder factory that creates it from an
 * instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.login.LoginFragment;
import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    interface Builder extends AndroidInjector.Factory<LoginFragment> {
    }
}
