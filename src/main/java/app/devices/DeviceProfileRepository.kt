package app.devices

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.avatar.CurrentUser
import app.firmware.api.DeviceService2
import app.log.Logger
import by.pellarex.devices.api.response.CatalogResponse
import by.pellarex.devices.db.DeviceCatalogModel
import by.pellarex.devices.db.DeviceDao
import by.pellarex.devices.db.DeviceModel
import by.pellarex.devices.db.DeviceSyncModel
import by.pellarex.devices.db.DeviceUserModel
import by.pellarex.devices.db.DeviceView
import by.pellarex.devices.db.FirmwareModel
import com.yukon.streamvision2.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileFilter
import java.io.InputStream
import java.util.Date

/**
 * Repository that keeps the user's devices, device-user links and catalog in the local database
 * and pushes pending changes to the server; firmware calls are passed on to a FirmwareUpdater
 * built on first use.
 */
class DeviceProfileRepository(
    internal val context: Context,
    private val userManager: LiveData<CurrentUser>,
    internal val deviceDao: DeviceDao,
    private val api: DeviceService2,
    job: Job?
) : DeviceRepository, CoroutineScope {

    internal val tag = "DeviceProfile"

    /**
     * Each launch runs on the IO dispatcher under a new Job whose parent is the passed job, so
     * cancelling that parent cancels the launched work; with a null job the Job has no parent.
     */
    override val coroutineContext = Dispatchers.IO + Job(job)

    /**
     * Android's WifiManager reports this placeholder when the SSID cannot be read; the repository
     * stores it as a null ssid and never uses it to look up auto-connect.
     */
    private val unknownSsid = "<unknown ssid>"

    /**
     * Holds the observer registered by sync so that the next sync call can unregister it first,
     * leaving at most one such observer at a time.
     */
    private var userObserver: Observer<CurrentUser>? = null

    /**
     * Gathers the catalog entries emitted during one collection of flow; onCompletion writes them
     * to the database and then empties the list.
     */
    private val catalogList by lazy { mutableListOf<DeviceCatalogModel>() }

    /**
     * Built on first access with the same context, DAO, API and parent job.
     */
    private val localSource: FirmwareRepository by lazy {
        FirmwareUpdater(context, deviceDao, api, job)
    }

    override fun install(firmware: FirmwareModel) {
        localSource.install(firmware)
    }

    /**
     * Runs in the background: the row is deleted first, and syncDevices then sends any pending
     * UPDATE and DELETE marks to the server.
     */
    override fun removeDevice(device: DeviceView) {
        launch {
            deviceDao.delete(device)
            syncDevices()
        }
    }

    /**
     * The image directory must exist before loadDefaultImages copies files into it. Each value the
     * user LiveData delivers, including the one already held when the observer is registered,
     * starts a fresh device download for that user.
     */
    override suspend fun sync() {
        ensureImageDirectory()

        userObserver?.let { userManager.removeObserver(it) }
        userObserver = Observer<CurrentUser> { user ->
            launch {
                try {
                    val response = api.getDevices()
                    if (!response.isSuccessful) {
                        // Falls back to the body's text when the server sent no error body.
                        val error = response.errorBody()?.string() ?: response.body()?.toString()
                        Logger.tag(tag)
                        Logger.w(Throwable(error), "LoadDevices")
                    } else {
                        response.body()?.let { listDevices ->
                            val items: MutableList<Pair<DeviceModel, DeviceUserModel>> =
                                mutableListOf()
                            listDevices.forEach { deviceResponse ->
                                deviceResponse.toDeviceModel()?.let {
                                    items.add(
                                        Pair(
                                            it,
                                            DeviceUserModel(
                                                userId = user.value.id,
                                                deviceSerial = it.serial,
                                                connectionDate = deviceResponse.last_connection_date,
                                                ssid = deviceResponse.ssid,
                                                autoConnect = deviceResponse.auto_connect,
                                                autoDownloadFirmware = deviceResponse.auto_download_firmware
                                            )
                                        )
                                    )
                                }
                            }

                            deviceDao.insertOrUpdate(items, true)
                        }
                    }
                } catch (e: Exception) {
                    // Network and database errors are logged here and do not reach the caller of
                    // sync.
                    Logger.tag(tag)
                    Logger.w(e, "LoadDevices")
                }
            }
        }.also { userManager.observeForever(it) }

        // The default images and the bundled catalog are loaded while the device download started
        // above may still be running.
        loadDefaultImages()
        syncDevices()
    }

    override fun setUserId(userId: String) {
        localSource.setUserId(userId)
    }

    override fun observeUpdates(device: DeviceModel): Flow<LoadState2>? {
        return localSource.observeUpdates(device)

    }

    override fun observeDevice(device: DeviceModel): Flow<DeviceUpdateState> {
        return localSource.observeDevice(device)
    }

    override fun observeFirmware(
        device: DeviceModel,
        firmware: FirmwareModel
    ): Flow<LoadState2> {
        return localSource.observeFirmware(device, firmware)
    }

    override suspend fun fetchFirmware(deviceModel: DeviceModel): FirmwareModel? {
        return localSource.fetchFirmware(deviceModel)
    }

    /**
     * Each read queries the DAO with the current user's id, or with an empty id when no user is
     * set.
     */
    override val devices: LiveData<List<DeviceView>>
        get() = deviceDao.getAllDevices(userManager.value?.value?.id ?: "")

    override fun getDevice(deviceSerial: String): LiveData<DeviceView?> {
        // Needs a current user; the !! throws NullPointerException when the LiveData holds none.
        return deviceDao.getDeviceBySerial(userManager.value!!.value.id, deviceSerial)
    }

    /**
     * Runs on IO; the !! calls throw when no user is set.
     */
    override suspend fun saveDevice(device: DeviceModel, ssid: String) =
        withContext(Dispatchers.IO) {
            Logger.tag(tag)
            Logger.i("connect ssid:${ssid} device ${device} with user ${userManager.value!!.value.id}")
            val profileId = userManager.value!!.value.id
            val connectedUser = deviceDao.getDeviceUserModel(profileId, device.serial)
            // An existing link keeps its autoConnect and autoDownloadFirmware values; only
            // connectionDate and ssid are refreshed.
            val user = if (connectedUser != null) {
                connectedUser.copy(
                    connectionDate = Date(),
                    ssid = if (ssid == unknownSsid) null else ssid
                )

            } else {
                DeviceUserModel(
                    userId = userManager.value!!.value.id,
                    deviceSerial = device.serial,
                    connectionDate = Date(),
                    ssid = if (ssid == unknownSsid) null else ssid,
                    autoConnect = true,
                    autoDownloadFirmware = true
                )

            }
            // After the device and its link are stored, syncDevices sends any pending changes to
            // the server.
            deviceDao.insertOrUpdate(device, user)

            syncDevices()
        }

    override suspend fun loadDevices(sku: String): List<DeviceView> {
        return deviceDao.getUserDevicesBySku(userManager.value!!.value.id, sku)
    }

    /**
     * Returns false for the placeholder SSID, when no user is set, and when the DAO finds no
     * auto-connect value; otherwise it returns that value.
     */
    override suspend fun checkDevice(ssid: String): Boolean {
        when {
            ssid == unknownSsid -> return false
            else -> {
                val profileId = userManager.value?.value?.id ?: return false
                return deviceDao.isAutoConnectEnabled(profileId, ssid)
                    ?: false
            }
        }
    }

    /**
     * A new flow is built on each read and only runs when collected. A failed response ends it
     * with no items, and a thrown error is logged by catch, so collectors see a normal end in both
     * cases.
     */
    override val flow: Flow<DeviceCatalogModel> get() {
        val updateCatalog = flow {
            Logger.tag(tag)
            Logger.d("DOWNLOAD CATALOG:" + Thread.currentThread())
            val response = api.getCatalog()
            if (!response.isSuccessful) {
                Logger.tag(tag)
                Logger.d("Update catalog query ${response.errorBody()}")
            } else {
                Logger.tag(tag)
                Logger.d("Update catalog query success")
                response.body()?.forEach {
                    emit(it)
                }
            }
        }.catch {
            Logger.tag(tag)
            Logger.e(it, "Update catalog exception")
        }
        // Entries whose image is stored already are updated in place; the others get their image
        // downloaded to device_images before they are emitted.
        val catalogUpdates = flow {
            ImageDownloadAction(CatalogSyncFlow(updateCatalog, this@DeviceProfileRepository), this@DeviceProfileRepository)(this)
        }
        return catalogUpdates.onEach {
            Logger.tag(tag)
            Logger.d("Update catalog query success")
            // Every entry that reaches the collector is also queued for the database insert done
            // at the end.
            catalogList.add(it)
        }.onCompletion {
            Logger.tag(tag)
            Logger.d("Update catalog onCompletion")
            // This also runs after a failed download or a cancellation, so the insert gets
            // whatever was gathered, which may be a partial or empty list.
            deviceDao.insertCatalog(catalogList)
            catalogList.clear()
            try {
                // Errors from the default image download are logged so they do not reach the
                // flow's collector.
                downloadDefaultImage()
            } catch (e: Exception) {
                Logger.tag(tag)
                Logger.e(e, "Download default image exception")
            }
        }
    }

    override fun catalogsFlow(): Flow<List<DeviceCatalogModel>> {
        return deviceDao.getDeviceCatalogFlow()
    }

    /**
     * Returns at once; if the user has no link to this serial, nothing is changed.
     */
    override fun setEnabled(deviceSerial: String, enabled: Boolean) {
        launch {
            val profileId = userManager.value!!.value.id
            val user = deviceDao.getDeviceUserModel(profileId, deviceSerial)?.copy(
                autoConnect = enabled
            ) ?: return@launch
            deviceDao.update(user)
        }
    }

    /**
     * Same steps as setEnabled, but this changes autoDownloadFirmware.
     */
    override fun setFlag(deviceSerial: String, flag: Boolean) {
        launch {
            val profileId = userManager.value!!.value.id
            val user = deviceDao.getDeviceUserModel(profileId, deviceSerial)?.copy(
                autoDownloadFirmware = flag
            ) ?: return@launch
            deviceDao.update(user)
        }
    }

    /**
     * Seeds device_images from the app's assets and the catalog from the bundled JSON, but only
     * while the directory is missing or empty. Once it holds any file, both steps are skipped.
     */
    private suspend fun loadDefaultImages() {
        try {
            // Проверяем, пустая ли папка изображений
            val deviceImagesDir = File(context.filesDir, "device_images")
            if (deviceImagesDir.exists() && deviceImagesDir.listFiles()?.isNotEmpty() == true) {
                Logger.tag(tag)
                Logger.d("Image folder not empty.")
                return
            }

            // Получаем список файлов из папки assets/device_images
            val response = context.assets.list("device_images")

            // Проходим по каждому файлу в assets/device_images
            response?.forEach { file ->
                val inputStream = context.assets.open("device_images/$file")
                val bytes = inputStream.use { it.readBytes() }
                val imageFile = File(File(context.filesDir, "device_images"), file)
                // createNewFile needs device_images to exist already, which ensureImageDirectory
                // in sync makes sure of; an asset named cam.png ends up as
                // filesDir/device_images/cam.png.
                imageFile.createNewFile()
                imageFile.writeBytes(bytes)
            }
            Logger.tag(tag)
            Logger.d("A default device image was successfully loaded from the assets folder.")

            // Загрузка устройств с ресурсов в базу данных
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            try {
                val dir = File(context.filesDir, "device_images")
                val listType = Types.newParameterizedType(
                    List::class.java,
                    CatalogResponse::class.java
                )
                val jsonAdapter = moshi.adapter<List<CatalogResponse>>(listType)

                val text =
                    context.resources.openRawResource(R.raw.devices).bufferedReader()
                        .use { it.readText() }
                // A null parse result skips the insert; malformed JSON throws and is logged by the
                // inner catch.
                val list = jsonAdapter.fromJson(text)

                list?.let { items ->
                    val result = items.map { device ->
                        device.toCatalogModel(dir.absolutePath)
                    }

                    // The insert runs in its own coroutine, so this method can return before the
                    // catalog is stored, and errors from that insert are not caught by the try
                    // blocks here.
                    launch {
                        deviceDao.insertCatalog(result)
                    }
                }
            } catch (e: Exception) {
                Logger.tag(tag)
                Logger.e(e, "Parse error resource error")
            }

        } catch (e: Exception) {
            Logger.tag(tag)
            Logger.e(e, "Failed to load the default device image from assets")
        }
    }

    private fun syncDevices() {
        val job = SupervisorJob()
        // The new SupervisorJob replaces the scope's Job in this context, so the coroutine is a
        // child of that SupervisorJob and not of the repository's Job.
        launch(coroutineContext + job) {
            try {
                val devicesView =
                    deviceDao.getAllDevicesSyncView(DeviceSyncModel.SyncState.UPDATE)
                // Views whose toSyncRequest returns null are not sent and keep their UPDATE mark.
                val pathPairs = devicesView.mapNotNull { it.toSyncRequest() }

                val deleteDevicesView =
                    deviceDao.getAllDevicesSyncView(DeviceSyncModel.SyncState.DELETE)
                val deletePairs = deleteDevicesView.mapNotNull { it.toDeleteRequest() }


                // Marks are cleared only for the serials sent, and only after a successful
                // response; after a failure they stay and are sent again by a later call.
                if (pathPairs.isNotEmpty()) {
                    val response = api.syncDevices(pathPairs)
                    if (!response.isSuccessful) {
                        val error = response.errorBody()?.string() ?: response.body().toString()
                        Logger.tag(tag)
                        Logger.e(Throwable(error), "Error sync devices")
                    } else {
                        deviceDao.clearSync(
                            DeviceSyncModel.SyncState.UPDATE,
                            pathPairs.map { it.serial_number }
                        )
                    }
                }

                // Same rule for deletions: DELETE marks are kept until the server accepts the
                // request.
                if (deletePairs.isNotEmpty()) {
                    val response = api.deleteConnectedDevices(deletePairs)
                    if (!response.isSuccessful && response.code() != 204) {
                        val error = response.errorBody()?.string() ?: response.body().toString()
                        Logger.tag(tag)
                        Logger.e(Throwable(error), "Error sync devices")
                    } else {
                        deviceDao.clearSync(
                            DeviceSyncModel.SyncState.DELETE,
                            deletePairs.map { it.serial_number }
                        )
                    }
                }

                // Waits five seconds after the device requests before stat files are uploaded.
                delay(5000)

                val statDeviceMap: MutableMap<DeviceModel, ArrayList<File>> = HashMap()
                // This local name shadows the context field; stat files are read from the external
                // cache directory, falling back to the internal one.
                val context = context.externalCacheDir ?: context.cacheDir
                val statFiles = context?.listFiles(StatFileFilter)
                statFiles?.map { file ->
                    val serialNumber = file.name.substringBefore("_")

                    val deviceModel = deviceDao.getDeviceModel(serialNumber)

                    // Files whose serial has no stored device are left on disk and not uploaded.
                    deviceModel?.let {
                        Pair(deviceModel, file)
                    }
                }?.filterNotNull()?.forEach { pair ->
                    statDeviceMap.getOrPut(pair.first) { ArrayList() }.add(pair.second)
                }

                // The flow takes the devices in this same key order.
                val uploading = statDeviceMap.keys.iterator()
                // The flow gets its own copy of the map, so later changes to statDeviceMap do not
                // affect it.
                StatsUploadFlow(statDeviceMap.keys.asFlow(), HashMap(statDeviceMap)).onEach {
                    val files = statDeviceMap.getValue(uploading.next())
                    val response = api.sendStats(it)

                    // On success the stat files of this device are removed
                    if (response.isSuccessful) {
                        // After a failed upload the files stay in the cache and are tried again on
                        // a later sync.
                        files.forEach { file ->
                            file.delete()
                        }
                    }
                }.collect()
            } catch (ex: Exception) {
                Logger.tag(tag)
                Logger.w(ex, "Error sync devices")
            }
        }
    }

    /**
     * Performs a blocking call on the caller's thread with a new OkHttpClient each time. Only a
     * successful response replaces the file; any other response leaves it as it was. The !! throws
     * when the response has no body.
     */
    internal suspend fun downloadFile(url: String, file: File) {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()

        response.use {
            if (response.isSuccessful) {
                val inputStream = response.body?.byteStream()!!
                if (file.exists()) file.delete()
                file.createNewFile()

                copyStream(inputStream, file)
            }
        }
    }

    /**
     * The use block closes the output stream; the input stream is closed when downloadFile's
     * response.use closes the response.
     */
    private fun copyStream(inputStream: InputStream, destFile: File) {
        destFile.outputStream().use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }

    /**
     * Compares the file name at the end of the server URL with the part of the current default
     * file's path after default_. For example, a link ending in /cam.png and an existing
     * default_cam.png give cam.png on both sides, so nothing is downloaded. Otherwise the image is
     * saved as default_cam.png and the old default file is deleted.
     */
    private suspend fun downloadDefaultImage() {
        // Получаем URL изображения
        val response = api.getDeviceImage()
        // A missing body throws here; the flow's onCompletion logs that exception.
        val imageLink = response.body()!!
        val defaultImage = findDefaultImage(context)
        val imageName = imageLink.substringAfterLast("/")
        if (imageName == defaultImage?.absolutePath?.substringAfterLast("default_")) return


        val deviceImagesDir = File(context.filesDir, "device_images")
        val newFile = File(deviceImagesDir, "default_${imageLink.substringAfterLast("/")}")
        downloadFile(imageLink, newFile)
        defaultImage?.delete()
    }

    /**
     * mkdir creates only the last directory level, so the app's files directory must already
     * exist.
     */
    private fun ensureImageDirectory() {
        val deviceImagesDir = File(context.filesDir, "device_images")
        if (!deviceImagesDir.exists()) {
            Logger.tag(tag)
            Logger.i("Creating device_images directory")
            deviceImagesDir.mkdir()
        }
    }
}
