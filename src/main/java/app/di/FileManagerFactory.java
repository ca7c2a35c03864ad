/*
 * Wires a FileLoadManager out of eight dependencies: a Context, a FileManager, the load and file
 * DAOs, a DeviceSession, a map of FileRepository instances keyed by FileRepository.TYPE, a
 * coroutine Job and a RatingManager. The factory holds one provider per dependency plus the
 * DeviceModule. get() resolves them and hands them to the static provideFileManager, which
 * delegates to DeviceModule.provideFileManager and refuses a null result. The DeviceSession is the
 * type DeviceInfoFactory produces, and the FileManager is the type SettingsRepositoryFactory
 * produces.
 */
package app.di;

import android.content.Context;

import app.device.connection.DeviceSession;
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

public final class FileManagerFactory implements Factory<FileLoadManager> {
  public final DeviceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<FileManager> fileSourceProvider;

  public final Provider<LoadDao> loadDaoProvider;

  public final Provider<FilesDao> filesDaoProvider;

  public final Provider<DeviceSession> deviceInfoProvider;

  /**
   * Keyed by FileRepository.TYPE; which entries exist is decided where the map is built, not in
   * this factory.
   */
  public final Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider;

  public final Provider<Job> dispatcherProvider;

  public final Provider<RatingManager> prefsProvider;

  public FileManagerFactory(DeviceModule module, Provider<Context> contextProvider,
      Provider<FileManager> fileSourceProvider, Provider<LoadDao> loadDaoProvider,
      Provider<FilesDao> filesDaoProvider, Provider<DeviceSession> deviceInfoProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<Job> dispatcherProvider, Provider<RatingManager> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileSourceProvider = fileSourceProvider;
    this.loadDaoProvider = loadDaoProvider;
    this.filesDaoProvider = filesDaoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.repositoriesProvider = repositoriesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FileLoadManager get() {
    // The provider calls follow the parameter order of provideFileManager. Every parameter has a
    // distinct type, so swapping two arguments here fails to compile instead of passing the wrong
    // value.
    return provideFileManager(module, contextProvider.get(), fileSourceProvider.get(), loadDaoProvider.get(), filesDaoProvider.get(), deviceInfoProvider.get(), repositoriesProvider.get(), dispatcherProvider.get(), prefsProvider.get());
  }

  public static FileManagerFactory create(DeviceModule module,
      Provider<Context> contextProvider, Provider<FileManager> fileSourceProvider,
      Provider<LoadDao> loadDaoProvider, Provider<FilesDao> filesDaoProvider,
      Provider<DeviceSession> deviceInfoProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<Job> dispatcherProvider, Provider<RatingManager> prefsProvider) {
    return new FileManagerFactory(module, contextProvider, fileSourceProvider, loadDaoProvider, filesDaoProvider, deviceInfoProvider, repositoriesProvider, dispatcherProvider, prefsProvider);
  }

  /**
   * Has the same name as the module method it calls, but this one is static and adds the null
   * check.
   */
  public static FileLoadManager provideFileManager(DeviceModule instance, Context context,
      FileManager fileSource, LoadDao loadDao, FilesDao filesDao, DeviceSession deviceInfo,
      Map<FileRepository.TYPE, FileRepository> repositories, Job dispatcher, RatingManager prefs) {
    FileLoadManager fileManager = instance.provideFileManager(context, fileSource, loadDao, filesDao, deviceInfo, repositories, dispatcher, prefs);
    return Preconditions.checkNotNull(fileManager, "Cannot return null from a non-@Nullable @Provides method");
  }
}
