/*
 * Runs the text-command protocol for one device: a TCP command socket for requests and replies, a
 * UDP status socket for pushed events, and short-lived data connections for firmware upload and
 * log download. start() connects, sets the status port, fetches Info and parameters for
 * connectionListener, then stays in the event loop, passing each event to processListener.
 * sendCommand queues commands so only one request/reply pair uses the shared reader and writer at
 * a time. The reader and writer bind lazily to socket, so nothing may touch them before start()
 * has assigned it; close() closes the sockets and ends the scope and its two threads.
 */
package app.device.connection

import android.content.Context
import app.device.process.filter.ConnectFailedException
import app.device.connection.filter.connectToSocket
import app.log.Logger
import com.yukon.streamvision2.R
import by.pellarex.connection.device.Command
import by.pellarex.connection.device.Event
import by.pellarex.connection.device.EventResult
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.ParamsResult
import by.pellarex.connection.device.parameters.ParameterInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.PrintWriter
import java.net.ConnectException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Socket
import java.net.SocketException
import java.nio.charset.StandardCharsets
import java.util.Date
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.reflect.KClass

/**
 * Acts as its own CoroutineScope: every launch and async here runs on the two-thread pool built on
 * first access to coroutineContext, under a SupervisorJob child of baseJob, so one failed command
 * does not cancel the others.
 */
