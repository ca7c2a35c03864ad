/*
 * Builds a FileLoadManager via AppModule3.providePhoneLoadManager from a Context, a
 * CloudFileService, the load and file DAOs, a map of repositories keyed by FileRepository.TYPE, a
 * coroutine Job and a RatingManager. It matches LocalFileManagerFactory input for input, except
 * that a CloudFileService takes the place of the FileManager and a different module method is
 * called. get() resolves the seven providers and forwards them to provideRemoteFileManager, which
 * rejects a null result with NullPointerException.
 */
package app.di;

import android.content.Context;

import app.files.sources.FileLoadManager;
import app.rating.RatingManager;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FilesDao;
import by.pellarex.files.db.LoadDao;

import cloud.ellazo.network.CloudFileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

import java.util.Map;

import javax.inject.Provider;

public final class RemoteFileManagerFactory implements Factory<FileLoadManager> {
  public final AppModule3 module;

  public final Provider<Context> contextProvider;

  /**
   * The type DataSourceFactory produces, reached through a provider so it is only requested when
   * get() runs.
   */
  public final Provider<CloudFileService> sourceProvider;

  public final Provider<LoadDao> loadDaoProvider;

  public final Provider<FilesDao> filesDaoProvider;

  public final Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider;

  /**
   * Passed through untouched; the factory never starts or cancels the Job.
   */
  public final Provider<Job> dispatcherProvider;

  public final Provider<RatingManager> prefsProvider;

  public RemoteFileManagerFactory(AppModule3 module, Provider<Context> contextProvider,
      Provider<CloudFileService> sourceProvider, Provider<LoadDao> loadDaoProvider,
      Provider<FilesDao> filesDaoProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<Job> dispatcherProvider, Provider<RatingManager> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.loadDaoProvider = loadDaoProvider;
    this.filesDaoProvider = filesDaoProvider;
    this.repositoriesProvider = repositoriesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FileLoadManager get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // never asked and no module call happens.
    return provideRemoteFileManager(module, contextProvider.get(), sourceProvider.get(), loadDaoProvider.get(), filesDaoProvider.get(), repositoriesProvider.get(), dispatcherProvider.get(), prefsProvider.get());
  }

  public static RemoteFileManagerFactory create(AppModule3 module,
      Provider<Context> contextProvider, Provider<CloudFileService> sourceProvider,
      Provider<LoadDao> loadDaoProvider, Provider<FilesDao> filesDaoProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<Job> dispatcherProvider, Provider<RatingManager> prefsProvider) {
    return new RemoteFileManagerFactory(module, contextProvider, sourceProvider, loadDaoProvider, filesDaoProvider, repositoriesProvider, dispatcherProvider, prefsProvider);
  }

  public static FileLoadManager provideRemoteFileManager(AppModule3 instance, Context context,
      CloudFileService source, LoadDao loadDao, FilesDao filesDao,
      Map<FileRepository.TYPE, FileRepository> repositories, Job dispatcher, RatingManager prefs) {
    // Each of the three FileLoadManager factories calls a different module method; this one uses
    // providePhoneLoadManager.
    FileLoadManager remoteFileManager = instance.providePhoneLoadManager(context, source, loadDao, filesDao, repositories, dispatcher, prefs);
    return Preconditions.checkNotNull(remoteFileManager, "Cannot return null from a non-@Nullable @Provides method");
  }
}
