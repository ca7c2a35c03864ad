package d.a.k.recording

/**
 * Recording bitrate levels; BitrateCalculator turns each into bits per second.
 */
enum class BitrateRatio {
    HIGH_BITRATE,
    DEFAULT_BITRATE,
    LOW_BITRATE
}
