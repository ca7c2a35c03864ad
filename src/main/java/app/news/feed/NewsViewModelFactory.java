/*
 * Dagger factory for NewsDetailViewModel. The three providers are kept as given and are not
 * queried until get runs. Each get call then draws one value from each provider, left to right.
 * newInstance passes those values to the view model constructor in the same order, so every call
 * produces a fresh view model.
 */
package app.news.feed;

import app.news.data.NewsRepository;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Supplies NewsDetailViewModel with a repository, a Boolean StateFlow and the app.
 */
public final class NewsViewModelFactory implements Factory<NewsDetailViewModel> {
  public final Provider<NewsRepository> repositoryProvider;

  public final Provider<StateFlow<Boolean>> flowProvider;

  public final Provider<StreamVisionApp> appProvider;

  public NewsViewModelFactory(Provider<NewsRepository> repositoryProvider,
      Provider<StateFlow<Boolean>> flowProvider,
      Provider<StreamVisionApp> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.flowProvider = flowProvider;
    this.appProvider = appProvider;
  }

  public static NewsViewModelFactory create(Provider<NewsRepository> repositoryProvider,
      Provider<StateFlow<Boolean>> flowProvider,
      Provider<StreamVisionApp> appProvider) {
    return new NewsViewModelFactory(repositoryProvider, flowProvider, appProvider);
  }

  public static NewsDetailViewModel newInstance(NewsRepository repository,
      StateFlow<Boolean> flow, StreamVisionApp app) {
    return new NewsDetailViewModel(repository, flow, app);
  }

  @Override
  public NewsDetailViewModel get() {
    // The provider order here must match newInstance's parameter order: repository, flow, then
    // app.
    return newInstance(repositoryProvider.get(), flowProvider.get(), appProvider.get());
  }
}
