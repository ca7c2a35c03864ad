/*
 * Parses the stored string as the given class with DataParser and emits the result unchanged, null
 * included.
 */
package app.device.connection

import by.pellarex.connection.DataParser
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.FlowCollector

class RawDataEmitter(private val kClass: KClass<*>, private val t: String) {
    suspend fun emit(flow: FlowCollector<Any?>) {
        val dataParser = DataParser
        val str = t
        val obj = dataParser.parse(kClass, str)
        flow.emit(obj)
    }
}
