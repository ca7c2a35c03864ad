/*
 * Transcodes AVC frames: the decoder renders each frame onto a Surface owned by an H.264 encoder,
 * and encoded samples go to MediaSampleCallbacks. start builds and links both codecs, and stop
 * releases them. Each processFrame call queues one frame, renders at most one decoded frame and
 * drains at most one encoded buffer. The synchronized methods share one lock, so a frame never
 * overlaps start or stop. Failures are wrapped in CodecException.
 */
package app.audio.encode

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.view.Surface
import d.a.k.recording.BitrateCalculator
import d.a.k.recording.BitrateRatio
import app.log.Logger
import java.nio.ByteBuffer
import java.util.Locale

class VideoCodecPipeline(
    private val decoderInputFormat: MediaFormat,
    private val listener: MediaSampleCallbacks,
    private val muxerConfigListener: MuxerFormatConfig
) {
    private val tag: String = "CaptureVideo"

    /**
     * Both BufferInfo objects are reused, and each dequeue overwrites them, so a sample's info is
     * valid only until the next processFrame.
     */
    private val decoderBufferInfo by lazy {
        MediaCodec.BufferInfo()
    }
    private val encoderBufferInfo by lazy {
        MediaCodec.BufferInfo()
    }

    private lateinit var decoder: MediaCodec
    private lateinit var encoder: MediaCodec

    private var isRunning: Boolean = false
    /**
     * Starts true so releaseCodecs returns early before start has set the lateinit codecs, which
     * would otherwise throw on access.
     */
    private var isReleased: Boolean = true
    private var inputSurface: Surface? = null

    private fun createEncoder(ratio: BitrateRatio): MediaCodec {
        Logger.tag(tag)
        Logger.i(
            "initMediaEncoder with AdaptiveVideoBitrates = ${BitrateCalculator.toBitrate(ratio) / 1_000_000} (Mbps)"
        )
        // Fixed at 1024x768 and 30 fps with a key frame every second. The Surface color format
        // means input arrives through createInputSurface, not through byte buffers.
        val encodeFormat =
            MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC,
                1024,
                768
            ).apply {
                setString(MediaFormat.KEY_LANGUAGE, Locale.getDefault().toLanguageTag())
                setInteger(MediaFormat.KEY_BIT_RATE, BitrateCalculator.toBitrate(ratio))
                setInteger(MediaFormat.KEY_FRAME_RATE, 30)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
                setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                )
            }
        val codecName = MediaCodecList(MediaCodecList.REGULAR_CODECS)
            .findEncoderForFormat(encodeFormat)

        // Uses the platform's match for the whole format when one exists, and otherwise the
        // default AVC encoder, which configure may then reject.
        val encoder = if (codecName == null) {
            null
        } else {
            MediaCodec.createByCodecName(codecName)
        } ?: MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)

        // An IllegalArgumentException thrown here reaches start, which retries once with the
        // default bitrate.
        encoder.configure(encodeFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        return encoder
    }

    fun isRunning(): Boolean {
        return synchronized(
            this
        ) {
            isRunning
        }
    }

    /**
     * Each codec step waits up to 10 ms, so one call can hold the lock for about 30 ms, and the
     * sample it emits need not come from the frame it was given.
     */
    @Synchronized
    fun processFrame(header: RtpHeader, data: ByteArray) {
        // Once stopped, the frame is dropped and any codecs still held are released on the
        // caller's thread.
        if (!isRunning) {
            releaseCodecs()
            return
        }
        // FEED DECODER
        try {
            // The timeout is in microseconds (10 ms). If no input buffer frees up in time, this
            // frame is dropped without an error.
            val inIndex: Int = decoder.dequeueInputBuffer(10_000)
            if (inIndex >= 0) {
                decoder.getInputBuffer(inIndex)?.apply {
                    clear()
                    put(data)
                }
                // the header timestamp is read as an unsigned 32-bit value in 90 kHz units
                // and converted to microseconds
                val presentationTimeUs =
                    0xFFFF_FFFFL.and(header.timestamp.toLong()) * 100 / 9
                decoder.queueInputBuffer(inIndex, 0, data.size, presentationTimeUs, 0)
            }
        } catch (throwable: Exception) {
            listener.emitError(CodecException(throwable))
        }

        // read from decoder and feed encoder
        try {
            val decOutIndex = decoder.dequeueOutputBuffer(
                decoderBufferInfo,
                10_000
            )
            when (decOutIndex) {
                // Not needed here, because decoded frames are rendered onto the encoder's surface
                // rather than read back.
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                }

                MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                    // do nothing
                }

                MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    //do nothing
                }

                else -> {
                    // Passing true draws the frame onto inputSurface, which is the only path from
                    // the decoder to the encoder.
                    decoder.releaseOutputBuffer(decOutIndex, true)
                }
            }
        } catch (e: MediaCodec.CodecException) {
            listener.emitError(CodecException(e))
        } catch (e: IllegalStateException) {
            // Other state errors are only logged. Every other exception reaches the listener.
            Logger.tag(tag)
            Logger.i("decoder IllegalStateException ${e.message ?: ""}")
        } catch (e: Exception) {
            listener.emitError(CodecException(e))
        }

        try {
            val encOutIndex = encoder.dequeueOutputBuffer(
                encoderBufferInfo,
                10_000
            )
            when (encOutIndex) {
                MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {

                }

                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    // Sent on every encoder format change. MuxerFormatConfig forwards it once its
                    // audio side is ready as well.
                    muxerConfigListener.setVideoOutputFormat(encoder.outputFormat)
                }

                MediaCodec.INFO_TRY_AGAIN_LATER -> {

                }

                else -> {
                    // The buffer belongs to the encoder, so emitSample must finish with it before
                    // it is released just below.
                    val buf: ByteBuffer = encoder.getOutputBuffer(encOutIndex)!!
                    listener.emitSample(
                        MediaFormat.MIMETYPE_VIDEO_AVC,
                        buf,
                        encoderBufferInfo
                    )
                    encoder.releaseOutputBuffer(encOutIndex, true)
                }
            }
        } catch (e: MediaCodec.CodecException) {
            listener.emitError(CodecException(e))
        } catch (e: IllegalStateException) {
            Logger.tag(tag)
            Logger.i("encoder IllegalStateException ${e.message ?: ""}")
        } catch (e: Exception) {
            listener.emitError(CodecException(e))
        }
    }

    @Synchronized
    fun start(ratio: BitrateRatio = BitrateCalculator.getPreferredRatio()) {
        try {
            // Order matters: the encoder must be configured before createInputSurface, and the
            // decoder needs that surface when it is configured.
            decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            encoder = createEncoder(
                ratio
            )

            inputSurface = encoder.createInputSurface()
            decoder.configure(
                decoderInputFormat,
                inputSurface,
                null,
                0
            )

            decoder.start()
            encoder.start()
            // The flags change only after both codecs have started, so after a failed start
            // processFrame keeps dropping frames.
            isReleased = false
            isRunning = true
        } catch (ex: Exception) {
            isRunning = false
            // Releases whatever was built before the failure. The isInitialized checks guard the
            // lateinit reads, and runCatching keeps cleanup errors from propagating.
            if (::decoder.isInitialized) runCatching { decoder.release() }
            if (::encoder.isInitialized) runCatching { encoder.release() }
            runCatching { inputSurface?.release() }
            isReleased = true
            when {
                // configuring may reject the requested bitrate; retry once with the default one
                ex is IllegalArgumentException &&
                        ratio != BitrateRatio.DEFAULT_BITRATE -> {
                    Logger.tag(tag)
                    Logger.i("retry video capture with default bitrate")
                    // Recurses at most once: the retry passes DEFAULT_BITRATE, so a second
                    // IllegalArgumentException goes to emitError instead.
                    start(BitrateRatio.DEFAULT_BITRATE)
                }

                else -> {
                    listener.emitError(
                        CodecException(
                            ex
                        )
                    )
                }
            }

        }
    }

    /**
     * This clears the flag and releases the codecs.
     */
    @Synchronized
    fun stop() {
        // Because the flag is cleared first, a later processFrame only calls releaseCodecs, which
        // then returns at once.
        isRunning = false
        releaseCodecs()
    }

    private fun releaseCodecs() {
        // Makes release run once only, across stop, processFrame after stop and repeated calls.
        if (isReleased) return
        isReleased = true
        try {
            decoder.stop()
            decoder.release()
            encoder.stop()
            encoder.release()
            inputSurface?.release()
        } catch (throwable: Throwable) {
            listener.emitError(
                CodecException(
                    throwable
                )
            )
        }
    }
}
