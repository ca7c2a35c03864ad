package app.audio.encode

/**
 * The FU header, the second payload byte of an FU-A packet (RFC 6184 section 5.8):
 * S (start of the fragmented NAL unit), E (its end), R (reserved, must be 0) and the type of the
 * NAL unit carried in fragments.
 */
data class FuHeader(
    val isStart: Boolean,
    val isEnd: Boolean,
    val reserved: Byte,
    val nalType: Byte
)
