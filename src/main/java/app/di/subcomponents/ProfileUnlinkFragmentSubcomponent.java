/*
 * Dagger Android member injector for ProfileUnlinkFragment, with a nested Builder factory that
 * creates it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.user.profile.ProfileUnlinkFragment;
import dagger.android.AndroidInjector;

public interface ProfileUnlinkFragmentSubcomponent extends AndroidInjector<ProfileUnlinkFragment> {

    interface Builder extends AndroidInjector.Factory<ProfileUnlinkFragment> {
    }
}
