/*
 * Builds an AuthManager from five injected dependencies through AppModule2.provideAuthManager.
 * get() pulls a Context, a ClientInterceptor, a LanguageInterceptor, a CountryDao and a CityDao
 * from their providers and hands them to the static provide method, which generated component code
 * can also call with values it already holds. Nothing is cached here, so every get() resolves all
 * five providers and invokes the module again.
 */
package app.di;

import android.content.Context;

import by.pellarex.user2.api.LanguageInterceptor;
import by.pellarex.user2.db.CityDao;
import by.pellarex.user2.db.CountryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.core.user.AuthManager;

public final class CountryCityRepositoryFactory implements Factory<AuthManager> {
  public final AppModule2 module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the ClientInterceptor that the module receives as its builder argument.
   */
  public final Provider<AppModule.ClientInterceptor> builderProvider;

  public final Provider<LanguageInterceptor> interceptorProvider;

  public final Provider<CountryDao> countryDaoProvider;

  public final Provider<CityDao> cityDaoProvider;

  public CountryCityRepositoryFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<AppModule.ClientInterceptor> builderProvider,
      Provider<LanguageInterceptor> interceptorProvider,
      Provider<CountryDao> countryDaoProvider, Provider<CityDao> cityDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.countryDaoProvider = countryDaoProvider;
    this.cityDaoProvider = cityDaoProvider;
  }

  @Override
  public AuthManager get() {
    // Providers are resolved left to right, in the module method's parameter order; an exception
    // from any of them stops the chain before provideAuthManager runs.
    return provideCountryCityRepository(module, contextProvider.get(), builderProvider.get(), interceptorProvider.get(), countryDaoProvider.get(), cityDaoProvider.get());
  }

  public static CountryCityRepositoryFactory create(AppModule2 module,
      Provider<Context> contextProvider, Provider<AppModule.ClientInterceptor> builderProvider,
      Provider<LanguageInterceptor> interceptorProvider,
      Provider<CountryDao> countryDaoProvider, Provider<CityDao> cityDaoProvider) {
    return new CountryCityRepositoryFactory(module, contextProvider, builderProvider, interceptorProvider, countryDaoProvider, cityDaoProvider);
  }

  public static AuthManager provideCountryCityRepository(AppModule2 instance, Context context,
      AppModule.ClientInterceptor builder, LanguageInterceptor interceptor,
      CountryDao countryDao, CityDao cityDao) {
    // Throws NullPointerException with this message if provideAuthManager returns null.
    return Preconditions.checkNotNull(instance.provideAuthManager(context, builder, interceptor, countryDao, cityDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
