/*
 * Does the same as SocketConnectFlow: it connects each upstream socket to the fixed host and port
 * and emits it downstream.
 */
package app.device.connection

import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocketConnectFlowAlt(
    private val connector: Flow<Socket>,
    private val host: String,
    private val port: Int
) {
    suspend fun connect(flow: FlowCollector<Socket>) {
        connector.collect { socket ->
            socket.connect(
                InetSocketAddress(host, port),
                TimeUnit.SECONDS.toMillis(1).toInt()
            )
            // This line is reached only when connect returns within one second (1000 ms);
            // otherwise the exception ends collection.
            flow.emit(socket)
        }
    }
}
