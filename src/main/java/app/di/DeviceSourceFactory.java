/*
 * Supplies a DeviceService2 created by AppModule.provideDeviceSource from a TokenManager and a
 * LanguageInterceptor. Both come from providers resolved on every get(), in that order, and are
 * passed to the static provide method, which rejects a null result.
 */
package app.di;

import app.firmware.api.DeviceService2;

import by.pellarex.user2.api.LanguageInterceptor;

import app.core.user.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSourceFactory implements Factory<DeviceService2> {
  public final AppModule module;

  /**
   * Holds the TokenManager provider; the module receives its value as the repository argument.
   */
  public final Provider<TokenManager> repositoryProvider;

  public final Provider<LanguageInterceptor> interceptorProvider;

  public DeviceSourceFactory(AppModule module, Provider<TokenManager> repositoryProvider,
      Provider<LanguageInterceptor> interceptorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public DeviceService2 get() {
    return provideDeviceSource(module, repositoryProvider.get(), interceptorProvider.get());
  }

  public static DeviceSourceFactory create(AppModule module,
      Provider<TokenManager> repositoryProvider, Provider<LanguageInterceptor> interceptorProvider) {
    return new DeviceSourceFactory(module, repositoryProvider, interceptorProvider);
  }

  /**
   * Callable directly when both dependencies are already resolved; checkNotNull throws
   * NullPointerException if the module yields null.
   */
  public static DeviceService2 provideDeviceSource(AppModule instance, TokenManager repository,
      LanguageInterceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideDeviceSource(repository, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
