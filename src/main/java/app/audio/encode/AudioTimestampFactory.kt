/*
 * Supplies a new AudioTimestamp, which AudioEncoder fills after each read.
 */
package app.audio.encode

import android.media.AudioTimestamp

object AudioTimestampFactory : () -> AudioTimestamp {
    override fun invoke(): AudioTimestamp = AudioTimestamp()
}
