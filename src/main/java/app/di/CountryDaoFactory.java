/*
 * Dagger factory that yields a CountryDao from AppModule2.provideCountryDao, feeding it a Context
 * fetched from the provider on each get(); nothing is cached between calls.
 */
package app.di;

import android.content.Context;

import by.pellarex.user2.db.CountryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryDaoFactory implements Factory<CountryDao> {
  public final AppModule2 module;

  public final Provider<Context> contextProvider;

  public CountryDaoFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryDao get() {
    return provideCountryDao(module, contextProvider.get());
  }

  public static CountryDaoFactory create(AppModule2 module, Provider<Context> contextProvider) {
    return new CountryDaoFactory(module, contextProvider);
  }

  /**
   * Used by get() and callable directly with an already resolved Context; a null result triggers
   * NullPointerException via checkNotNull.
   */
  public static CountryDao provideCountryDao(AppModule2 instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCountryDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
