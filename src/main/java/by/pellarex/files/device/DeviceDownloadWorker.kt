/*
 * Downloads a file from a connected device over a TCP socket into a local file, as a WorkManager
 * job whose progress is saved in the load database. doWork wraps downloadFlow with steps that open
 * the output file, mark the load STARTED, write each chunk and report progress. When collected,
 * downloadFlow sends the DOWNLOAD command and waits on errorExchanger for the command callback's
 * answer. After collection, the result is checked for errors, a missing or short file, and the
 * connected device's serial number.
 */
package by.pellarex.files.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.device.connection.CommandCallback
import app.device.connection.DeviceConnection
import app.device.connection.DeviceEndpoint
import app.files.sources.WorkerCreator
import by.pellarex.connection.device.Command
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.files.BaseWorker
import by.pellarex.files.db.DownloadDeviceModel
import by.pellarex.files.db.LoadDao
import by.pellarex.files.db.LoadState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import okhttp3.internal.closeQuietly
import java.io.File
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.Exchanger
import java.util.concurrent.TimeUnit
import kotlin.math.max

class DeviceDownloadWorker(
	context: Context,
	params: WorkerParameters,
	loadDao: LoadDao,
	private val connection: DeviceConnection,
	updateThresholdBytes: Long = 1024L * 512L
) : BaseWorker(context, params, loadDao, updateThresholdBytes) {

	/**
	 * The load id comes from input key "load", and a missing id or record throws. receivedSize is
	 * reset to zero so progress counts only this run's bytes.
	 */
	private val downloadModel: Lazy<DownloadDeviceModel> = lazy { loadDao.getDeviceDownload(inputData.getString("load")!!)!!.apply { receivedSize = 0L } }
	override val loadModel: DownloadDeviceModel
		get() = downloadModel.value

	private val errorExchanger = Exchanger<Throwable?>()
	private val commandLazy = lazy {
		CommandCallback(Command.DOWNLOAD).apply {
			// A result passes a plain Throwable and an error passes the real one; the waiting side
			// only rethrows a SocketException. runCatching swallows the 5-second exchange timeout.
			setResultListener { runCatching { errorExchanger.exchange(Throwable(), 5L, TimeUnit.SECONDS) } }
			setErrorListener { runCatching { errorExchanger.exchange(it, 5L, TimeUnit.SECONDS) } }
		}
	}
	val command: CommandCallback get() = commandLazy.value

	override fun processChunk(buffer: ByteArray, size: Int): ByteArray {
		loadModel.receivedSize += size
		// Trims the buffer to the bytes read, e.g. an 8192-byte buffer with size 3000 becomes a
		// 3000-byte copy; max keeps a negative size from producing an invalid range.
		return if (buffer.size > size) buffer.copyOfRange(0, max(size, 0)) else buffer
	}

	override suspend fun doWork(): Result {
		var output: OutputStream? = null
		val downloadFlow = flow { emitAll(this@DeviceDownloadWorker.downloadFlow()) }
			.onStart {
				// onStart runs before the wrapped flow starts, so the output file is open before
				// the socket connects and the command is sent.
				output = File(loadModel.receiverPath).outputStream().buffered(1024 * 64)
				loadModel.state = LoadState.STARTED
				loadDao.update(loadModel)
			}
			.onEach {
				output!!.write(it)
				reportProgress(loadModel.receivedSize, loadModel.sourceSize)
			}
			.onCompletion { output?.closeQuietly() }


		val error: Throwable? = downloadFlow.collectFlow()
		val outputFile = File(loadModel.receiverPath)
		return when {
			error != null -> failureResult(error)
			!outputFile.exists() -> failureResult(SocketException("File ${loadModel.receiverPath} Not Created"))
			// A non-null error wins; otherwise a file shorter than sourceSize fails, e.g. 900
			// bytes against 1000.
			outputFile.length() < loadModel.sourceSize -> failureResult(
				SocketException("Data loss: need ${loadModel.sourceSize} downloaded ${outputFile.length()}")
			)
			else -> verifyDevice()
		}
	}


	/**
	 * Succeeds only while a device is connected and its serial matches deviceSerial; the output
	 * carries loadingId under "load".
	 */
	private fun verifyDevice(): Result = when {
		connection.deviceStatus.value !is DeviceStatus.CONNECTED -> failureResult(RuntimeException("No connected device"))
		(connection.deviceStatus.value as DeviceStatus.CONNECTED).process.info.value.serialNumber != loadModel.deviceSerial
		-> failureResult(RuntimeException("Connected to another device"))
		else -> Result.success(Data.Builder().putPair("load" to loadModel.loadingId).build())
	}

	private suspend fun downloadFlow(): Flow<ByteArray> {
		// The device's address and data port are read from DeviceEndpoint; a loopback stand-in is
		// not reached through the Wi-Fi network.
		val host = DeviceEndpoint.host
		// Other hosts use a socket from the Wi-Fi network, so traffic goes over Wi-Fi rather than
		// the default network.
		val socket = if (DeviceEndpoint.isLoopback(host)) Socket() else applicationContext.createSocket()
		delay(500L)
		try {
			socket.connect(InetSocketAddress(host, DeviceEndpoint.dataPort), TimeUnit.SECONDS.toMillis(10L).toInt())
		} catch (e: Exception) {
			// A connect failure is returned as a flow that throws when collected, so doWork sees
			// it as a collection error.
			return flow<ByteArray> { throw e }
		}
		// Reads fail after 10 seconds without data.
		socket.soTimeout = 10000
		return socket.getInputStream()
			.readChunks(8 * 1024, false)
			.onStart {
				// Paths containing "img_" are sent unchanged; others are prefixed, e.g. "a.jpg"
				// becomes "1:/img_0000/a.jpg".
				val path = "path=" + if (loadModel.sourcePath.contains("img_"))
					loadModel.sourcePath
				else
					"1:/img_0000/${loadModel.sourcePath}"

				(connection.deviceStatus.value!! as DeviceStatus.CONNECTED).process.sendCommand(Command.DOWNLOAD, path, command)

				// waits up to 5 seconds for the device's answer to the download command
				val error = errorExchanger.exchange(Throwable(), 5L, TimeUnit.SECONDS)
				if (error is SocketException) throw error
			}
			.onCompletion { socket.closeQuietly() }
	}

	/**
	 * Takes the first network with Wi-Fi transport, and falls back to a plain Socket if there is
	 * no ConnectivityManager or Wi-Fi network, or if the lookup throws.
	 */
	fun Context.createSocket(): Socket {
		val connectivity = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
		return connectivity?.let {
			try {
				it.allNetworks.firstOrNull { network ->
					it.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
				}?.socketFactory
					?.createSocket()
			} catch (e: Exception) {
				null
			}
		} ?: Socket()
	}

	class DownloadWorkerFactory(
		private val connection: DeviceConnection,
		private val loadDao: LoadDao
	) : WorkerCreator {

		override fun createWorker(context: Context, params: WorkerParameters): ListenableWorker =
			DeviceDownloadWorker(context, params, loadDao, connection)
	}

}
