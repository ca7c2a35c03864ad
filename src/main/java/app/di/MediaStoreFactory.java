/*
 * Supplies an AnalyticsTracker obtained from AppModule.provideClock, taking no injected inputs and
 * calling the module on each get().
 */
package app.di;

import media.trim.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaStoreFactory implements Factory<AnalyticsTracker> {
  public final AppModule module;

  public MediaStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return provideMediaStore(module);
  }

  public static MediaStoreFactory create(AppModule module) {
    return new MediaStoreFactory(module);
  }

  /**
   * The value returned is whatever provideClock yields; null is rejected with
   * NullPointerException.
   */
  public static AnalyticsTracker provideMediaStore(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
