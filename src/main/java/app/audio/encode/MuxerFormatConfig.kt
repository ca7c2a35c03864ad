/*
 * Gathers the output formats of the video encoder and, if hasAudio is true, the audio encoder,
 * then hands them together to one listener. Each setter stores its format and rechecks readiness.
 * Video must be set, and audio must be set too unless hasAudio is false.
 */
package app.audio.encode

import android.media.MediaFormat
import app.log.Logger

class MuxerFormatConfig(
    private val hasAudio: Boolean
) {

    private var videoOutputFormat: MediaFormat? = null

    private var audioOutputFormat: MediaFormat? = null

    /**
     * Must be set before the formats become ready, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onOutputFormatConfig:
        (audioFormat: MediaFormat?, videoFormat: MediaFormat) -> Unit

    private val tag: String = "MuxerConfig"

    /**
     * Runs after every setter, so once the formats are ready each further call fires the listener
     * again with the latest formats.
     */
    private fun dispatchIfReady() {
        val aF = audioOutputFormat
        val vF = videoOutputFormat
        val shouldCallMuxerConfig = when {
            vF == null -> false
            aF != null -> true
            !hasAudio -> true
            else -> false
        }
        if (shouldCallMuxerConfig) {
            onOutputFormatConfig(aF, vF!!)
        } else {
            Logger.tag(tag)
            Logger.i("onOutputFormat not fully config, wait")
        }
    }

    fun setOutputFormatListener(
        listener: (audioFormat: MediaFormat?, videoFormat: MediaFormat) -> Unit
    ) {
        this.onOutputFormatConfig = listener
    }

    fun setAudioOutputFormat(mediaFormat: MediaFormat?) {
        Logger.tag(tag)
        Logger.i("audioOutputFormat config")
        audioOutputFormat = mediaFormat
        dispatchIfReady()
    }

    fun setVideoOutputFormat(mediaFormat: MediaFormat) {
        Logger.tag(tag)
        Logger.i("videoOutputFormat config")
        videoOutputFormat = mediaFormat
        dispatchIfReady()
    }
}
