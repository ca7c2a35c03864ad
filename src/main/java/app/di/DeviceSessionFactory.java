/*
 * Creates the TokenManager by combining a Context, a client interceptor and an AuthManager through
 * AppModule2.provideTokenManager. get() resolves the three providers in that order and forwards to
 * the static provideDeviceSession, which rejects a null module result with NullPointerException.
 * DataSourceFactory and LocationRepositoryFactory both take this TokenManager type as a
 * dependency.
 */
package app.di;

import android.content.Context;


import app.core.user.AuthManager;
import app.core.user.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSessionFactory implements Factory<TokenManager> {
  public final AppModule2 module;

  public final Provider<Context> contextProvider;

  public final Provider<AppModule.ClientInterceptor> sessionProvider;

  /**
   * Held as a Provider, so the AuthManager is only requested when get() runs, not when the factory
   * is built.
   */
  public final Provider<AuthManager> prefsProvider;

  public DeviceSessionFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<AppModule.ClientInterceptor> sessionProvider, Provider<AuthManager> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TokenManager get() {
    return provideDeviceSession(module, contextProvider.get(), sessionProvider.get(), prefsProvider.get());
  }

  public static DeviceSessionFactory create(AppModule2 module,
      Provider<Context> contextProvider, Provider<AppModule.ClientInterceptor> sessionProvider,
      Provider<AuthManager> prefsProvider) {
    return new DeviceSessionFactory(module, contextProvider, sessionProvider, prefsProvider);
  }

  public static TokenManager provideDeviceSession(AppModule2 instance, Context context,
      AppModule.ClientInterceptor session, AuthManager prefs) {
    TokenManager deviceSession = instance.provideTokenManager(context, session, prefs);
    return Preconditions.checkNotNull(deviceSession, "Cannot return null from a non-@Nullable @Provides method");
  }
}
