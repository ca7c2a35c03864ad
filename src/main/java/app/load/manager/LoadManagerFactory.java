/*
 * Supplies TransfersViewModel instances to Dagger, built from the StreamVisionApp and a
 * LoadDataSource. get() resolves both providers on each call, and newInstance passes them to the
 * constructor in that order. create only stores the providers, so nothing is resolved until get()
 * is called.
 */
package app.load.manager;

import app.files.load.sync.LoadDataSource;
import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadManagerFactory implements Factory<TransfersViewModel> {
  public final Provider<StreamVisionApp> appProvider;

  public final Provider<LoadDataSource> loadDataSourceProvider;

  public LoadManagerFactory(Provider<StreamVisionApp> appProvider,
      Provider<LoadDataSource> loadDataSourceProvider) {
    this.appProvider = appProvider;
    this.loadDataSourceProvider = loadDataSourceProvider;
  }

  @Override
  public TransfersViewModel get() {
    return newInstance(appProvider.get(), loadDataSourceProvider.get());
  }

  public static LoadManagerFactory create(Provider<StreamVisionApp> appProvider,
      Provider<LoadDataSource> loadDataSourceProvider) {
    return new LoadManagerFactory(appProvider, loadDataSourceProvider);
  }

  public static TransfersViewModel newInstance(StreamVisionApp app, LoadDataSource loadDataSource) {
    return new TransfersViewModel(app, loadDataSource);
  }
}
