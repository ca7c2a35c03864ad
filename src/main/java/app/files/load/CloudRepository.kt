/*
 * Adds callback-based cloud operations (download, URL lookup, deletion and checks) to
 * FileRepository. A companion factory builds implementations by picking a files factory for the
 * requested type and wrapping it with the API and job.
 */
package app.files.load

import app.files.sources.CloudFilesFactory
import app.files.sources.PhoneFilesFactory
import cloud.ellazo.network.CloudFileService
import by.pellarex.files.FileRepository
import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.FilesDao
import kotlinx.coroutines.Job

interface CloudRepository : FileRepository {
    /**
     * Both values in the callback pair are nullable, so each may be absent.
     */
    fun loadFile(phoneName: String?, cloudName: String?, callback: ((Pair<Boolean?, Boolean?>) -> Unit)?)
    fun getCloudUrl(file: CloudFile, callback: ((String?) -> Unit)?)

    fun deleteFromCloud(file: CloudFile, callback: ((Boolean) -> Unit)?)

    fun checkCloudFile(file: CloudFile, callback: ((Boolean) -> Unit)?)

    companion object FACTORY {
        // The factory follows the type: CLOUD is served from the cloud, and any other type uses the
        // phone factory.
        fun create(
            api: CloudFileService,
            filesDao: FilesDao,
            type: FileRepository.TYPE,
            job: Job?
        ): CloudRepository {
            val factory = when (type) {
                FileRepository.TYPE.CLOUD -> CloudFilesFactory(filesDao)
                else -> PhoneFilesFactory(filesDao)
            }

            // Each call builds a new repository; nothing is cached here.
            return BaseRefreshableRepo(api, factory, type, job)
        }
    }
}
