/*
 * Static setters that assign the file source map and the repository map to fields of the delete
 * dialog fragment. Each call overwrites only the field it targets, so the two can run in either
 * order with the same result.
 */
package app.ui.gallery.inject;

import app.files.sources.FileLoadManager;
import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.device.gallery.GalleryDeleteFileDialogFragment;

import java.util.Map;

public final class GalleryDeleteFileDialogFragmentInjector {

    public static void injectFileSources(GalleryDeleteFileDialogFragment instance,
                                         Map<FileLoadManager.TransferType, FileLoadManager> fileSources) {
        instance.fileSources = fileSources;
    }

    public static void injectRepositories(GalleryDeleteFileDialogFragment instance,
                                          Map<FileRepository.TYPE, FileRepository> repositories) {
        instance.repositories = repositories;
    }
}
