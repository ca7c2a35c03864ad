/*
 * Builds a LanguageViewModel from a StreamVisionApp supplied by a Provider, as a Dagger Factory.
 * create only wraps the provider, and get asks it for an app on each call and passes the app to
 * newInstance, which calls the constructor.
 */
package app.files.sync;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppProviderFactory implements Factory<LanguageViewModel> {
    public final Provider<StreamVisionApp> appProvider;

    public AppProviderFactory(Provider<StreamVisionApp> appProvider) {
        this.appProvider = appProvider;
    }

    public static AppProviderFactory create(Provider<StreamVisionApp> appProvider) {
        return new AppProviderFactory(appProvider);
    }

    public static LanguageViewModel newInstance(StreamVisionApp app) {
        return new LanguageViewModel(app);
    }

    @Override
    public LanguageViewModel get() {
        // Nothing is cached here, so every get() call builds a new LanguageViewModel.
        return newInstance(appProvider.get());
    }
}
