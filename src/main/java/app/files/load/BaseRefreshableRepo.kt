/*
 * Serves one file source, chosen by type (cloud, phone or device), by paging cloud file listings
 * from the service into the local DAO and by reading, renaming, sharing, unsharing, editing and
 * deleting files through that DAO, the service and the local disk. Paged data goes through
 * fetchPage and then saveResponse, which clears the initialSync flag after the first stored batch.
 * Service callbacks update the DAO first and then hand results to callers on the main dispatcher.
 */
package app.files.load

import app.files.sources.MediaFile
import app.log.Logger
import app.paging.repo.AppDatabase
import app.paging.repo.BaseRepository
import app.paging.repo.DaoPageFactory
import by.pellarex.files.FileRepository
import by.pellarex.files.cloud.api.request.EditFileRequest
import by.pellarex.files.cloud.api.response.CloudFileResponse
import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.PhoneFile
import cloud.ellazo.network.CloudFileService
import cloud.ellazo.network.enqueueWith
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BaseRefreshableRepo(
    private val api: CloudFileService,
    factory: DaoPageFactory<FileModel>,
    override val type: FileRepository.TYPE,
    job: Job?
) : BaseRepository<FileModel, List<CloudFileResponse>>(factory, job), CloudRepository {

    /**
     * True only until the first saveResponse stores a batch, so the DAO sees the initial-sync flag
     * for that first batch alone; nothing here sets it back to true.
     */
    private var initialSync = true
    /**
     * Casts the factory's DAO to FilesDao on first use; a factory holding another DAO type throws
     * ClassCastException here.
     */
    private val daoLazy: FilesDao by lazy { factory.dao as FilesDao }
    private val dao: FilesDao
        get() = daoLazy

    override fun getCurrentPath(): String {
        return "metadata.deviceSerial"
    }

    override fun getRootPath(): String {
        return "metadata.type"
    }

    /**
     * Only the serial and type keys are accepted, and fetchPage reads the paths stored under these
     * same keys to filter the listing.
     */
    override fun isValidKey(key: String): Boolean {
        return when (key) {
            getCurrentPath(), getRootPath() -> true
            else -> false
        }
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): List<CloudFileResponse> {
        if (type == FileRepository.TYPE.PHONE) return emptyList()
        // An empty serial path list becomes null, so no serial filter is sent; for the type key
        // only the first entry is used, lower-cased.
        val serial = listPaths(getCurrentPath()).takeIf { it.isNotEmpty() }
        val type = listPaths(getRootPath()).firstOrNull()?.toLowerCase()
        // The offset is page times pageSize, so page 2 with pageSize 20 starts at item 40. The
        // call runs synchronously and body() is forced non-null, so a missing body throws
        // NullPointerException.
        return api.listFiles(page * pageSize, pageSize, serial, type).execute().body()!!
    }

    override suspend fun saveResponse(result: List<CloudFileResponse>, db: AppDatabase, forced: Boolean) {
        if (type == FileRepository.TYPE.PHONE) return
        // Metadata and cloud rows are mapped from the same list in the same order, so index i of
        // each comes from the same response.
        dao.updateOrInsertCloudFiles(result.map { it.metadata.toFileMetadata() }, result.map { it.toCloudFile() }, initialSync)
        initialSync = false
    }

    override fun uploadFile(file: PhoneFile, newName: String) {
        launch {
            // Renames the DAO record and then the file on disk; File(newName) is built from
            // newName alone, not joined to the old file's folder.
            val dao = dataSource.dao as FilesDao
            dao.rename(file, newName)
            val phoneFile = File(file.localUrl)
            phoneFile.renameTo(File(newName))
        }
    }

    override fun loadFile(value: String?, idValue: String?, block: ((Pair<Boolean?, Boolean?>) -> Unit)?) {
        launch {
            // The DAO's result pair is handed to the callback on the main dispatcher.
            val resp = dao.findFilesWithNames(value, idValue)
            withContext(Dispatchers.Main) {
                block?.invoke(resp)
            }
        }
    }

    override fun getCloudUrl(file: CloudFile, block: ((String?) -> Unit)?) {
        // On success the share URL is stored on the file and saved before the callback receives
        // it; on failure the callback receives null.
        api.shareFile(file.id).enqueueWith(coroutineContext) {
            setSuccessListener {
                file.shareUrl = it.share_url
                dao.update(file)
                launch(Dispatchers.Main) {
                    block?.invoke(it.share_url)
                }
            }
            setFailureListener {
                launch(Dispatchers.Main) {
                    block?.invoke(null)
                }
            }
        }
    }

    override fun canHandle(file: MediaFile): Boolean {
        // Blocks the calling thread. Since observeAvailability deletes the file, true means the
        // matching row was found and removed from this repository's source; an unknown file kind,
        // a null metadata id or no matching row gives false.
        return runBlocking(coroutineContext) {
            val id = when (file) {
                is PhoneFile -> file.metadataPhone
                is CloudFile -> file.metadataCloud
                else -> null
            } ?: return@runBlocking false
            dao.getPhoneCloudFileById(id)?.let { fileToDelete ->
                observeAvailability(fileToDelete)
                    .first()
            } ?: false //not found in current repo
        }
    }

    // Deletes the file from its source and emits whether it is gone
    override fun observeAvailability(file: FileModel): Flow<Boolean> = flow {
        when (type) {
            FileRepository.TYPE.CLOUD -> when (val fileToDelete = file.cloud) {
                null -> emit(true)
                else -> {
                    api.deleteFile(fileToDelete.id).execute().let { resp ->
                        when {
                            // A 404 counts as deleted, so a file already gone from the service is
                            // still removed locally.
                            resp.isSuccessful || resp.code() == 404 -> {
                                dao.delete(fileToDelete as CloudFile)
                                emit(true)
                            }
                            else -> emit(false)
                        }
                    }
                }
            }
            FileRepository.TYPE.PHONE -> when (val fileToDelete = file.phone) {
                null -> emit(true)
                else -> {
                    val phoneFile = File((fileToDelete as PhoneFile).localUrl)
                    // The row is deleted before the disk file, so it is gone even if the disk
                    // delete then returns false.
                    dao.delete(fileToDelete)
                    when {
                        phoneFile.exists() -> emit(phoneFile.delete())
                        else -> emit(true)
                    }
                }
            }
            // Device files are not deleted from here, so this always reports false.
            FileRepository.TYPE.DEVICE -> emit(false)
        }
    }.flowOn(Dispatchers.IO).catch {
        // Any exception, including network errors thrown by execute, ends the flow with false.
        it.printStackTrace()
        emit(false)
    }

    override fun deleteFromCloud(file: CloudFile, onSuccess: ((Boolean) -> Unit)?) {
        // The share URL is cleared locally only after the service confirms the unshare.
        api.unshareFile(file.id).enqueueWith(coroutineContext) {
            setSuccessListener {
                file.shareUrl = null
                dao.update(file)
                launch(Dispatchers.Main) {
                    onSuccess?.invoke(true)
                }
            }
            setFailureListener {
                launch(Dispatchers.Main) {
                    onSuccess?.invoke(false)
                }
            }
        }
    }

    override fun refresh() {
        runBlocking(coroutineContext) {
            // Blocks the caller while every cloud row is removed from the DAO.
            dao.deleteAllCloud()
        }
    }

    override suspend fun checkExists(name: String): Boolean {
        // Only the phone repository deletes here: it removes the named phone row and its disk
        // file, returning the disk delete's result, or false when no row has that name.
        if (type != FileRepository.TYPE.PHONE) {
            Logger.setTag("BaseRefreshableRepo")
            Logger.log("Cannot delete phone file from here")
            return false
        }
        Logger.setTag("BaseRefreshableRepo")
        Logger.log("Deleting $name")
        return withContext(Dispatchers.IO) {
            dao.getPhoneFile(name)?.let {
                dao.delete(it)
                File(it.localUrl).delete()
            } ?: false
        }
    }

    override fun checkCloudFile(file: CloudFile, block: ((Boolean) -> Unit)?) {
        api.editFile(file.id, EditFileRequest(file)).enqueueWith(coroutineContext) {
            setSuccessListener {
                // The stored row is replaced by the service's edited copy, and sync is enabled
                // before the callback reports true.
                dao.update(it.toCloudFile())
                setSyncEnabled(true)
                launch(Dispatchers.Main) {
                    block?.invoke(true)
                }
            }
            setFailureListener {
                launch(Dispatchers.Main) {
                    block?.invoke(false)
                }
            }
        }
    }

    override suspend fun loadFiles(): List<FileModel> {
        return when (type) {
            // Device type falls into the else branch, so phone and device both return phone views.
            FileRepository.TYPE.CLOUD -> dao.getAllCloudFilesView()
            else -> dao.getAllPhoneFilesView()
        }
    }
}
