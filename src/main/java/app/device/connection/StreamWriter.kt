/*
 * Writes a whole byte array to the shared output stream, throwing an uninitialized-property
 * exception if the holder is still empty.
 */
package app.device.connection

import java.io.OutputStream
import kotlin.jvm.internal.Ref

class StreamWriter(private val outputStream: Ref.ObjectRef<OutputStream>) {
    suspend fun write(bArr: ByteArray) {
        val outputStream2: OutputStream = outputStream.element
            ?: throw UninitializedPropertyAccessException("lateinit property outputStream has not been initialized")
        outputStream2.write(bArr)
    }
}
