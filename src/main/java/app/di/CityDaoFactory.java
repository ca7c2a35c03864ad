/*
 * Dagger factory that yields a CityDao by passing the injected Context to
 * AppModule2.provideCityDao. Each get() call asks the provider for a Context and calls the module
 * again, keeping nothing between calls.
 */
package app.di;

import android.content.Context;

import by.pellarex.user2.db.CityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityDaoFactory implements Factory<CityDao> {
  public final AppModule2 module;

  public final Provider<Context> contextProvider;

  public CityDaoFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CityDao get() {
    return provideCityDao(module, contextProvider.get());
  }

  public static CityDaoFactory create(AppModule2 module, Provider<Context> contextProvider) {
    return new CityDaoFactory(module, contextProvider);
  }

  /**
   * Shared by get() and by generated component code; Preconditions.checkNotNull throws
   * NullPointerException with the given message when the module returns null.
   */
  public static CityDao provideCityDao(AppModule2 instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCityDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
