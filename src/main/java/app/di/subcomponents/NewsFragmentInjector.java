/*
 * Injector for NewsFragment; its nested Factory builds one from the fragment instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.news.NewsFragment;
import dagger.android.AndroidInjector;

public interface NewsFragmentInjector extends AndroidInjector<NewsFragment> {
  interface Factory extends AndroidInjector.Factory<NewsFragment> { }
}
