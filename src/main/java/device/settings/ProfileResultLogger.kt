/*
 * Result listener that sets Logger's key to the profile parameter's key and then logs the result's
 * string form.
 */
package device.settings

import app.log.Logger
import by.pellarex.connection.device.ParameterResult
import by.pellarex.connection.device.parameters.Parameter

internal object ProfileResultLogger: (ParameterResult) -> Unit {
    override fun invoke(result: ParameterResult) {
        val logger = Logger.apply {
            key = Parameter.PROFILE.key
        }
        logger.log("$result")
    }
}
