/*
 * Supplies the application object by returning AppModule.getContext(), typed as the app's own
 * class; no other dependency is injected.
 */
package app.di;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamVisionAppFactory implements Factory<StreamVisionApp> {
  public final AppModule module;

  public StreamVisionAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StreamVisionApp get() {
    return provideApp(module);
  }

  public static StreamVisionAppFactory create(AppModule module) {
    return new StreamVisionAppFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException if getContext() returns null.
   */
  public static StreamVisionApp provideApp(AppModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
