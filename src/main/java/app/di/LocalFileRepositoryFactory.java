/*
 * Produces a FileRepository from a CloudFileService, a FilesDao and a coroutine Job via
 * AppModule3.providePhoneRepository. get() resolves the three providers and hands them to the
 * static provideLocalFileRepository, which turns a null result into a NullPointerException.
 * RemoteFileRepositoryFactory takes the same inputs but calls provideCloudRepository, so the two
 * differ only in which module method builds the repository.
 */
package app.di;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FilesDao;

import cloud.ellazo.network.CloudFileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

import javax.inject.Provider;

public final class LocalFileRepositoryFactory implements Factory<FileRepository> {
  public final AppModule3 module;

  /**
   * This CloudFileService is the type DataSourceFactory produces.
   */
  public final Provider<CloudFileService> sourceProvider;

  public final Provider<FilesDao> filesDaoProvider;

  public final Provider<Job> dispatcherProvider;

  public LocalFileRepositoryFactory(AppModule3 module, Provider<CloudFileService> sourceProvider,
      Provider<FilesDao> filesDaoProvider, Provider<Job> dispatcherProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.filesDaoProvider = filesDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FileRepository get() {
    return provideLocalFileRepository(module, sourceProvider.get(), filesDaoProvider.get(), dispatcherProvider.get());
  }

  public static LocalFileRepositoryFactory create(AppModule3 module,
      Provider<CloudFileService> sourceProvider, Provider<FilesDao> filesDaoProvider,
      Provider<Job> dispatcherProvider) {
    return new LocalFileRepositoryFactory(module, sourceProvider, filesDaoProvider, dispatcherProvider);
  }

  public static FileRepository provideLocalFileRepository(AppModule3 instance,
      CloudFileService source, FilesDao filesDao, Job dispatcher) {
    // Calls providePhoneRepository; exchanging it with provideCloudRepository would swap the two
    // repository bindings.
    FileRepository localFileRepository = instance.providePhoneRepository(source, filesDao, dispatcher);
    return Preconditions.checkNotNull(localFileRepository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
