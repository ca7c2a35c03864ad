/*
 * Writes each byte array to whatever stream the reference holds at call time, and throws
 * UninitializedPropertyAccessException while that reference is still null.
 */
package app.device.connection

import java.io.OutputStream
import kotlin.jvm.internal.Ref

class WriteBytesContinuation(private val outputStream: Ref.ObjectRef<OutputStream?>) {
    fun invoke(data: ByteArray) {
        (outputStream.element ?: throw UninitializedPropertyAccessException("lateinit property outputStream has not been initialized")).write(data)
    }
}
