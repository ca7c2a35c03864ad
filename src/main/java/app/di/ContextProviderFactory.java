/*
 * Builds a FileContentService by pulling a Context from its provider and handing it to
 * AppModule3.provideApiBuilder. get() and the static provideContextHelper share that path, so a
 * caller that already holds a Context can skip the provider.
 */
package app.di;

import android.content.Context;

import cloud.ellazo.network.FileContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory<FileContentService> {
  public final AppModule3 module;

  public final Provider<Context> contextProvider;

  public ContextProviderFactory(AppModule3 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileContentService get() {
    return provideContextHelper(module, contextProvider.get());
  }

  public static ContextProviderFactory create(AppModule3 module,
      Provider<Context> contextProvider) {
    return new ContextProviderFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null, so consumers
   * never receive a null service.
   */
  public static FileContentService provideContextHelper(AppModule3 instance, Context context) {
    FileContentService contextHelper = instance.provideApiBuilder(context);
    return Preconditions.checkNotNull(contextHelper, "Cannot return null from a non-@Nullable @Provides method");
  }
}
