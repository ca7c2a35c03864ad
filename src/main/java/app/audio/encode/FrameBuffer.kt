/*
 * Accumulates byte arrays into one growable heap buffer and returns the gathered bytes as a single
 * array.
 */
package app.audio.encode

import java.nio.ByteBuffer

class FrameBuffer {

    var currentFrame : ByteBuffer? = null

    var capacity : Int = 0
    var size : Int = 0

    /**
     * The first append allocates five times the data size. Later appends need capacity strictly
     * above size plus the new data; otherwise capacity doubles and the append retries. Example:
     * 100 bytes gives a capacity of 500; adding 400 more fails 500 > 500, so the buffer grows to
     * 1000.
     */
    fun append(data : ByteArray) {
        if (size == 0) {
            currentFrame = ByteBuffer.allocate(data.size * 5)
            capacity = data.size * 5
            currentFrame?.put(data)
            size += data.size
        } else {
            if (capacity > (size + data.size)) {
                currentFrame?.put(data)
                size += data.size
            } else {
                // Not enough room: copy into a buffer twice as large and retry
                val buffer = ByteBuffer.allocate(capacity * 2)
                for(i in 0..<size) {
                    val a : Byte = currentFrame?.get(i) ?: 0.toByte()
                    buffer.put(a)
                }
                capacity *= 2
                currentFrame?.clear()
                currentFrame = buffer
                append(data)
            }
        }
    }

    fun toByteArray() : ByteArray {
        return currentFrame!!.array().copyOfRange(0, size)
    }

    fun isEmpty() : Boolean {
        // Checks the backing array's length, not size, so it is true after reset and false after
        // any non-empty append.
        return this.currentFrame === null || this.currentFrame!!.array().isEmpty()
    }

    fun reset() {
        size = 0
        capacity = 0
        currentFrame?.clear()
        currentFrame = ByteBuffer.allocate(0)
    }
}
