/*
 * Loads a device's info and then its valued parameters, and emits both to the collector as one
 * pair. Each request takes only the first value from its flow. A failure in either request is
 * rethrown as a ConnectException whose message begins with the first prefix or text value. If the
 * info lists a DATE_TIME parameter, its format is set in DataParser before the parameters are
 * requested.
 */
package app.device.connection

import by.pellarex.connection.DataParser
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.ParamsResult
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import by.pellarex.connection.device.parameters.Validator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import java.net.ConnectException

class LoadParamsFlow(
    private val prefixFlow: Flow<String>,
    private val textFlow: Flow<String>,
    private val connection: DeviceSocketConnection
) {

    class ConnectInfoErrorMapper(private val prefix: String) {
        fun createWithError(error: Throwable): Nothing {
            throw ConnectException("$prefix\n${error.message}")
        }
    }

    class ParamsErrorMapper(private val text: String) {
        fun createWithError(error: Throwable): Nothing {
            throw ConnectException("$text\n${error.message}")
        }
    }

    suspend fun invoke(collector: FlowCollector<Pair<Info, Set<ParameterInfo.ValuedParam>>>) {
        val prefix = prefixFlow.first()
        val text = textFlow.first()
            val info = connection.requestParams(Info::class, prefix).catch {
                ConnectInfoErrorMapper(prefix).createWithError(it)
            }.first()
            // Use the device's date-time format for parsing, if it reports one
            info.Parameters.firstOrNull { parameter -> parameter == Parameter.DATE_TIME }
                ?.let { DataParser.setDateFormat((it.validator as Validator.DateTimeValidator).format) }

            // Only the part of text after the first CRLF is sent, and without a CRLF
            // substringAfter returns the whole text. A null result or null Parameters becomes an
            // empty set.
            val parameters = connection.requestEvent(ParamsResult::class, text.substringAfter("\r\n"))
                .catch { ParamsErrorMapper(text).createWithError(it) }
                .first()?.Parameters.orEmpty()

        collector.emit(info to parameters)
    }

}