class DeviceSocketConnection(
    private val context: Context,
    private val baseJob: Job,
    private val connectionListener: DeviceConnection2.InfoHandlers
) : DeviceConnection2, CoroutineScope {

    // Queued command jobs; only the head of the list runs, the next one is started when it completes.
    private val jobs = arrayListOf<Job>()

    /**
     * Assigned in start(). If a command is sent before that, getWriter touches the uninitialized
     * property, and sendCommand2 rethrows the error as a SocketException.
     */
    private lateinit var socket: Socket
    /**
     * Assigned only when receiveEvents is collected, so close() and the error path guard each
     * access with try/catch or isInitialized.
     */
    private lateinit var eventSocket: DatagramSocket

    /**
     * Created on first read of coroutineContext; close() casts the interceptor back to
     * ExecutorCoroutineDispatcher to stop these threads.
     */
    private val contextLazy: Lazy<CoroutineContext> =
        lazy { newFixedThreadPoolContext(2, "Device-cmd") + SupervisorJob(baseJob) }

    /**
     * Built once from the first socket's stream and kept; assigning a new socket later would not
     * rebind it.
     */
    private val readerLazy = lazy { BufferedReader(InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)) }
    private fun getReader() = readerLazy.value

    /**
     * PrintWriter swallows IOExceptions instead of throwing, which is why sendCommand2 checks
     * checkError() after writing.
     */
    private val writerLazy = lazy { PrintWriter(socket.getOutputStream()) }
    private fun getWriter() = writerLazy.value

    /**
     * Acceptor of events received from the device.
     */
    lateinit var processListener: DeviceConnection2.DeviceHandlers

    /**
     * Can be called after start(); every use of processListener checks isInitialized, so events
     * and results that arrive earlier are dropped.
     */
    override fun setHandlers(group: DeviceConnection2.DeviceHandlers) {
        processListener = group
    }

    override val coroutineContext: CoroutineContext
        get() = contextLazy.value

    /**
     * The order is fixed: the socket must exist before SET_STATUSPORT, and Info/params are fetched
     * before the event loop, which occupies this coroutine for the connection's lifetime.
     */
    override fun start() {
        launch {
            try {
                // single() needs exactly one emitted socket; any connect failure becomes a
                // SocketException so the catch block below handles it.
                socket = connectToSocket(context, DeviceEndpoint.host, DeviceEndpoint.commandPort)
                    .catch { throw SocketException(it.message) }
                    .single()
                // this port is used for 'constantly updatable device status'.
                val flow = sendCommand2(Command.SET_STATUSPORT, DeviceEndpoint.statusPort.toString())
                    .retry(2)
                    .catch {
                        // retry(2) allows three attempts in total before this error is thrown.
                        throw SocketException(
                            context.getString(R.string.error_command_send_2, Command.SET_STATUSPORT, it.message)
                        )
                    }
                // Collecting here is what actually sends the command; newlines are replaced so the
                // reply logs on one line.
                Logger.tag(tag).debug(flow.single().replace("\n", ":"))
                // A retry re-collects the whole combined flow, so both INFO and PARAMS are sent
                // again.
                val (info, params) = fetchInfoAndParams().retry(2).single()
                // Dispatched in a child coroutine, so a slow listener does not delay the start of
                // event reception.
                launch { connectionListener.dispatchInfo(info, params) }
                receiveEvents().collect {
                    if (this@DeviceSocketConnection::processListener.isInitialized) {
                        processListener.dispatchEvent(it.first, it.second)
                    }
                }
            } catch (e: SocketException) {
                // Either socket may still be uninitialized; reading a lateinit then throws, and
                // the empty catch absorbs it.
                try {
                    socket.close()
                } catch (e1: Exception) {
                }
                try {
                    eventSocket.close()
                } catch (e1: Exception) {
                }
                // ConnectException extends SocketException, so Info/params parse failures and
                // status-port failures also reach the listener here.
                connectionListener.dispatchSocketError(e)
            }
        }
    }

    /**
     * Each call enqueues a lazy job, and jobs[0].start() has no effect if the head is already
     * running. Example: A, B and C are sent quickly; only A runs, then A's onCompletion removes A
     * and starts B.
     */
    override fun sendCommand(command: Command, data: String) = synchronized<Unit>(jobs) {
        // The Deferred value is never read; the result is delivered only through processListener.
        jobs.add(async(start = CoroutineStart.LAZY) {
            val result = sendCommand2(command, data)
                .retry(2)
                .catch {
                    if (this@DeviceSocketConnection::processListener.isInitialized) {
                        processListener.dispatchError(command, it)
                    }
                }
                .onCompletion {
                    synchronized(jobs) {
                        jobs.removeAt(0)
                        if (jobs.isNotEmpty()) jobs[0].start()
                    }
                }
                .singleOrNull()
            if (result != null && this@DeviceSocketConnection::processListener.isInitialized) {
                processListener.dispatchCommand(command, data, result)
            }
        })
        jobs[0].start()
    }

    override fun sendRaw(deviceSerial: String) {
        // Passing a fresh SupervisorJob replaces this scope's job as parent, so close() does not
        // cancel a download in progress.
        launch(Dispatchers.Default + SupervisorJob()) {
            // One timestamp is shared, so the two log files get matching names.
            val ts = Date().time
            saveLogFile(ts, deviceSerial, "jrnl.stt")
            saveLogFile(ts, deviceSerial, "info.stt")
        }
    }

    override fun close() {
        try {
            // If socket is uninitialized this throws before the reader and writer are touched, so
            // they are never created lazily here.
            socket.close()
            getReader().close()
            getWriter().close()
        } catch (e: Exception) {
        }
        try {
            eventSocket.close()
        } catch (e: Exception) {
        }
        // Cancels the work under baseJob and then this scope's own context, so queued commands
        // stop, and ends the two worker threads.
        baseJob.cancelChildren()
        coroutineContext.cancel()
        (coroutineContext[ContinuationInterceptor] as ExecutorCoroutineDispatcher).close()
    }

    private val tag: String = "SocketProcess"

    fun logTag(): String = tag

    /**
     * A cold flow: each collection, including each retry, writes the request again, waits, and
     * reads a fresh reply.
     */
    internal fun sendCommand2(command: Command, name: String = ""): Flow<String> = flow {
        // Branch order matters: FWUPDATE is matched first, so the file path is never appended.
        // Example: SET_PARAM with "5" gives command+"?newValue=5", INFO with "" gives the bare
        // command, and another command with "a=1" gives command+"?a=1".
        val toSend = when {
            command is Command.DEVICE.FWUPDATE -> {
                // A missing file fails the flow before anything is written to the socket.
                val file = File(name)
                if (file.exists().not())
                    throw FileNotFoundException("File $name NOT FOUND")
                command.command
            }
            command is Command.SET_PARAM || command is Command.SET_STATUSPORT -> command.command + "?newValue=$name"
            command is Command.INFO -> if (name.isNotEmpty()) command.command + "?n=$name" else command.command
            command is Command.DEVICE.FORMAT -> command.command
            name.isNotBlank() -> "${command.command}?$name"
            else -> command.command
        }
        try {
            Logger.tag(tag).debug("send command: $toSend")
            getWriter().write("${toSend}\r\n")
            getWriter().flush()
            // The fixed wait gives the device time to answer; the read below takes only what has
            // arrived by then.
            delay(500L)
        } catch (e: Exception) {
            throw SocketException(e.message)
        }
        // checkError flushes and reports whether the PrintWriter hit a stream error it had
        // swallowed.
        if (getWriter().checkError()) {
            throw ConnectException(context.getString(R.string.error_stream))
        }
        // The reply is emitted after the try, so a collector that stops early (first()) is not
        // turned into a send error.
        val reply = try {
            // Reads the characters ready in the reader, its buffer included; with nothing ready
            // this yields an empty string, which fails below as "empty".
            val result = buildString { while (getReader().ready()) append(getReader().read().toChar()) }
            Logger.tag(tag).debug("result command: $result")
            // Removes the echoed command text in front, so only the device's answer remains (the
            // answer itself may name the command, e.g. the Info's command list).
            val str = result.trim().removePrefix(command.command).trim()
            // "fail" anywhere in the reply counts as a device error and is thrown with the reply
            // text, while a blank reply becomes ConnectFailedException("empty").
            if (str.isBlank() || str.contains("fail")) {
                Logger.tag(tag).warn("$command($name): $str")
                throw if (str.isBlank()) ConnectFailedException("empty") else ConnectException(str)
            }
            if (command == Command.DEVICE.FWUPDATE) {
                // The upload uses a second connection; if it cannot connect, the command fails.
                val firmwareUpdateSocket = connectToSocket(context, DeviceEndpoint.host, DeviceEndpoint.dataPort)
                    .catch { throwable -> throw ConnectException(throwable.message) }
                    .singleOrNull()
                // Null only if connectToSocket completes without emitting; then the upload is
                // skipped and the reply is still returned.
                if (firmwareUpdateSocket != null) {
                    loadFile(File(name), firmwareUpdateSocket)
                        .catch { throwable -> throw ConnectException(throwable.message) }
                        .collect()
                }
            }
            str
        } catch (e: Exception) {
            // The exception type is kept, so callers can still tell an empty reply from other
            // failures, and the message gains the command name.
            if (e is ConnectFailedException) throw ConnectFailedException(
                context.getString(
                    R.string.error_command_send_2,
                    command,
                    e.message
                )
            )
            throw ConnectException(
                context.getString(
                    R.string.error_command_send_2,
                    command,
                    e.message
                )
            )
        }
        emit(reply)
    }

    /** Parses with DataParser; a reply that does not parse fails the flow. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> requestParams(classes: KClass<T>, msgStr: String): Flow<T> = flow {
        ParsedDataEmitter(classes, msgStr).emit(this as FlowCollector<Any>)
    }

    /** Parses with DataParser; a reply that does not parse is emitted as null. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> requestEvent(classes: KClass<T>, msgStr: String): Flow<T?> = flow {
        RawDataEmitter(classes, msgStr).emit(this as FlowCollector<Any?>)
    }

    /**
     * Only builds cold flows; nothing is sent until the returned flow is collected.
     */
    suspend fun fetchInfoAndParams(): Flow<Pair<Info, Set<ParameterInfo.ValuedParam>>> {
        val infoFlow = sendCommand2(Command.INFO)
            .retry(2)
            .catch { throw ConnectException(context.getString(R.string.error_parse_data, "Info", it.message)) }
        val paramsFlow = sendCommand2(Command.PARAMS)
            .retry(2)
            .catch { throw ConnectException(context.getString(R.string.error_parse_data, "Params", it.message)) }
        // Info first, then params: both go over the one command socket.
        return flow { LoadParamsFlow(infoFlow, paramsFlow, this@DeviceSocketConnection).invoke(this) }
    }

    private fun receiveEvents(): Flow<Pair<Event, Any>> {
        return flow {
            // Datagrams longer than 512 bytes are truncated; only the received length is read,
            // and the filter below drops any zero padding the device sends.
            val packet = DatagramPacket(ByteArray(512), 512)
            // Binds the status UDP port (5008); receive() blocks until a packet arrives or the socket closes.
            eventSocket = DatagramSocket(DeviceEndpoint.statusPort)
            // close() closing eventSocket makes receive() throw, which ends this loop through the
            // catch below.
            while (eventSocket.isClosed.not()) {
                eventSocket.receive(packet)
                // keep printable ASCII characters plus CR and LF
                val bytes = packet.data.take(packet.length).filter { v ->
                    v >= 0x20.toByte() && v <= 0x7e.toByte() || v == 0xa.toByte() || v == 0xd.toByte()
                }.toByteArray()
                // trim removes the outer CR/LF, so the split below sees only the separator between
                // name and payload.
                val result = String(bytes, StandardCharsets.US_ASCII).trim()
                // Limit 2 keeps the whole payload in the second element. Example:
                // "PARAMS\r\n{a}\r\n{b}" gives ["PARAMS", "{a}\r\n{b}"]. Without CR LF the list
                // has one element, indexing [1] throws, and the catch turns that into a
                // SocketException.
                val eventResult = Regex("\r\n").split(result, 2)

                if (eventResult.isEmpty()) throw ConnectException(context.getString(R.string.error_parse, result))

                // A PARAMS event emits the parsed parameter set; any other payload is an
                // EventResult whose Event pair supplies the event name and its value.
                if (Event.getEvent(eventResult[0]) is Event.PARAMS) {
                    requestParams(ParamsResult::class, eventResult[1])
                        .single()

                    val event = Event.getEvent(eventResult[0])
                    emit(event to requestParams(ParamsResult::class, eventResult[1]).single().Parameters)
                } else {
                    val param = requestParams(EventResult::class, eventResult[1])
                        .single()
                    emit(Event.getEvent(param.Event.first) to param.Event.second)
                }
            }
        }.catch {
            it.printStackTrace()
            // Reported as a socket error, unless close() closed the socket.
            if (!this@DeviceSocketConnection::eventSocket.isInitialized || !eventSocket.isClosed) {
                throw SocketException(it.message)
            }
        }
    }

    /**
     * onStart opens both streams before the body reads, onEach writes each chunk before the next
     * read, and onCompletion closes both even on error. Closing a socket's output stream also
     * closes that socket.
     */
    suspend fun loadFile(file: File, socket: Socket): Flow<ByteArray> {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        var size = 0L
        return flow {
            while (true) {
                val buffer = ByteArray(8192)
                val read = inputStream!!.read(buffer)

                if (read <= 0) break
                size += read
                // Example: a 20000-byte file is sent as 8192, 8192 and a copied 3616-byte slice. A
                // new buffer is allocated each pass, so full chunks are emitted without copying.
                emit(if (buffer.size > read) buffer.copyOfRange(0, max(read, 0)) else buffer)
            }
        }.onStart {
            inputStream = file.inputStream()
            outputStream = socket.getOutputStream()
        }.onEach { value -> outputStream?.write(value) }
            .onCompletion {
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                }
                try {
                    outputStream?.close()
                } catch (e: Exception) {
                }
            }
    }

    /**
     * Reads until the socket reports end of stream and appends each chunk to file. Reusing one
     * buffer works because onEach writes it before the next read. catch sits upstream of onStart
     * and onEach, so it handles only read errors: a partial file is kept, an empty one is deleted,
     * and open or write errors reach the caller.
     */
    suspend fun readToFile(socket: Socket, file: File): Flow<ByteArray> {
        lateinit var inputStream: InputStream
        lateinit var outputStream: OutputStream
        return flow {
            val buffer = ByteArray(8192)
            var read = -1
            Logger.tag(tag).debug("Download log read")
            while (inputStream.read(buffer, 0, buffer.size).also { read = it } > 0) {
                emit(if (buffer.size > read) buffer.copyOfRange(0, max(read, 0)) else buffer)
            }
        }.catch { error ->
            if (file.length() == 0L) {
                file.delete()
                Logger.tag(tag).logException(error, "Download log error:")
            }
        }.onStart {
            inputStream = socket.getInputStream()
            outputStream = FileOutputStream(file)
        }.onEach { outputStream.write(it) }
            .onCompletion {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                }
                try {
                    outputStream.close()
                } catch (e: Exception) {
                }
                if (file.exists()) {
                    Logger.tag(tag).debug("End download log ${file.absolutePath} size:${file.length()}")
                }
            }
    }

    /**
     * Opens a separate data connection per file and returns quietly if it cannot connect. Example
     * name: "ABC_123_jrnl.stt" for serial ABC and timestamp 123.
     */
    suspend fun saveLogFile(ts: Long, fileName: String, nameTemplate: String) {
        val socket = connectToSocket(context, DeviceEndpoint.host, DeviceEndpoint.dataPort)
            .catch { Logger.tag(tag).error(it, "Download log error") }
            .singleOrNull() ?: return
        // The external cache is used when available, otherwise the internal cache.
        val logFile = File(context.externalCacheDir ?: context.cacheDir, "${fileName}_${ts}_$nameTemplate")
        // createNewFile returns false if the file already exists; the download is then skipped,
        // but the socket is still closed below.
        if (logFile.createNewFile().not()) {
            Logger.tag(tag).warn("Log file ${logFile.absolutePath} not created")
        } else {
            readToFile(socket, logFile)
                .onStart { Logger.tag(tag).debug("Start download log ${fileName}_${ts}_$nameTemplate") }
                .onCompletion { Logger.tag(tag).debug("Finish download log ${fileName}_${ts}_$nameTemplate") }
                .collect()
        }

        // readToFile has already closed the socket's streams, which closes the socket, so these
        // calls may throw and are ignored.
        try {
            socket.shutdownInput()
        } catch (ignored: Exception) {
        }
        try {
            socket.shutdownOutput()
        } catch (ignored: Exception) {
        }
        try {
            socket.close()
        } catch (ignored: Exception) {
        }
    }
}
