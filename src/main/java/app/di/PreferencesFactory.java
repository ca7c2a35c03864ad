/*
 * Supplies a RatingManager from AppModule.provideUsageDatabase, with no injected inputs and no
 * caching of its own; each get() invokes the module again.
 */
package app.di;

import app.rating.RatingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<RatingManager> {
  public final AppModule module;

  public PreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RatingManager get() {
    return providePreferences(module);
  }

  public static PreferencesFactory create(AppModule module) {
    return new PreferencesFactory(module);
  }

  /**
   * checkNotNull converts a null RatingManager into a NullPointerException with the message below.
   */
  public static RatingManager providePreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideUsageDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
