/*
 * Builds a NewsRepository by combining the injected NewsDatabase and NewsApi in
 * NetworkModule.provideNewsRepository. get() resolves the database provider first, then the API
 * provider, on every call, and delegates to the static provide method, which also rejects a null
 * result.
 */
package app.di;

import by.pellarex.news.db.NewsDatabase;

import app.news.data.NewsRepository;
import app.news.api.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsServiceFactory implements Factory<NewsRepository> {
  public final NetworkModule module;

  public final Provider<NewsDatabase> databaseProvider;

  /**
   * Supplies the NewsApi that the module receives as its second argument.
   */
  public final Provider<NewsApi> repositoryProvider;

  public NewsServiceFactory(NetworkModule module, Provider<NewsDatabase> databaseProvider,
      Provider<NewsApi> repositoryProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsRepository get() {
    return provideNewsService(module, databaseProvider.get(), repositoryProvider.get());
  }

  public static NewsServiceFactory create(NetworkModule module,
      Provider<NewsDatabase> databaseProvider, Provider<NewsApi> repositoryProvider) {
    return new NewsServiceFactory(module, databaseProvider, repositoryProvider);
  }

  /**
   * Throws NullPointerException via checkNotNull when the module returns null.
   */
  public static NewsRepository provideNewsService(NetworkModule instance, NewsDatabase database,
      NewsApi repository) {
    return Preconditions.checkNotNull(instance.provideNewsRepository(database, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
