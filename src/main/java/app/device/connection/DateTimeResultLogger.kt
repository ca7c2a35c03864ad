/*
 * Writes a parameter result at verbose level, tagged with the date-time parameter's key.
 */
package app.device.connection

import app.log.Logger
import by.pellarex.connection.device.ParameterResult
import by.pellarex.connection.device.parameters.Parameter

object DateTimeResultLogger {
    fun logResult(result: ParameterResult) {
        Logger.instance.let { logger ->
            logger.tag(Parameter.DATE_TIME.key)
            logger.verbose(result.toString())
        }
    }
}
