/*
 * Dagger Android injector for the NotificationService, with a nested Builder factory that creates
 * it from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.services.NotificationService;
import dagger.android.AndroidInjector;

public interface NotificationServiceSubcomponent extends AndroidInjector<NotificationService> {

    interface Builder extends AndroidInjector.Factory<NotificationService> {
    }
}
