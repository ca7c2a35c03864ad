package d.a.k.recording

import java.util.Date

data class FrameInfo(
    val id: Long,
    val size: Int,
    private var timeEnd: Long = 0L
) {
    private val timeStart = Date().time

    /**
     * Stays negative until setTimeEnd supplies an epoch-millisecond end time.
     */
    val duration: Long
        get() = timeEnd - timeStart

    fun setTimeEnd(timeEnd: Long) {
        this.timeEnd = timeEnd
    }

    // Frames are compared by id only
    override fun equals(other: Any?): Boolean =
        if (other is FrameInfo) id == other.id else super.equals(other)
}
