/*
 * Dagger factory for a kotlinx coroutines Job with no injected inputs; each get() asks the module
 * for a Job again rather than keeping one.
 */
package app.di;

import kotlinx.coroutines.Job;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Job returned by AppModule.provideJob().
 */
public final class JobFactory implements Factory<Job> {
  public final AppModule module;

  public JobFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideJob(module);
  }

  public static JobFactory create(AppModule module) {
    return new JobFactory(module);
  }

  /**
   * checkNotNull rejects a null Job with NullPointerException.
   */
  public static Job provideJob(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
