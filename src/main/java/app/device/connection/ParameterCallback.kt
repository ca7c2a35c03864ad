/*
 * Result callback tied to one parameter; it equals a bare Parameter or another callback with the
 * same parameter, and hashes as the parameter does.
 */
package app.device.connection

import by.pellarex.connection.device.ParameterResult
import by.pellarex.connection.device.parameters.Parameter

class ParameterCallback(val parameter: Parameter) : ResultCallback<ParameterResult>() {

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Parameter -> parameter == other
            is ParameterCallback -> parameter == other.parameter
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return parameter.hashCode()
    }
}
