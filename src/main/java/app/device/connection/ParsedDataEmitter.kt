/*
 * Parses the stored string as the given class with DataParser and emits the result, throwing
 * NullPointerException instead if parsing yields null.
 */
package app.device.connection

import by.pellarex.connection.DataParser
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.FlowCollector

class ParsedDataEmitter(private val kClass: KClass<*>, private val t: String) {
    suspend fun emit(flow: FlowCollector<Any>) {
        val dataParser = DataParser
        val str = t
        val obj = dataParser.parse(kClass, str)
        flow.emit(obj!!)
    }
}
