/*
 * Fills the shared Ref holders that the reader, writer and closer here use: a file input stream
 * and the socket's output stream.
 */
package app.device.connection

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import kotlin.jvm.internal.Ref

class StreamOpener(
    private val inputStream: Ref.ObjectRef<InputStream>,
    private val file: File,
    private val outputStream: Ref.ObjectRef<OutputStream>,
    private val socket: Socket
) {
    suspend fun open() {
        inputStream.element = FileInputStream(file)
        outputStream.element = socket.getOutputStream()
    }
}
