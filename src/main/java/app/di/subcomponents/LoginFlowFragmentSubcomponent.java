/*
 * Dagger Android injector for LoginFlowFragment, with a nested Builder factory that creates it
 * from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.login.LoginFlowFragment;
import dagger.android.AndroidInjector;

public interface LoginFlowFragmentSubcomponent extends AndroidInjector<LoginFlowFragment> {

    interface Builder extends AndroidInjector.Factory<LoginFlowFragment> {
    }
}
