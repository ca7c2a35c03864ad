/*
 * Dagger Android injector for OnboardingActivity, with a nested Builder factory that creates it
 * from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import dagger.android.AndroidInjector;

public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {

    interface Builder extends AndroidInjector.Factory<OnboardingActivity> {
    }
}
