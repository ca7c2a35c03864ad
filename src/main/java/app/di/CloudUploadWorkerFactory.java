package app.di;

import cloud.ellazo.network.FileContentService;
import by.pellarex.files.db.LoadDao;
import by.pellarex.files.cloud.CloudUploadWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the CloudUploadWorker.Factory worker creator from its two dependencies, each read from its provider on
 * every get(), so every call returns a new creator.
 */
public final class CloudUploadWorkerFactory implements Factory<CloudUploadWorker.Factory> {
  public final Provider<FileContentService> chunkApiProvider;

  public final Provider<LoadDao> loadDaoProvider;

  public CloudUploadWorkerFactory(Provider<FileContentService> chunkApiProvider, Provider<LoadDao> loadDaoProvider) {
    this.chunkApiProvider = chunkApiProvider;
    this.loadDaoProvider = loadDaoProvider;
  }

  @Override
  public CloudUploadWorker.Factory get() {
    return newInstance(chunkApiProvider.get(), loadDaoProvider.get());
  }

  public static CloudUploadWorkerFactory create(Provider<FileContentService> chunkApiProvider, Provider<LoadDao> loadDaoProvider) {
    return new CloudUploadWorkerFactory(chunkApiProvider, loadDaoProvider);
  }

  public static CloudUploadWorker.Factory newInstance(FileContentService chunkApi, LoadDao loadDao) {
    return new CloudUploadWorker.Factory(chunkApi, loadDao);
  }
}
