package by.pellarex.udpplayer

/**
 * Reported by the player when fewer frames than the required rate were rendered in the last
 * one-second window; frames is the number rendered.
 */
class LowFpsException(val frames: Int) : RuntimeException("Low frame rate: $frames frames per second")
