/*
 * Finishes a file step: a non-null error only has its stack trace printed, while a null error
 * leads to a debug line naming the file, a one-second pause, and then a DELETE command for that
 * file under the "1:/" path.
 */
package app.device.connection

import app.log.Logger
import by.pellarex.connection.device.Command
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class DeleteFileContinuation(private val connection: DeviceSocketConnection, private val tag: String,
private val timeout: Long, private val fileName: String,
private val continuation: Continuation<*>?) {

    suspend fun createWithError(error: Throwable?): Unit {
        if (error != null) {
            error.printStackTrace()
        } else {
            Logger.logger.setTag(connection.logTag())
            Logger.logger.debug("no error with $fileName")
            delay(1000L)
            connection.sendCommand(Command.DELETE, "path=1:/$fileName")
        }
    }

}
