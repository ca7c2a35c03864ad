/*
 * Dagger Android injector for DetailedNewsFragment, with a nested Builder factory that creates it
 * from an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.news.DetailedNewsFragment;
import dagger.android.AndroidInjector;

public interface DetailedNewsFragmentSubcomponent extends AndroidInjector<DetailedNewsFragment> {

    interface Builder extends AndroidInjector.Factory<DetailedNewsFragment> {
    }
}
