/*
 * Dagger factory that builds a ThumbnailViewModel from the app instance. get pulls one value from
 * the stored provider on each call and passes it to provideInstance. provideInstance constructs a
 * new view model every time.
 */
package app.gallery.viewer;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoEditViewModelFactory implements Factory<ThumbnailViewModel> {
  public final Provider<StreamVisionApp> appProvider;

  public VideoEditViewModelFactory(Provider<StreamVisionApp> appProvider) {
    this.appProvider = appProvider;
  }

  public static VideoEditViewModelFactory create(Provider<StreamVisionApp> appProvider) {
    return new VideoEditViewModelFactory(appProvider);
  }

  public static ThumbnailViewModel provideInstance(StreamVisionApp app) {
    return new ThumbnailViewModel(app);
  }

  @Override
  public ThumbnailViewModel get() {
    return provideInstance(appProvider.get());
  }
}
