/*
 * Supplies MediaViewerSource instances to Dagger from three providers: the repository map keyed by
 * FileRepository.TYPE, the FileLoadManager map keyed by transfer type, and the StreamVisionApp.
 * get() resolves all three on each call and passes them to newInstance, which calls the
 * constructor in the same order. create only wraps the providers without resolving them.
 */
package app.gallery.viewer;

import app.files.sources.FileLoadManager;
import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MediaViewerPresenterFactory implements Factory<MediaViewerSource> {
  public final Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider;

  /**
   * Supplies the FileLoadManager map, which the constructor receives as its second argument,
   * deviceRepositories.
   */
  public final Provider<Map<FileLoadManager.TransferType, FileLoadManager>> deviceRepositoriesProvider;

  public final Provider<StreamVisionApp> appProvider;

  public MediaViewerPresenterFactory(
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<Map<FileLoadManager.TransferType, FileLoadManager>> deviceRepositoriesProvider,
      Provider<StreamVisionApp> appProvider) {
    this.repositoriesProvider = repositoriesProvider;
    this.deviceRepositoriesProvider = deviceRepositoriesProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MediaViewerSource get() {
    // Java evaluates these arguments left to right, so a provider that throws stops the later ones
    // from being read.
    return newInstance(repositoriesProvider.get(), deviceRepositoriesProvider.get(), appProvider.get());
  }

  public static MediaViewerPresenterFactory create(
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<Map<FileLoadManager.TransferType, FileLoadManager>> deviceRepositoriesProvider,
      Provider<StreamVisionApp> appProvider) {
    return new MediaViewerPresenterFactory(repositoriesProvider, deviceRepositoriesProvider, appProvider);
  }

  public static MediaViewerSource newInstance(
      Map<FileRepository.TYPE, FileRepository> repositories,
      Map<FileLoadManager.TransferType, FileLoadManager> deviceRepositories,
      StreamVisionApp app) {
    return new MediaViewerSource(repositories, deviceRepositories, app);
  }
}
