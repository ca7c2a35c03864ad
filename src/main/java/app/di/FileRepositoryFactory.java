/*
 * Yields a FileRepository by passing a FilesDao, a DeviceSession and a coroutine Job to
 * DeviceModule.provideFileRepository. get() resolves the three providers and calls the static
 * provideFileRepository, which throws NullPointerException if the module hands back null.
 */
package app.di;

import app.device.connection.DeviceSession;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FilesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

import javax.inject.Provider;

public final class FileRepositoryFactory implements Factory<FileRepository> {
  public final DeviceModule module;

  public final Provider<FilesDao> filesDaoProvider;

  public final Provider<DeviceSession> deviceInfoProvider;

  /**
   * A kotlinx.coroutines Job, passed to the module under the name dispatcher; the factory neither
   * starts nor cancels it.
   */
  public final Provider<Job> dispatcherProvider;

  public FileRepositoryFactory(DeviceModule module, Provider<FilesDao> filesDaoProvider,
      Provider<DeviceSession> deviceInfoProvider, Provider<Job> dispatcherProvider) {
    this.module = module;
    this.filesDaoProvider = filesDaoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FileRepository get() {
    return provideFileRepository(module, filesDaoProvider.get(), deviceInfoProvider.get(), dispatcherProvider.get());
  }

  public static FileRepositoryFactory create(DeviceModule module,
      Provider<FilesDao> filesDaoProvider, Provider<DeviceSession> deviceInfoProvider,
      Provider<Job> dispatcherProvider) {
    return new FileRepositoryFactory(module, filesDaoProvider, deviceInfoProvider, dispatcherProvider);
  }

  /**
   * Usable without a factory instance when the caller already has all three values.
   */
  public static FileRepository provideFileRepository(DeviceModule instance, FilesDao filesDao,
      DeviceSession deviceSession, Job dispatcher) {
    FileRepository fileRepository = instance.provideFileRepository(filesDao, deviceSession, dispatcher);
    return Preconditions.checkNotNull(fileRepository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
