/*
 * Connects each socket from the upstream flow to the fixed host and port, then emits it
 * downstream.
 */
package app.device.connection

import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocketConnectFlow(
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
            // Emission happens only after connect succeeds within its 1000 ms timeout; a failure
            // throws out of collect instead.
            flow.emit(socket)
        }
    }
}
