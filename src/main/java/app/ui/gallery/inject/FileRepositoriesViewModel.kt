/*
 * Thin subclass that passes repositories by type, load managers by transfer type and the app to
 * FilesViewModel unchanged, adding no state or behaviour of its own.
 */
package app.ui.gallery.inject

import app.files.sources.FileLoadManager
import app.gallery.FilesViewModel
import by.pellarex.files.FileRepository
import by.pellarex.files.FileRepository.TYPE
import by.pellarex.streamvision.StreamVisionApp

class FileRepositoriesViewModel(
    repositories: Map<TYPE, @JvmSuppressWildcards FileRepository>,
    loadManagers: Map<FileLoadManager.TransferType, @JvmSuppressWildcards FileLoadManager>,
    app: StreamVisionApp
) : FilesViewModel(
    repositories,
    loadManagers,
    app
)
