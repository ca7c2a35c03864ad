package app.di;

import android.content.Context;

import app.core.user.PushTokenUpdater;

import by.pellarex.user2.api.LanguageInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PushTokenUpdater (a PushTokenController) from AppModule2, for NotificationService.
 */
public final class PushTokenUpdaterFactory implements Factory<PushTokenUpdater> {
  public final AppModule2 module;

  public final Provider<Context> contextProvider;

  public final Provider<AppModule.ClientInterceptor> clientInterceptorProvider;

  public final Provider<LanguageInterceptor> languageInterceptorProvider;

  public PushTokenUpdaterFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<AppModule.ClientInterceptor> clientInterceptorProvider,
      Provider<LanguageInterceptor> languageInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientInterceptorProvider = clientInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
  }

  @Override
  public PushTokenUpdater get() {
    return providePushTokenUpdater(module, contextProvider.get(), clientInterceptorProvider.get(), languageInterceptorProvider.get());
  }

  public static PushTokenUpdaterFactory create(AppModule2 module, Provider<Context> contextProvider,
      Provider<AppModule.ClientInterceptor> clientInterceptorProvider,
      Provider<LanguageInterceptor> languageInterceptorProvider) {
    return new PushTokenUpdaterFactory(module, contextProvider, clientInterceptorProvider, languageInterceptorProvider);
  }

  public static PushTokenUpdater providePushTokenUpdater(AppModule2 instance, Context context,
      AppModule.ClientInterceptor clientInterceptor, LanguageInterceptor languageInterceptor) {
    return Preconditions.checkNotNull(instance.providePushTokenUpdater(context, clientInterceptor, languageInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
