/*
 * Supplies a ClickThrottle from AppModule.provideCacheTimeout; it has no dependencies besides the
 * module and keeps no instance between get() calls.
 */
package app.di;

import app.ui.util.ClickThrottle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<ClickThrottle> {
  public final AppModule module;

  public RepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ClickThrottle get() {
    return provideRepository(module);
  }

  public static RepositoryFactory create(AppModule module) {
    return new RepositoryFactory(module);
  }

  /**
   * A null ClickThrottle from the module is rejected with NullPointerException.
   */
  public static ClickThrottle provideRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCacheTimeout(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
