/*
 * Assembles a LocationSearch from a Context, country and city DAOs, a LanguageInterceptor, a
 * client interceptor and a TokenManager, with construction delegated to
 * AppModule2.provideGeoRepository. The factory stores one provider per input. get() resolves all
 * six in parameter order and passes them to the static provideLocationRepository, which throws
 * NullPointerException if the module returns null. The LanguageInterceptor and TokenManager inputs
 * are the types produced by LanguageInterceptorFactory and DeviceSessionFactory.
 */
package app.di;

import android.content.Context;


import by.pellarex.user2.api.LanguageInterceptor;
import by.pellarex.user2.db.CityDao;
import by.pellarex.user2.db.CountryDao;

import app.core.user.LocationSearch;
import app.core.user.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationSearch> {
  public final AppModule2 module;

  public final Provider<Context> contextProvider;

  /**
   * CountryDao and CityDao are separate types, so they cannot be swapped by mistake in the get()
   * call.
   */
  public final Provider<CountryDao> countryDaoProvider;

  public final Provider<CityDao> cityDaoProvider;

  public final Provider<LanguageInterceptor> interceptorProvider;

  public final Provider<AppModule.ClientInterceptor> sessionProvider;

  /**
   * Supplies the TokenManager, which is passed to the module as the final argument, named
   * repository.
   */
  public final Provider<TokenManager> repositoryProvider;

  public LocationRepositoryFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<CountryDao> countryDaoProvider, Provider<CityDao> cityDaoProvider,
      Provider<LanguageInterceptor> interceptorProvider,
      Provider<AppModule.ClientInterceptor> sessionProvider,
      Provider<TokenManager> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.countryDaoProvider = countryDaoProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.interceptorProvider = interceptorProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationSearch get() {
    // Every get() calls the module again. Any reuse of a LocationSearch is up to the module or to
    // scoping outside this class.
    return provideLocationRepository(module, contextProvider.get(), countryDaoProvider.get(), cityDaoProvider.get(), interceptorProvider.get(), sessionProvider.get(), repositoryProvider.get());
  }

  public static LocationRepositoryFactory create(AppModule2 module,
      Provider<Context> contextProvider, Provider<CountryDao> countryDaoProvider,
      Provider<CityDao> cityDaoProvider, Provider<LanguageInterceptor> interceptorProvider,
      Provider<AppModule.ClientInterceptor> sessionProvider, Provider<TokenManager> repositoryProvider) {
    return new LocationRepositoryFactory(module, contextProvider, countryDaoProvider, cityDaoProvider, interceptorProvider, sessionProvider, repositoryProvider);
  }

  public static LocationSearch provideLocationRepository(AppModule2 instance, Context context,
      CountryDao countryDao, CityDao cityDao, LanguageInterceptor interceptor,
      AppModule.ClientInterceptor session, TokenManager repository) {
    LocationSearch locationRepository = instance.provideGeoRepository(context, countryDao, cityDao, interceptor, session, repository);
    return Preconditions.checkNotNull(locationRepository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
