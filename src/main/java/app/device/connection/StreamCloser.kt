/*
 * Closes the input stream and then the output stream, both held in shared Ref holders, as a
 * cleanup step that takes a byte-array flow collector and an optional throwable.
 */
package app.device.connection

import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StreamCloser(
    private val inputStream: Ref.ObjectRef<InputStream>,
    private val outputStream: Ref.ObjectRef<OutputStream>
) {
    // Closing failures are ignored so both streams get a chance to close.
    suspend fun createWithError(flow: FlowCollector<ByteArray>, it: Throwable?) {
        try {
            // An empty holder throws here, and the catch swallows it, so a stream that was never
            // opened is skipped.
            val inputStream2: InputStream = inputStream.element
                ?: throw UninitializedPropertyAccessException("lateinit property inputStream has not been initialized")
            inputStream2.close()
        } catch (e: Exception) {
        }
        try {
            val outputStream2: OutputStream = outputStream.element
                ?: throw UninitializedPropertyAccessException("lateinit property outputStream has not been initialized")
            outputStream2.close()
        } catch (e2: Exception) {
        }
    }
}
