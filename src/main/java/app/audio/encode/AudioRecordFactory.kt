/*
 * Builds the microphone AudioRecord that AudioEncoder creates lazily: 44100 Hz mono 16-bit PCM
 * with the shared minimum buffer size.
 */
package app.audio.encode

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

object AudioRecordFactory : () -> AudioRecord {
    override fun invoke() =
        AudioRecord(
            MediaRecorder.AudioSource.MIC,
            44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
            AudioEncoder.minBufferSize,
        )
}
