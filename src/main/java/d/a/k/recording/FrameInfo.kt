package d.a.k.recording

import java.util.Date

data class FrameInfo(
    val id: Long,
    val size: Int,
    var timeEnd: Long = 0L
) {
    private val timeStart = Date().time

    /**
     * Stays negative until timeEnd is set to an epoch-millisecond end time.
     */
    val duration: Long
        get() = timeEnd - timeStart

    // Frames are compared by id only
    override fun equals(other: Any?): Boolean =
        if (other is FrameInfo) id == other.id else super.equals(other)

    override fun hashCode(): Int = id.hashCode()
}
