/*
 * Turns any failure into a thrown ConnectException that carries only the original message.
 */
package app.device.connection

import java.net.ConnectException

class ConnectErrorMapper {
    fun createWithError(error: Throwable): Nothing {
        throw ConnectException(error.message)
    }

}
