/*
 * Dagger Android injector for NewsActivity, with a nested Builder factory that creates it from an
 * instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.NewsActivity;
import dagger.android.AndroidInjector;

public interface NewsActivitySubcomponent extends AndroidInjector<NewsActivity> {

    interface Builder extends AndroidInjector.Factory<NewsActivity> {
    }
}
