/*
 * Defines a ConnectException subtype that carries only a message.
 */
package app.device.process.filter

import java.net.ConnectException

class ConnectFailedException(msg: String) : ConnectException(msg)
