/*
 * Provides the LanguageInterceptor that AppModule2.provideLanguageInterceptor builds from a
 * Context. get() resolves the Context on each call, and the static helper enforces a non-null
 * result.
 */
package app.di;

import android.content.Context;

import by.pellarex.user2.api.LanguageInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageInterceptorFactory implements Factory<LanguageInterceptor> {
  public final AppModule2 module;

  /**
   * DataSourceFactory and LocationRepositoryFactory in turn take this LanguageInterceptor type as
   * an input.
   */
  public final Provider<Context> contextProvider;

  public LanguageInterceptorFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageInterceptor get() {
    return provideLanguageInterceptor(module, contextProvider.get());
  }

  public static LanguageInterceptorFactory create(AppModule2 module,
      Provider<Context> contextProvider) {
    return new LanguageInterceptorFactory(module, contextProvider);
  }

  public static LanguageInterceptor provideLanguageInterceptor(AppModule2 instance,
      Context context) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null.
    LanguageInterceptor languageInterceptor = instance.provideLanguageInterceptor(context);
    return Preconditions.checkNotNull(languageInterceptor, "Cannot return null from a non-@Nullable @Provides method");
  }
}
