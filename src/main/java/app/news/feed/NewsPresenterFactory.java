/*
 * Dagger factory that creates a NewsListViewModel from a news repository and the app instance.
 * create and the constructor only store the providers. On every call, get asks both providers for
 * a value, repository first and then app. It hands them to newInstance, which constructs a fresh
 * view model.
 */
package app.news.feed;

import app.news.data.NewsRepository;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenterFactory implements Factory<NewsListViewModel> {
  public final Provider<NewsRepository> repositoryProvider;

  public final Provider<StreamVisionApp> appProvider;

  public NewsPresenterFactory(Provider<NewsRepository> repositoryProvider,
      Provider<StreamVisionApp> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  public static NewsPresenterFactory create(Provider<NewsRepository> repositoryProvider,
      Provider<StreamVisionApp> appProvider) {
    return new NewsPresenterFactory(repositoryProvider, appProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers; the parameter order is
   * repository, then app.
   */
  public static NewsListViewModel newInstance(NewsRepository repository, StreamVisionApp app) {
    return new NewsListViewModel(repository, app);
  }

  @Override
  public NewsListViewModel get() {
    return newInstance(repositoryProvider.get(), appProvider.get());
  }
}
