package app.device.connection.filter

import android.content.Context
import app.device.connection.DeviceEndpoint
import app.device.connection.SocketConnector
import app.device.process.filter.NetworkSocketProvider
import java.net.Socket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Emits one socket connected to host:port (1 s connect timeout). The socket comes from the Wi-Fi
 * network's socket factory (a plain socket when there is none); a loopback host gets a plain
 * socket, since one bound to Wi-Fi cannot reach it.
 */
fun connectToSocket(context: Context, host: String, port: Int): Flow<Socket> {
    val sockets: Flow<Socket> =
        if (DeviceEndpoint.isLoopback(host)) flowOf(Socket())
        else flow { NetworkSocketProvider(context).provide(this) }
    return flow { SocketConnector(sockets, host, port).connect(this) }
}
