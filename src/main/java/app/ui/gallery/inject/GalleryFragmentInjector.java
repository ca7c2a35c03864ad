/*
 * Static setters that assign the file repository map and a DeviceSession onto public fields of a
 * GalleryFragment. Each setter writes one field, with no null checks and no copying.
 */
package app.ui.gallery.inject;

import app.device.connection.DeviceSession;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.ui.device.gallery.GalleryFragment;

import java.util.Map;

/**
 * Sets injected dependencies on a GalleryFragment.
 */
public final class GalleryFragmentInjector {
    public static void injectRepositories(GalleryFragment fragment, Map<FileRepository.TYPE, FileRepository> repositories) {
        fragment.filesRepos = repositories;
    }

    public static void injectPresenter(GalleryFragment fragment, DeviceSession session) {
        fragment.deviceProcess = session;
    }

}
