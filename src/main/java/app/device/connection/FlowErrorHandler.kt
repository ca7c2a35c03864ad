package app.device.connection

import by.pellarex.connection.device.Event
import java.net.SocketException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Socket errors end the flow with an exception; all other errors return normally.
 */
class FlowErrorHandler {
    // Socket failures propagate to the caller; any other error is only logged.
    suspend fun createWithError(collector: FlowCollector<Pair<Event, Any?>>, cause: Throwable) {
        if (cause is SocketException) {
            // Rethrowing the same instance keeps its stack trace for the caller.
            throw cause
        } else {
            cause.printStackTrace()
        }
    }
}
