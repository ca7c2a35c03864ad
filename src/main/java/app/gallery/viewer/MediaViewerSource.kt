/*
 * Reuses FilesViewModel with the repositories, load managers and app it is given, adding no
 * behaviour of its own for the media viewer.
 */
package app.gallery.viewer

import app.files.sources.FileLoadManager
import app.gallery.FilesViewModel
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.StreamVisionApp

class MediaViewerSource(
        repositories: Map<FileRepository.TYPE, FileRepository>,
        loadManagers: Map<FileLoadManager.TransferType, FileLoadManager>,
        app: StreamVisionApp
) : FilesViewModel(repositories = repositories, loadManagers = loadManagers, app = app)
