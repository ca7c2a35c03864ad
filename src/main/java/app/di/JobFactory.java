package app.di;

import j.a.b2;

import app.di.subcomponents.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the b2 returned by AppModule.provideJob().
 */
public final class JobFactory implements Factory<b2> {
  public final AppModule module;

  public JobFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public b2 get() {
    return provideJob(module);
  }

  public static JobFactory create(AppModule module) {
    return new JobFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static b2 provideJob(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
