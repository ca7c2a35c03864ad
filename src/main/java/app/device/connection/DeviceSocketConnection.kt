package app.device.connection

import android.content.Context
import androidx.annotation.CallSuper
import app.device.connection.ConnectionHandlers.DeviceHandlers
import app.device.connection.ConnectionHandlers.InfoHandlers
import app.device.connection.network.availableNetworkFlow
import app.log.Logger
import by.pellarex.connection.device.Command
import by.pellarex.connection.device.Event
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.parameters.ParameterInfo
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.ConnectException
import java.net.Socket
import java.net.SocketException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class DeviceSocketConnection(
    private val contextLazy: Lazy<Context>,
    private val connectionListener: InfoHandlers
) {

    private val context: Context get() = contextLazy.value

    private val tag: String = javaClass.simpleName


    /**
     * Connected socket used for commands transmission and receiving of info and parameters.
     * It is set once the connection to the device succeeds. */
    private var socket: Socket? = null


    /**
     * Acceptor of events received from the device.
     */
    lateinit var processListener: DeviceHandlers


    /* region  -------------------------  Device related  -------------------------*/

    /**
     * Here we receive the [Info] with device characteristics and its parameters.
     * @return [Info] to its valued parameters */
    @CallSuper
    @Throws(SocketException::class)
    open suspend fun fetchInfoAndParams(): Flow<Pair<Info, Set<ParameterInfo.ValuedParam>>> = emptyFlow()


    /**
     * Events received from the connected device with their payload. */
    private val receiveProcesses: Flow<Pair<Event, Any?>> = emptyFlow()
    /* endregion ----------------------------  Device related  ---------------------------*/


    /* region  --------------------------  Commands related  -------------------------*/

    /**
     * Sends [Command]s to the connected device through [socket]. */
    @Throws(SocketException::class)
    private fun sendCommandFlow(cmd: Command, bodyStr: String?): Flow<String> = flow {
        // Throws IllegalStateException when collected before a connection sets socket; the flow is
        // cold, so this runs at collection, not when the flow is built.
        check(socket != null)
        // The socket stays open after the command so later commands, info and events can use it.
        socket!!.let { sock ->
            val tcpCommandStr = createCommandTcpMessage(cmd, bodyStr)
            sock.getOutputStream()!!.writeStr(tcpCommandStr)
            // readText returns only once the device closes its side of the stream; trim drops the
            // surrounding whitespace and line breaks.
            emit(sock.getInputStream().bufferedReader().readText().trim())
        }
    }
    /* endregion ----------------------------  Commands related  --------------------------*/


    /* region  ---------------------------  Connector routine  ----------------------------*/
    open suspend fun CoroutineScope.connectRoutine() {
        // Runs in a child coroutine, so connectRoutine returns without waiting for the connection.
        launch {
            val socketFlow = context.availableNetworkFlow()
                .connectSocket("192.168.1.1", 5006)
                .catch { connectionListener.dispatchSocketError(SocketException(it.message)) }
            // this port is used for 'constantly updatable device status'.
            val statusPortFlow = sendCommandFlow(Command.SET_STATUSPORT, 5008.toString())

            // catch above swallows the connection error, so the flow ends empty and firstOrNull
            // gives null, which ends the routine.
            val statusFlow = socketFlow.firstOrNull()
                ?.let { connected ->
                    socket = connected
                    // This flow was built before socket was set, which is fine because its check
                    // only runs when collected here.
                    statusPortFlow
                }
                ?.retry(2)
                ?.catch {
                    connectionListener.dispatchSocketError(
                        SocketException(
                            context.getString(R.string.error_command_send_2, Command.SET_STATUSPORT, it.message)
                        )
                    )
                }
                ?: return@launch

            val infoFlow = fetchInfoAndParams()
            // Null when the status-port command failed all 3 attempts (first try plus retry(2))
            // and catch swallowed the error.
            val infoResultFlow = statusFlow.firstOrNull()
                ?.let { response ->
                    Logger.tag(tag)
                    // Keeps a multi-line response on one log line.
                    Logger.d(response.replace("\n", ":"))
                    infoFlow
                }
                ?.retry(2)
                ?.catch { connectionListener.dispatchSocketError(SocketException(it.message)) }
                ?: return@launch

            val eventsFlow = receiveProcesses
            infoResultFlow.firstOrNull()
                ?.let { pair ->
                    launch { connectionListener.dispatchInfo(pair.first, pair.second) }
                    eventsFlow
                }
                ?.retry(2)
                ?.catch { connectionListener.dispatchSocketError(SocketException(it.message)) }
                ?.collect { pair ->
                    if (this@DeviceSocketConnection::processListener.isInitialized) {
                        processListener.dispatchEvent(pair.first, pair.second)
                    }
                }
        }
    }
    /* endregion ----------------------------  Connector routine  ----------------------------*/


    /* region  --------------------------  Downloading  ---------------------------*/

    private suspend fun openDownloadStreams(inputSocket: Socket, file: File): Pair<InputStream, FileOutputStream> {
        lateinit var inputStream: InputStream
        lateinit var outputStream: FileOutputStream
        withContext(Dispatchers.IO) {
            // Reads block for at most 1000 ms, then throw SocketTimeoutException.
            inputSocket.soTimeout = 1000
            inputStream = inputSocket.getInputStream()
            // Creates the file, or truncates an existing one; the caller must close both returned
            // streams.
            outputStream = FileOutputStream(file)
        }
        return inputStream to outputStream
    }
    /* endregion ----------------------------  Downloading  ---------------------------*/

}
