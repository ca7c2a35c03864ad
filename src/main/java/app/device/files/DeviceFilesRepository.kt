/*
 * Lists media files on a connected device and keeps them in the local database. It sends LS and
 * DELETE commands through the DeviceSession and waits up to 5 seconds for the callback to hand
 * back a parsed result through an Exchanger. fetchPage first lists "1:/", keeps the folders whose
 * names start with "img_", then lists each of those folders one at a time under listLock.
 * saveResponse writes the collected FileMetadata to the DAO. Separately, the init block watches
 * device save events and refreshes the catalog of the folder that changed.
 */
package app.device.files

import androidx.lifecycle.asFlow
import app.device.connection.CommandCallback
import app.device.connection.DeviceSession
import app.files.sources.DeviceFilesFactory
import app.files.sources.MediaFile
import app.log.Logger
import app.paging.repo.AppDatabase
import app.paging.repo.BaseRepository
import by.pellarex.connection.DataParser
import by.pellarex.connection.device.Command
import by.pellarex.connection.device.Event
import by.pellarex.connection.device.FilesResponse
import by.pellarex.files.FileRepository
import by.pellarex.files.db.DeviceFile
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.FilesDao
import by.pellarex.files.db.PhoneFile
import by.pellarex.files.db.getFileType
import java.io.File
import java.util.concurrent.Exchanger
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DeviceFilesRepository(
    dao: FilesDao,
    private val device: DeviceSession,
    scope: Job?
) : BaseRepository<FileModel, List<FileMetadata>>(DeviceFilesFactory(dao, device.info.value.serialNumber), scope), FileRepository {

    /**
     * Values passed between refreshCommand's listener and the waiting requester. The requester
     * offers Loading and receives OK or FAIL; the listener discards what it gets back.
     */
    sealed class Result2 {
        object Loading : Result2()
        data class OK(val list: List<FileMetadata>) : Result2()
        data class FAIL(val error: Throwable) : Result2()
    }

    /**
     * An Exchanger pairs any two threads, so only one requester may wait on it at a time. That is
     * the job of listLock.
     */
    private val results: Exchanger<Result2> = Exchanger()

    /**
     * Serializes the folder listings from init and fetchPage, which share refreshCommand and
     * results. This keeps each response matched to the request that caused it.
     */
    private val listLock = Mutex()

    private val filesDao: FilesDao by lazy { dataSource.dao as FilesDao }

    override val type: FileRepository.TYPE = FileRepository.TYPE.DEVICE

    private val refreshCommand: CommandCallback by lazy {
        CommandCallback(Command.LS).apply {
            setResultListener { result ->
                val status: Result2 = try {
                    // A null parse becomes a NullPointerException through !!, and the catch below
                    // reports it as FAIL.
                    val response: FilesResponse = DataParser.parse(FilesResponse::class, result.result)!!
                    val list = response.filelist.filter { !it.file.isNullOrBlank() }
                        .filter {
                            it.file!!.getFileType() != FileType.UNKNOWN
                        }
                        .map {
                            val serial = device.info.value.serialNumber
                            val folderDevice = it.file!!
                            // With data "path=1:/img_0001" and file "a.jpg", this gives the path
                            // "1:/img_0001/a.jpg".
                            val folderLibrary = result.data.substringAfter("path=")
                            val path = "$folderLibrary/$folderDevice"
                            val date = it.date
                            val size = it.size
                            FileMetadata(serial, path, date, size)
                        }
                    Result2.OK(list)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Result2.FAIL(ex)
                }
                Logger.setTag("DeviceFilesRepository").info("exchange out")
                // This call waits at most 5 seconds for a requester, so a late response is dropped.
                results.handOver(status)
            }
            // Handing over FAIL lets the requester return at once instead of waiting out its
            // 5-second timeout.
            setErrorListener {
                Logger.setTag("DeviceFilesRepository").info("exchange out")
                it.printStackTrace()
                results.handOver(Result2.FAIL(it))
            }
        }
    }

    /**
     * Carries the listing of the root "1:/" to filesFromDir. listLock does not guard it.
     */
    private val filesExchange: Exchanger<List<FilesResponse.File>> = Exchanger()

    //FOR LOAD
    private val loadCommand: CommandCallback by lazy {
        CommandCallback(Command.LS).apply {
            setResultListener {
                var list: List<FilesResponse.File>
                try {
                    // A parse failure or a null response becomes an empty list, so fetchPage then
                    // finds no folders.
                    val response: FilesResponse? = DataParser.parse(FilesResponse::class, it.result)
                    list = response?.filelist ?: emptyList()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    list = emptyList()
                }
                filesExchange.handOver(list)
            }
            setErrorListener {
                it.printStackTrace()
                filesExchange.handOver(arrayListOf())
            }
        }
    }

    private val deleteEx: Exchanger<Boolean> = Exchanger()

    private val deleteCommand: CommandCallback by lazy {
        CommandCallback(Command.DELETE).apply {
            // Any result counts as success; its content is not checked.
            setResultListener {
                deleteEx.handOver(true)
            }
            setErrorListener {
                deleteEx.handOver(false)
            }
        }
    }

    init {
        Logger.setTag("DeviceFilesRepository").debug("init")
        // A payload such as "1:/img_0003/img_5.jpg" yields "img_0003". A payload without "1:/"
        // passes through substringAfter whole, and a blank folder is dropped.
        val folders: Flow<String> = device.events.asFlow().transform {
            if (it.first in listOf(Event.SAVED_VIDEO, Event.SAVED_SNAPSHOT)) {
                it.second.toString().substringAfter("1:/").substringBefore("/img_").apply {
                    Logger.setTag("DeviceFilesRepository").info("New file in $this")
                    if (isNotBlank())
                        emit(this)
                }
            }
        }
        // Each event's folder is listed under the lock. A timeout or other error becomes FAIL, and
        // only OK lists are upserted into that folder's catalog. launchIn ties this collection to
        // the repository's own scope.
        folders.transform { folder ->
            emitAll(flow<Result2> {
                val status = listLock.withLock {
                    device.sendCommand(Command.LS, "path=1:/$folder", refreshCommand)
                    Logger.setTag("DeviceFilesRepository").info("exchange in")
                    results.exchange(Result2.Loading, 5, TimeUnit.SECONDS)
                }
                emit(status)
            }.catch {
                Logger.setTag("DeviceFilesRepository").error(it)
                emit(Result2.FAIL(it))
            }.onEach {
                if (it is Result2.OK)
                    dao.updateOrInsertDeviceCatalog(folder, it.list)
            })
        }.launchIn(this)
    }

    /**list<MetaData>*/
    override suspend fun fetchPage(page: Int, pageSize: Int): List<FileMetadata> {
        // The whole device listing arrives in one request, so only page 0 returns data.
        if (page != 0) return emptyList()
        Logger.setTag("DeviceFilesRepository").debug("loadData")
        val list = mutableListOf<FileMetadata>()
        val folders: Flow<String> = filesFromDir()
            .catch {
                Logger.setTag("DeviceFilesRepository").error(it)
                emit(emptyList())
            }
            .transform { files ->
                Logger.setTag("DeviceFilesRepository").info(files.toString())
                val imageFolders = files.mapNotNull { it.folder?.takeIf { folder -> folder.startsWith("img_") } }
                emitAll(imageFolders.asFlow())
            }

        // The catch sits downstream. A timeout on one folder therefore ends the flow with a single
        // FAIL, and the folders after it are not listed.
        val statuses: Flow<Result2> = folders
            .transform { folder ->
                emit(listLock.withLock {
                    device.sendCommand(Command.LS, "path=1:/$folder", refreshCommand)
                    results.exchange(Result2.Loading, 5, TimeUnit.SECONDS)
                })
            }
            .catch {
                Logger.setTag("DeviceFilesRepository").error(it)
                emit(Result2.FAIL(it))
            }

        // FAIL entries are skipped, so a partial list can be returned.
        for (status in collectAll(statuses)) {
            if (status is Result2.OK)
                list.addAll(status.list)
        }
        return list
    }

    suspend fun <T> collectAll(flow: Flow<T>): Collection<T> {
        val list = ArrayList<T>()
        flow.collect { list.add(it) }
        return list
    }

    override suspend fun saveResponse(
        it: List<FileMetadata>,
        nextId: AppDatabase,
        initial: Boolean
    ) {
        // The list is mapped into DeviceFile rows off the caller's thread. The DAO then receives
        // both the metadata and the rows, together with the initial flag.
        val list = withContext(Dispatchers.Default) {
            it.map { DeviceFile(it.path, it.size, it.date, it.id) }
        }
        filesDao.updateOrInsertDeviceFiles(it, list, initial)
    }

    private fun filesFromDir() : Flow<List<FilesResponse.File>> {
        return flow {
            device.sendCommand(Command.LS, "path=1:/", loadCommand)
            // A TimeoutException escapes from this flow. fetchPage's catch turns it into an empty
            // list.
            val files: List<FilesResponse.File> = filesExchange.exchange(arrayListOf(), 5, TimeUnit.SECONDS)
            emit(files)
        }
    }

    override suspend fun checkExists(uri: String): Boolean {
        Logger.setTag("BaseRefreshableRepo").debug("Cannot delete phone file from here")
        return false
    }

    override fun refresh() {
        // Blocks the calling thread until every device row has been deleted.
        runBlocking(coroutineContext) {
            filesDao.deleteAllDevice()
        }
    }

    override fun isValidKey(key: String) = key == "type"

    override fun getRootPath(): String = "type"

    override fun getCurrentPath(): String = "deviceSerial"

    /**
     * Files that are not on the device emit true. A device file emits true only after the device
     * accepts the DELETE and its row is removed. A rejection, a timeout or an error emits false.
     */
    override fun observeAvailability(file: FileModel): Flow<Boolean> = flow {
        if (!file.inDevice) {
            emit(true)
            return@flow
        }
        val path = file.metadata.path
        // A path without "img_" is placed under "1:/img_0000/", so "a.jpg" becomes
        // "1:/img_0000/a.jpg".
        val realPath = if (path.contains("img_")) path else "1:/img_0000/$path"
        device.sendCommand(Command.DELETE, "path=$realPath", deleteCommand)
        try {
            // This side offers false and receives true from the result listener or false from the
            // error listener.
            if (!deleteEx.exchange(false, 5, TimeUnit.SECONDS)) {
                emit(false)
                return@flow
            }
            val deviceFile = file.device as DeviceFile
            filesDao.delete(deviceFile)
            emit(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            emit(false)
        }
    }.flowOn(Dispatchers.IO).catch {
        it.printStackTrace()
        emit(false)
    }

    /**
     * Blocks the caller. It returns false when the file is not a DeviceFile or has no stored
     * model.
     */
    override fun canHandle(file: MediaFile): Boolean = runBlocking(coroutineContext) {
        val metadataDevice = (file as? DeviceFile)?.metadataDevice ?: return@runBlocking false
        val model = filesDao.getDeviceFileModel(metadataDevice) ?: return@runBlocking false
        // The result comes from observeAvailability, so this sends a DELETE command for the file.
        observeAvailability(model).firstOrNull() ?: false
    }

    override fun uploadFile(file: PhoneFile, newName: String) {
        // Runs in the repository scope and returns at once. The DAO is updated only if the rename
        // on disk succeeded.
        launch {
            val dao = dataSource.dao as FilesDao
            if (File(file.localUrl).renameTo(File(newName)))
                dao.rename(file, newName)
        }
    }

    /**
     * Waits up to 5 seconds for a partner. On timeout the value is dropped and only logged; other
     * exceptions propagate to the caller.
     */
    private fun <T> Exchanger<T>.handOver(value: T) {
        try {
            exchange(value, 5, TimeUnit.SECONDS)
        } catch (ex: TimeoutException) {
            ex.printStackTrace()
        }
    }

    override suspend fun loadFiles(): List<FileModel> = filesDao.getAllDeviceFilesView()

}
