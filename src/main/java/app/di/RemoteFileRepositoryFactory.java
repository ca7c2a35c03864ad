/*
 * Produces a FileRepository by handing a CloudFileService, a FilesDao and a coroutine Job to
 * AppModule3.provideCloudRepository. get() resolves the three providers in that order and calls
 * the static provideRemoteFileRepository, which throws NullPointerException with the given message
 * if the module returns null. Its inputs match LocalFileRepositoryFactory exactly; only the module
 * method differs.
 */
package app.di;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FilesDao;

import cloud.ellazo.network.CloudFileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

import javax.inject.Provider;

public final class RemoteFileRepositoryFactory implements Factory<FileRepository> {
  public final AppModule3 module;

  public final Provider<CloudFileService> sourceProvider;

  public final Provider<FilesDao> filesDaoProvider;

  public final Provider<Job> dispatcherProvider;

  public RemoteFileRepositoryFactory(AppModule3 module,
      Provider<CloudFileService> sourceProvider, Provider<FilesDao> filesDaoProvider,
      Provider<Job> dispatcherProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.filesDaoProvider = filesDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FileRepository get() {
    // Each call asks the providers again, so how long these values live is set by the providers,
    // not here.
    return provideRemoteFileRepository(module, sourceProvider.get(), filesDaoProvider.get(), dispatcherProvider.get());
  }

  public static RemoteFileRepositoryFactory create(AppModule3 module,
      Provider<CloudFileService> sourceProvider, Provider<FilesDao> filesDaoProvider,
      Provider<Job> dispatcherProvider) {
    return new RemoteFileRepositoryFactory(module, sourceProvider, filesDaoProvider, dispatcherProvider);
  }

  public static FileRepository provideRemoteFileRepository(AppModule3 instance,
      CloudFileService source, FilesDao filesDao, Job dispatcher) {
    // Calling provideCloudRepository here, versus providePhoneRepository in
    // LocalFileRepositoryFactory, is what tells the two bindings apart.
    FileRepository remoteFileRepository = instance.provideCloudRepository(source, filesDao, dispatcher);
    return Preconditions.checkNotNull(remoteFileRepository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
