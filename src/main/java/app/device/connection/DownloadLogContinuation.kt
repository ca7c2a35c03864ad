/*
 * Sends a DOWNLOAD command for a log file and logs the start together with the first value the
 * command's flow emits.
 */
package app.device.connection

import app.log.Logger
import by.pellarex.connection.device.Command
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.Continuation

class DownloadLogContinuation(
    private val connection: DeviceSocketConnection,
    private val tag: String,
    private val timeout: Long,
    private val fileName: String,
    private val continuation: Continuation<*>?
) {

    class LogErrorHandler(private val connection: DeviceSocketConnection) {
        fun createWithError(error: Throwable) {
            Logger.logger.setTag(connection.logTag())
            Logger.logger.error(error, "Download log error send command")
        }
    }

    suspend fun invoke() {
        val timeStamp: String? = connection.sendCommand2(
            command = Command.DOWNLOAD,
            name = "path=1:/$fileName"
        ).catch {
            LogErrorHandler(connection).createWithError(it)
        }
            .firstOrNull()
        Logger.logger.setTag(connection.logTag())
        Logger.logger.info("Download log start:$timeStamp")
    }


}
