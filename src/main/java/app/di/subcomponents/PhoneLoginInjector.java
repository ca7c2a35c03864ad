/*
 * Dagger Android injector for PhoneLoginFragment, built per fragment instance by the nested
 * Factory.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.login.PhoneLoginFragment;
import dagger.android.AndroidInjector;

public interface PhoneLoginInjector extends AndroidInjector<PhoneLoginFragment> {
  interface Factory extends AndroidInjector.Factory<PhoneLoginFragment> { }
}
