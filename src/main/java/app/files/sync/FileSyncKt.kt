/*
 * On an IO coroutine in GlobalScope, loads the phone repository's files, drops those marked as in
 * the cloud and enqueues the rest; without a PHONE entry nothing is enqueued.
 */
package app.files.sync

import app.files.sources.FileLoadManager
import by.pellarex.files.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun Map<FileRepository.TYPE, FileRepository>.syncFiles(
    loadManager: FileLoadManager,
    includeEncrypted: Boolean,
    includeModes: Boolean
) {
    GlobalScope.launch(Dispatchers.IO) {
        this@syncFiles[FileRepository.TYPE.PHONE]?.loadFiles()
            ?.filterNot { it.inCloud }
            ?.let { loadManager.enqueueFiles(it, includeEncrypted, includeModes) }
    }
}
