package app.di;

import cloud.ellazo.network.FileContentService;
import by.pellarex.files.db.LoadDao;
import by.pellarex.files.cloud.CloudDownloadWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the CloudDownloadWorker.Factory worker creator from its two dependencies, each read from its provider on
 * every get(), so every call returns a new creator.
 */
public final class CloudDownloadWorkerFactory implements Factory<CloudDownloadWorker.Factory> {
  public final Provider<FileContentService> apiProvider;

  public final Provider<LoadDao> loadDaoProvider;

  public CloudDownloadWorkerFactory(Provider<FileContentService> apiProvider, Provider<LoadDao> loadDaoProvider) {
    this.apiProvider = apiProvider;
    this.loadDaoProvider = loadDaoProvider;
  }

  @Override
  public CloudDownloadWorker.Factory get() {
    return newInstance(apiProvider.get(), loadDaoProvider.get());
  }

  public static CloudDownloadWorkerFactory create(Provider<FileContentService> apiProvider, Provider<LoadDao> loadDaoProvider) {
    return new CloudDownloadWorkerFactory(apiProvider, loadDaoProvider);
  }

  public static CloudDownloadWorker.Factory newInstance(FileContentService api, LoadDao loadDao) {
    return new CloudDownloadWorker.Factory(api, loadDao);
  }
}
