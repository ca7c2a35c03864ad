package app.files.load

import app.files.sources.CloudFilesFactory
import app.files.sources.PhoneFilesFactory
import app.files.sources.PhoneFilesPagingFactory
import cloud.ellazo.network.CloudFileService
import by.pellarex.files.FileRepository
import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.FilesDao
import kotlinx.coroutines.Job

interface CloudRepository : FileRepository {
    fun loadFile(cloudId: String, path: String, callback: (Pair<Boolean, Boolean>) -> Unit)
    fun getCloudUrl(file: CloudFile, callback: (String) -> Unit)

    fun deleteFromCloud(file: CloudFile, callback: (Boolean) -> Unit)

    fun checkCloudFile(file: CloudFile, callback: (Boolean) -> Unit)

    companion object {
        // The factory follows the type: CLOUD is served from the cloud, PHONE uses the paged phone
        // factory, and any other type uses the unpaged phone factory.
        fun create(
            api: CloudFileService,
            filesDao: FilesDao,
            type: FileRepository.TYPE,
            job: Job?
        ): CloudRepository {
            val factory = when (type) {
                FileRepository.TYPE.CLOUD -> CloudFilesFactory(filesDao)
                FileRepository.TYPE.PHONE -> PhoneFilesPagingFactory(filesDao)
                else -> PhoneFilesFactory(filesDao)
            }

            return BaseRefreshableRepo(api, factory, type, job)
        }
    }
}
