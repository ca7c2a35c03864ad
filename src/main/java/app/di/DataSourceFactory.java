/*
 * Assembles a CloudFileService from a Context, a client interceptor, a TokenManager, a
 * LanguageInterceptor and a QuotaInterceptor, with construction delegated to
 * AppModule3.provideCloudApi. The factory stores one provider per dependency. get() resolves them
 * in argument order and passes them to provideDataSource, which makes the module call and turns a
 * null result into a NullPointerException. The constructor and create() take the same arguments,
 * so adding a dependency means changing all four signatures together.
 */
package app.di;

import android.content.Context;


import by.pellarex.user2.api.LanguageInterceptor;

import app.ui.util.QuotaInterceptor;

import cloud.ellazo.network.CloudFileService;

import app.core.user.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<CloudFileService> {
  public final AppModule3 module;

  public final Provider<Context> contextProvider;

  public final Provider<AppModule.ClientInterceptor> sessionProvider;

  public final Provider<TokenManager> settingsProvider;

  public final Provider<LanguageInterceptor> interceptorProvider;

  public final Provider<QuotaInterceptor> streamProvider;

  public DataSourceFactory(AppModule3 module, Provider<Context> contextProvider,
      Provider<AppModule.ClientInterceptor> sessionProvider, Provider<TokenManager> settingsProvider,
      Provider<LanguageInterceptor> interceptorProvider,
      Provider<QuotaInterceptor> streamProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.interceptorProvider = interceptorProvider;
    this.streamProvider = streamProvider;
  }

  @Override
  public CloudFileService get() {
    // Each get() asks all five providers again, so whether these values are shared depends on how
    // those providers are scoped.
    return provideDataSource(module, contextProvider.get(), sessionProvider.get(), settingsProvider.get(), interceptorProvider.get(), streamProvider.get());
  }

  public static DataSourceFactory create(AppModule3 module, Provider<Context> contextProvider,
      Provider<AppModule.ClientInterceptor> sessionProvider, Provider<TokenManager> settingsProvider,
      Provider<LanguageInterceptor> interceptorProvider,
      Provider<QuotaInterceptor> streamProvider) {
    return new DataSourceFactory(module, contextProvider, sessionProvider, settingsProvider, interceptorProvider, streamProvider);
  }

  /**
   * Static so a component can call it with values it has already resolved, instead of going
   * through the providers.
   */
  public static CloudFileService provideDataSource(AppModule3 instance, Context context,
      AppModule.ClientInterceptor session, TokenManager settings, LanguageInterceptor interceptor,
      QuotaInterceptor stream) {
    CloudFileService dataSource = instance.provideCloudApi(context, session, settings, interceptor, stream);
    return Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
  }
}
