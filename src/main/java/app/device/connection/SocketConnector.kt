package app.device.connection

import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Connects each socket from the upstream flow with a one-second timeout, then passes it on.
class SocketConnector(private val flow: Flow<Socket>, private val host: String, private val port: Int) {
    suspend fun connect(collector: FlowCollector<Socket>) {
        flow.collect {
            // TimeUnit gives 1000 ms; a host silent that long throws SocketTimeoutException,
            // stopping collection before emit.
            it.connect(InetSocketAddress(host, port), TimeUnit.SECONDS.toMillis(1).toInt())
            collector.emit(it)
        }
    }
}
