/*
 * Dagger Android injector for TrimService, with a nested Builder factory that creates it from an
 * instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.services.TrimService;
import dagger.android.AndroidInjector;

public interface TrimServiceSubcomponent extends AndroidInjector<TrimService> {

    interface Builder extends AndroidInjector.Factory<TrimService> {
    }
}
