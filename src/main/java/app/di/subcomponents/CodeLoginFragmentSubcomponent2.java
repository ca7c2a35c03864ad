/*
 * Dagger Android injector for CodeLoginFragment, with a nested Builder factory that creates it
 * from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.login.CodeLoginFragment;
import dagger.android.AndroidInjector;

public interface CodeLoginFragmentSubcomponent2 extends AndroidInjector<CodeLoginFragment> {

    interface Builder extends AndroidInjector.Factory<CodeLoginFragment> {
    }
}
