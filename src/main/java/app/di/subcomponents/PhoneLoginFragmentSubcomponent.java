/*
 * Dagger Android injector for PhoneLoginFragment, with a nested Builder factory that creates it
 * from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.login.PhoneLoginFragment;
import dagger.android.AndroidInjector;

public interface PhoneLoginFragmentSubcomponent extends AndroidInjector<PhoneLoginFragment> {

    interface Builder extends AndroidInjector.Factory<PhoneLoginFragment> {
    }
}
