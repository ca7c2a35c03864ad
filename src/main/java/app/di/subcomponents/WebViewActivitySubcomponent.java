/*
 * Dagger Android injector for WebViewActivity, with a nested Builder factory that creates it from
 * an instance.
 */
package app.di.subcomponents;

import by.pellarex.streamvision.ui.WebViewActivity;
import dagger.android.AndroidInjector;

public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    interface Builder extends AndroidInjector.Factory<WebViewActivity> {
    }
}
