/*
 * Checks each auto-update device of a user for firmware, downloads new images in ranged chunks
 * into the app cache, verifies their size and CRC32, and records the local path in the device
 * database. setUserId drives the pipeline: device list, then observeDevice (local row first, then
 * the server), then a filter that keeps only firmware not yet downloaded and not already
 * downloading, then observeFirmware. The shared state is the downloads map, which holds each
 * active download's state flow by device. An entry is added when a download starts and removed on
 * every path through its onCompletion, so observeUpdates returns null once a download has ended.
 */
package app.devices

import android.content.Context
import app.firmware.api.DeviceService2
import app.log.Logger
import by.pellarex.devices.db.DeviceDao
import by.pellarex.devices.db.DeviceModel
import by.pellarex.devices.db.FirmwareModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import okhttp3.internal.closeQuietly
import retrofit2.HttpException
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import kotlin.coroutines.CoroutineContext
import kotlin.io.FileSystemException

/**
 * Acts as its own CoroutineScope. With the supervisor job, one failed download does not cancel the
 * others, while cancelling the optional parent cancels them all.
 */
class FirmwareUpdater(
    private val context: Context,
    private val deviceDao: DeviceDao,
    private val api: DeviceService2,
    parent: Job?
) : FirmwareRepository, CoroutineScope {
    private val tag = "FirmwareUpdater"
    /**
     * When parent is null, SupervisorJob creates a root job. Work runs on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext by lazy {
        Dispatchers.IO + SupervisorJob(parent)
    }
    /**
     * Keys compare by DeviceModel's equals, and each value is the notifier flow returned by
     * observeFirmware.
     */
    private val downloads = ConcurrentHashMap<DeviceModel, Flow<LoadState2>>()

    /**
     * Each call starts another collection under a new child Job, and this method does not cancel a
     * collection started earlier.
     */
    override fun setUserId(userId: String){
        deviceDao.getAllDevicesAutoUpdateFlow(userId)
            .onEmpty {
                Logger.tag(tag)
                Logger.d("User has no devices")
            }.flatMapConcat { it.asFlow() }.flatMapConcat { model ->
                Logger.tag(tag)
                Logger.d("Check update for device[${model.sku}]:${model.serial}")
                // flatMapConcat checks devices one at a time, so each device's observeDevice flow
                // completes before the next device is checked.
                observeDevice(model)
            }.filter { state ->
                when (state) {
                    is DeviceUpdateState.FirmwareAvailable ->
                        if (
                            !state.firmware.isDownloaded &&
                            downloads[state.device] == null
                        ) {
                            true
                        } else {
                            // Reaching here means the firmware is already downloaded or a download
                            // is running. The label is "Download" when a map entry exists and
                            // "Downloaded" otherwise.
                            val status = when (downloads[state.device]) {
                                null -> "Downloaded"
                                else -> "Download"
                            }
                            Logger.tag(tag)
                            Logger.d(
                                "$status firmware for" +
                                        " device[${state.device.sku}]:${state.device.serial}" +
                                        " fw:${state.firmware.file.name}"
                            )
                            false
                        }
                    is DeviceUpdateState.UpdateFailed -> {
                        // Failures, including a 204 reply with a null cause, are only logged and
                        // dropped.
                        Logger.tag(tag)
                        Logger.d(
                            "No update for device[${state.device.sku}]:${state.device.serial}"
                        )
                        false
                    }
                }
            }.transform<DeviceUpdateState, Long?> { state ->
                val available = state as DeviceUpdateState.FirmwareAvailable
                // The cast holds because the filter passes only FirmwareAvailable. observeFirmware
                // starts the download itself, and launchIn returns at once, so the transform does
                // not wait for the download before handling the next device.
                observeFirmware(available.device, available.firmware)
                    .catch {
                        Logger.tag(tag)
                        Logger.d("Download firmware exception: ${it.message.orEmpty()}")
                        // the fallback size goes to the outer collector, not to the download flow
                        this@transform.emit(fetchFirmware(available.device)?.size)
                    }.launchIn(CoroutineScope(kotlin.coroutines.coroutineContext + Job()))
            }.launchIn(this + Job())
    }

    /**
     * Gives a stored firmware row priority, then asks the server. On a failed reply or any
     * exception, it falls back to the stored row once more before reporting UpdateFailed.
     */
    override fun observeDevice(device: DeviceModel): Flow<DeviceUpdateState> = flow {
        val local = fetchFirmware(device)
        if (local != null) {
            emit(DeviceUpdateState.FirmwareAvailable(device, local))
            return@flow
        }
        try {
            // A missing device row throws here and ends in the catch below.
            val deviceModel = deviceDao.getDeviceModel(device.serial)!!
            val response = api.getFirmware(
                deviceSerial = device.serial,
                sku = device.sku,
                hard = deviceModel.hardwareVersion,
                soft = deviceModel.softwareVersion
            )
            // A 204 reply counts as success for isSuccessful, so it is excluded here and handled
            // as "no update" below.
            if (response.isSuccessful && response.code() != 204) {
                val fw: FirmwareModel = response.body()!!.toFirmwareModel(device)
                // If a row with the same firmware serial and version exists, the server data
                // replaces it but keeps the old localPath, so an earlier download is not lost. If
                // the re-read returns null, the elvis branch inserts fw instead.
                val stored = deviceDao.getFirmwareByVersion(fw.deviceFwSerial, fw.version)?.let {
                    deviceDao.update(
                        fw.copy(localPath = it.localPath)
                    )
                    deviceDao.getDeviceFirmware(device.serial)
                } ?: fw.apply { deviceDao.insert(this) }
                emit(DeviceUpdateState.FirmwareAvailable(device, stored))
                return@flow
            }
            val localFirmware = fetchFirmware(device)

            when {
                localFirmware != null ->
                    emit(DeviceUpdateState.FirmwareAvailable(device, localFirmware))
                // A 204 reply gives a null cause, meaning no update. Other failed replies carry a
                // NoSuchElementException.
                response.code() == 204 ->
                    emit(DeviceUpdateState.UpdateFailed(device, null))
                else -> emit(
                    DeviceUpdateState.UpdateFailed(
                        device, NoSuchElementException("No firmware for device:${device.serial}")
                    )
                )
            }
        } catch (e: Exception) {
            val localFirmware = fetchFirmware(device)
            if (localFirmware != null) {
                emit(DeviceUpdateState.FirmwareAvailable(device, localFirmware))
            } else {
                emit(DeviceUpdateState.UpdateFailed(device, e))
            }
        }
    }

    /**
     * If the same device already has an active download, its existing flow is returned and no
     * second download starts.
     */
    override fun observeFirmware(device: DeviceModel, firmware: FirmwareModel): Flow<LoadState2> {
        downloads[device]?.let { return it }
        // externalCacheDir is null when external storage is unavailable, so the internal cache is
        // used instead.
        val tmp = context.externalCacheDir ?: context.cacheDir
        // For example, serial "A1" and version "2.0" give "A1_2.0.bin". A leftover file with that
        // name is deleted in onStart.
        val file = File(tmp, "${device.serial}_${firmware.version}.bin")
        // onStart runs before the upstream download flow is collected, so output is set before
        // copyStream uses output!!.
        var output: OutputStream? = null
        // replay = 1 lets a late subscriber from observeUpdates see the latest state. tryEmit
        // never suspends; if a slow subscriber fills the buffer, it returns false and that state
        // is dropped.
        val notifier = MutableSharedFlow<LoadState2>(
            replay = 1, extraBufferCapacity = 1
        )
        // The notifier is registered before the download is launched, so a repeat call made
        // meanwhile gets this same flow.
        downloads[device] = notifier
        // Each ranged chunk stream is appended to the file in request order.
        downloadStream(firmware)
            .flatMapConcat { copyStream(it, output!!) }
            .onStart {
                if (file.exists()) {
                    file.delete()
                }
                if (!file.createNewFile()) {
                    throw FileSystemException(file, reason = "Not created")
                }
                output = FileOutputStream(file)
                Logger.tag(tag)
                Logger.d("Start download for ${device.serial} fw:${file.absolutePath}")
                notifier.tryEmit(LoadState2.Loading(1L))
            }
            .onEach { notifier.tryEmit(LoadState2.Loading(file.length())) }
            .catch {
                it.printStackTrace()
                file.delete()
                notifier.tryEmit(LoadState2.Error(it))
            }
            .onCompletion { error ->
                output?.closeQuietly()
                // Since catch handles upstream failures, a non-null error here is chiefly
                // cancellation of the download job.
                if (error != null) {
                    file.delete()
                    downloads.remove(device)
                    Logger.tag(tag)
                    Logger.d("${error.message} occurred")
                    return@onCompletion
                }
                if (!file.exists()) {
                    downloads.remove(device)
                    Logger.tag(tag)
                    Logger.d("File ${file.name} not exist")
                    return@onCompletion
                }
                // The file must match firmware.size exactly. A zero size makes no requests,
                // leaving an empty file that passes this check.
                if (file.length() != firmware.size) {
                    file.delete()
                    notifier.tryEmit(LoadState2.Error(FileSystemException(file, reason = "Size mismatch")))
                    downloads.remove(device)
                    Logger.tag(tag)
                    Logger.d(
                        "Downloaded not all file: need:${firmware.size} downloaded:${file.length()}"
                    )
                    return@onCompletion
                }
                val crcStream = file.inputStream()
                val crc = computeCrc(crcStream)
                // The hex checksum is parsed as base 16; for example, "ffffffff" becomes
                // 4294967295, the same unsigned 32-bit range that CRC32 returns in a Long.
                if (BigInteger(firmware.checksum, 16).toLong() != crc) {
                    file.delete()
                    notifier.tryEmit(LoadState2.Error(FileSystemException(file, reason = "Checksum mismatch")))
                    downloads.remove(device)
                    Logger.tag(tag)
                    Logger.d(
                        "Checksum FAIL." +
                                " need:${BigInteger(firmware.checksum, 16).toLong()} calc:$crc "
                    )
                    return@onCompletion
                }
                // If the device has no firmware row, the verified file stays on disk but no row
                // records its path.
                val stored = deviceDao.getDeviceFirmware(device.serial) ?: run {
                    downloads.remove(device)
                    return@onCompletion
                }
                deviceDao.update(stored.copy(localPath = file.absolutePath))
                Logger.tag(tag)
                Logger.d(
                    "Downloaded firmware for device: ${device.sku}:${device.serial} fw:${file.name}"
                )
                downloads.remove(device)
            }
            .launchIn(this + Job())
        // The notifier is returned before the download ends, and callers read progress from it.
        return notifier
    }

    /**
     * Runs on the IO dispatcher and does not wait for completion.
     */
    override fun install(firmware: FirmwareModel) {
        launch {
            // A missing file is skipped. The database row is deleted either way.
            File(firmware.localPath).apply { if (exists()) delete() }
            deviceDao.delete(firmware)
        }
    }

    override suspend fun fetchFirmware(model: DeviceModel): FirmwareModel? {
        return deviceDao.getDeviceFirmware(model.serial)
    }

    /**
     * Returns null when no download is active for the device.
     */
    override fun observeUpdates(device: DeviceModel): Flow<LoadState2>? = downloads[device]

    /**
     * Reads in 64 KiB blocks until read returns -1 or 0; for example, a 150 KiB file is read as
     * 64, 64 and 22 KiB. The stream is closed after the value is taken.
     */
    suspend fun computeCrc(stream: InputStream): Long {
        val crc = CRC32()
        val buffer = ByteArray(65536)
        while (true) {
            val count = stream.read(buffer, 0, buffer.size)
            if (count <= 0) break
            crc.update(buffer, 0, count)
        }
        try {
            return crc.value
        } finally {
            stream.closeQuietly()
        }
    }

    /**
     * Copies one chunk with a 1 MiB buffer and closes the input even on failure. The output stays
     * open for later chunks and is closed in onCompletion.
     */
    private fun copyStream(input: InputStream, output: OutputStream): Flow<Boolean> = flow {
        val buffer = ByteArray(1024 * 1024)
        try {
            while (true) {
                val count = input.read(buffer, 0, buffer.size)
                if (count <= 0) break
                output.write(buffer, 0, count)
            }
        } finally {
            input.closeQuietly()
        }
        emit(true)
    }

    /**
     * Sends consecutive Range requests of up to 1 MiB each until the counter reaches
     * firmware.size. For example, the first request is "bytes=0-1048576".
     */
    fun downloadStream(firmware: FirmwareModel): Flow<InputStream> = flow {
        val maxBytesPerRequest = 1024 * 1024
        var downloadedBytes = 0L
        while (downloadedBytes < firmware.size) {
            var rangeEnd = maxBytesPerRequest + downloadedBytes
            if (rangeEnd > firmware.size) {
                rangeEnd = firmware.size
            }

            val response = api.downloadFile(
                firmware.downloadUrl,
                "bytes=$downloadedBytes-$rangeEnd"
            )
            if (response.isSuccessful) {
                // A successful reply with no body is treated as an HTTP failure.
                val body = response.body() ?: throw HttpException(response)
                // without a known content length the requested range length is added
                downloadedBytes += body.contentLength().let { if (it >= 0L) it else rangeEnd - downloadedBytes + 1 }
                // Under flatMapConcat, this emit returns only after copyStream has written the
                // chunk, so the next range is requested only after that.
                emit(body.byteStream())
            } else {
                // Any non-2xx reply ends the whole download, and observeFirmware's catch reports
                // it as Error.
                throw HttpException(response)
            }
        }
    }
}
