/*
 * Creates the FileManager by passing a Context, a FilesDao and a coroutine Job to
 * AppModule3.provideFileManager. get() resolves the three providers and calls the static
 * provideSettingsRepository, which refuses a null result with NullPointerException.
 * FileManagerFactory and LocalFileManagerFactory take this FileManager type as an input.
 */
package app.di;

import android.content.Context;

import app.files.util.FileManager;

import by.pellarex.files.db.FilesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<FileManager> {
  public final AppModule3 module;

  public final Provider<Context> contextProvider;

  /**
   * The same FilesDao type that the file manager and repository factories in this package also
   * take.
   */
  public final Provider<FilesDao> filesDaoProvider;

  public final Provider<Job> dispatcherProvider;

  public SettingsRepositoryFactory(AppModule3 module, Provider<Context> contextProvider,
      Provider<FilesDao> filesDaoProvider, Provider<Job> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.filesDaoProvider = filesDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FileManager get() {
    return provideSettingsRepository(module, contextProvider.get(), filesDaoProvider.get(), dispatcherProvider.get());
  }

  public static SettingsRepositoryFactory create(AppModule3 module,
      Provider<Context> contextProvider, Provider<FilesDao> filesDaoProvider,
      Provider<Job> dispatcherProvider) {
    return new SettingsRepositoryFactory(module, contextProvider, filesDaoProvider, dispatcherProvider);
  }

  public static FileManager provideSettingsRepository(AppModule3 instance, Context context,
      FilesDao filesDao, Job dispatcher) {
    // The module method is AppModule3.provideFileManager with three arguments. It is distinct from
    // the DeviceModule.provideFileManager that FileManagerFactory calls with eight.
    FileManager settingsRepository = instance.provideFileManager(context, filesDao, dispatcher);
    return Preconditions.checkNotNull(settingsRepository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
