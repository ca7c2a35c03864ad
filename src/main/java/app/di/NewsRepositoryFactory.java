/*
 * Produces a NewsApi through NetworkModule.provideNewsApi from four injected inputs: a Context, an
 * AppModule.ClientInterceptor, a LanguageInterceptor and a QuotaInterceptor. get() resolves all
 * four providers on each call and passes them in that order to the static provide method. NewsApi
 * is also the type the NewsServiceFactory in this package consumes.
 */
package app.di;

import android.content.Context;

import app.ui.util.QuotaInterceptor;
import app.news.api.NewsApi;

import by.pellarex.user2.api.LanguageInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsRepositoryFactory implements Factory<NewsApi> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppModule.ClientInterceptor> builderProvider;

  public final Provider<LanguageInterceptor> interceptorProvider;

  /**
   * Supplies the QuotaInterceptor that reaches the module as its language argument.
   */
  public final Provider<QuotaInterceptor> languageProvider;

  public NewsRepositoryFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<AppModule.ClientInterceptor> builderProvider,
      Provider<LanguageInterceptor> interceptorProvider,
      Provider<QuotaInterceptor> languageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public NewsApi get() {
    // Providers are resolved left to right; an exception from any of them aborts before
    // provideNewsApi is called.
    return provideNewsRepository(module, contextProvider.get(), builderProvider.get(), interceptorProvider.get(), languageProvider.get());
  }

  public static NewsRepositoryFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<AppModule.ClientInterceptor> builderProvider,
      Provider<LanguageInterceptor> interceptorProvider,
      Provider<QuotaInterceptor> languageProvider) {
    return new NewsRepositoryFactory(module, contextProvider, builderProvider, interceptorProvider, languageProvider);
  }

  public static NewsApi provideNewsRepository(NetworkModule instance, Context context,
      AppModule.ClientInterceptor builder, LanguageInterceptor interceptor,
      QuotaInterceptor language) {
    // A null from provideNewsApi raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNewsApi(context, builder, interceptor, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
