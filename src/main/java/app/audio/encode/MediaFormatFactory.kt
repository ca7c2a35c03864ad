/*
 * Describes the AAC-LC output the encoder is configured with: 44100 Hz and one channel, matching
 * the AudioRecord capture settings, and tagged with the default locale's language.
 */
package app.audio.encode

import android.media.AudioFormat
import android.media.MediaCodecInfo
import android.media.MediaFormat
import java.util.Locale

object MediaFormatFactory : () -> MediaFormat {
    override fun invoke(): MediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1).apply {
        setString(MediaFormat.KEY_LANGUAGE, Locale.getDefault().toLanguageTag())
        setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO)
        // 128 * 1024 = 131072 bits per second.
        setInteger(MediaFormat.KEY_BIT_RATE, 128 * 1024)
    }
}
