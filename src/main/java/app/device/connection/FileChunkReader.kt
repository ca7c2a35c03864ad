/*
 * Emits a file's bytes into a flow in chunks of at most 8192 bytes, reading from an input stream
 * and checking an offset that are both held in shared Ref holders; the stream must be set before
 * reading.
 */
package app.device.connection

import java.io.File
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FileChunkReader(
    private val offset: Ref.LongRef,
    private val file: File,
    private val inputStream: Ref.ObjectRef<InputStream>
) {
    suspend fun read(flow: FlowCollector<ByteArray>) {
        val bArr = ByteArray(8192)
        while (true) {
            // The file length is queried again on each pass, and the loop ends once the shared
            // offset reaches it.
            if (offset.element >= file.length()) {
                break
            } else {
                val inputStream2: InputStream = inputStream.element
                    ?: throw UninitializedPropertyAccessException("lateinit property inputStream has not been initialized")
                val read = inputStream2.read(bArr, 0, bArr.size)
                if (read > 0) {
                    // A short read is emitted as a trimmed copy of the buffer.
                    val chunk = if (bArr.size > read) {
                        bArr.copyOfRange(0, maxOf(read, 0))
                    } else {
                        bArr
                    }
                    flow.emit(chunk)
                } else {
                    // A read of 0 or -1 ends reading, even if the offset has not yet reached the
                    // file length.
                    return
                }
            }
        }
    }
}
