/*
 * Builds a FileLoadManager through AppModule3.provideCloudLoadManager from a Context, a
 * FileManager, the load and file DAOs, a map of repositories keyed by FileRepository.TYPE, a
 * coroutine Job and a RatingManager. Unlike FileManagerFactory, it takes no DeviceSession and uses
 * AppModule3 instead of DeviceModule. get() resolves its seven providers in parameter order and
 * forwards them to provideLocalFileManager, which rejects a null module result.
 */
package app.di;

import android.content.Context;

import app.files.sources.FileLoadManager;
import app.files.util.FileManager;
import app.rating.RatingManager;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FilesDao;
import by.pellarex.files.db.LoadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

import java.util.Map;

import javax.inject.Provider;

public final class LocalFileManagerFactory implements Factory<FileLoadManager> {
  public final AppModule3 module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the FileManager argument, which is passed on under the parameter name deviceInfo.
   */
  public final Provider<FileManager> deviceInfoProvider;

  public final Provider<LoadDao> loadDaoProvider;

  public final Provider<FilesDao> filesDaoProvider;

  /**
   * FileManagerFactory and RemoteFileManagerFactory consume the same repository map type. Its
   * entries are fixed where the map is built.
   */
  public final Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider;

  public final Provider<Job> dispatcherProvider;

  public final Provider<RatingManager> prefsProvider;

  public LocalFileManagerFactory(AppModule3 module, Provider<Context> contextProvider,
      Provider<FileManager> deviceInfoProvider, Provider<LoadDao> loadDaoProvider,
      Provider<FilesDao> filesDaoProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<Job> dispatcherProvider, Provider<RatingManager> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.loadDaoProvider = loadDaoProvider;
    this.filesDaoProvider = filesDaoProvider;
    this.repositoriesProvider = repositoriesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FileLoadManager get() {
    // Every call resolves all seven providers anew before building, so any sharing of these values
    // comes from how the providers are scoped.
    return provideLocalFileManager(module, contextProvider.get(), deviceInfoProvider.get(), loadDaoProvider.get(), filesDaoProvider.get(), repositoriesProvider.get(), dispatcherProvider.get(), prefsProvider.get());
  }

  public static LocalFileManagerFactory create(AppModule3 module,
      Provider<Context> contextProvider, Provider<FileManager> deviceInfoProvider,
      Provider<LoadDao> loadDaoProvider, Provider<FilesDao> filesDaoProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<Job> dispatcherProvider, Provider<RatingManager> prefsProvider) {
    return new LocalFileManagerFactory(module, contextProvider, deviceInfoProvider, loadDaoProvider, filesDaoProvider, repositoriesProvider, dispatcherProvider, prefsProvider);
  }

  public static FileLoadManager provideLocalFileManager(AppModule3 instance, Context context,
      FileManager deviceInfo, LoadDao loadDao, FilesDao filesDao,
      Map<FileRepository.TYPE, FileRepository> repositories, Job dispatcher, RatingManager prefs) {
    // The module method called here is provideCloudLoadManager. The result has the same
    // FileLoadManager type that the other two load-manager factories return.
    FileLoadManager localFileManager = instance.provideCloudLoadManager(context, deviceInfo, loadDao, filesDao, repositories, dispatcher, prefs);
    return Preconditions.checkNotNull(localFileManager, "Cannot return null from a non-@Nullable @Provides method");
  }
}
