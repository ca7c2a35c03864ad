/*
 * Maps a bitrate ratio to an integer bitrate and chooses a default ratio by API level.
 */
package d.a.k.recording

import android.os.Build
import d.a.k.recording.BitrateRatio.DEFAULT_BITRATE
import d.a.k.recording.BitrateRatio.HIGH_BITRATE
import d.a.k.recording.BitrateRatio.LOW_BITRATE

object BitrateCalculator {

    fun toBitrate(bitrateRatio: BitrateRatio): Int {
        val bitrate = when (bitrateRatio) {
            HIGH_BITRATE -> 50
            DEFAULT_BITRATE -> 10
            LOW_BITRATE -> 5
        }
        // The chosen value is multiplied by one million, so HIGH_BITRATE yields 50,000,000.
        return bitrate * 1000 * 1000
    }

    /**
     * API 29 and later get HIGH_BITRATE; older devices get DEFAULT_BITRATE.
     */
    fun getPreferredRatio() =
        if (Build.VERSION.SDK_INT >= 29) {
            HIGH_BITRATE
        } else {
            DEFAULT_BITRATE
        }
}
