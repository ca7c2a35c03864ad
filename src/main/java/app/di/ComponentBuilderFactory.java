/*
 * Supplies the AppModule.ClientInterceptor obtained from AppModule.getClientInterceptor, with no
 * other dependencies; every get() calls the module afresh.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentBuilderFactory implements Factory<AppModule.ClientInterceptor> {
  public final AppModule module;

  public ComponentBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppModule.ClientInterceptor get() {
    return provideComponentBuilder(module);
  }

  public static ComponentBuilderFactory create(AppModule module) {
    return new ComponentBuilderFactory(module);
  }

  /**
   * A null from getClientInterceptor is rejected by checkNotNull, which throws
   * NullPointerException instead of handing null to a dependent.
   */
  public static AppModule.ClientInterceptor provideComponentBuilder(AppModule instance) {
    return Preconditions.checkNotNull(instance.getClientInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
