/*
 * Turns any failure into a thrown SocketException that carries only the original message.
 */
package app.device.connection

import java.net.SocketException

class SocketErrorMapper {
    fun createWithError(error: Throwable): Nothing {
        throw SocketException(error.message)
    }

}
