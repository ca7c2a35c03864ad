/*
 * Builds FileRepositoriesViewModel instances for Dagger from three providers: the repository map,
 * the load manager map and the application object. get asks each provider for its value on every
 * call and passes the results to newInstance, the one place the constructor is called. create is a
 * static shorthand for the constructor. Whether the dependencies are new or shared between calls
 * depends on how each Provider is bound.
 */
package app.ui.gallery.inject;

import app.files.sources.FileLoadManager;
import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GalleryViewModelFactory implements Factory<FileRepositoriesViewModel> {
    public final Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider;

    public final Provider<Map<FileLoadManager.TransferType, FileLoadManager>> loadManagersProvider;

    public final Provider<StreamVisionApp> appProvider;

    public GalleryViewModelFactory(Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider, Provider<Map<FileLoadManager.TransferType, FileLoadManager>> loadManagersProvider, Provider<StreamVisionApp> appProvider) {
        this.repositoriesProvider = repositoriesProvider;
        this.loadManagersProvider = loadManagersProvider;
        this.appProvider = appProvider;
    }

    @Override
    public FileRepositoriesViewModel get() {
        // Providers are resolved in argument order: repositories first, then load managers, then
        // the app.
        return newInstance(repositoriesProvider.get(), loadManagersProvider.get(), appProvider.get());
    }

    public static GalleryViewModelFactory create(Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider, Provider<Map<FileLoadManager.TransferType, FileLoadManager>> loadManagersProvider, Provider<StreamVisionApp> appProvider) {
        return new GalleryViewModelFactory(repositoriesProvider, loadManagersProvider, appProvider);
    }

    /**
     * Lets code that already holds the dependencies build the view model directly, without
     * providers.
     */
    public static FileRepositoriesViewModel newInstance(Map<FileRepository.TYPE, FileRepository> repositories, Map<FileLoadManager.TransferType, FileLoadManager> loadManagers, StreamVisionApp app) {
        return new FileRepositoriesViewModel(repositories, loadManagers, app);
    }
}
