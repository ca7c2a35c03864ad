package d.a.k.recording

data class PacketInfo(
    val id: Long,
    private val timeStart: Long,
    var size: Int = 0,
    var timeEnd: Long = 0L
) {
    /**
     * Negative until timeEnd is set. Both times must come from the same clock.
     */
    val duration: Long
        get() = timeEnd - timeStart

    // Packets are compared by id only
    override fun equals(other: Any?): Boolean =
        if (other is PacketInfo) id == other.id else super.equals(other)

    override fun hashCode(): Int = id.hashCode()
}
