/*
 * Records a stream into one MP4 file by feeding a video pipeline and an optional audio encoder
 * into a single MediaMuxer. start sets the output file, then builds both sources, each handed the
 * shared MuxerFormatConfig; its output-format listener adds the tracks, starts the muxer and sets
 * recording. Encoded samples arrive at the MediaSampleCallbacks sample listener, which restamps
 * their time and writes them to the matching track, but only while recording is true. stop clears
 * recording, sets stopped, stops both sources, then finalizes the muxer and reports the file. The
 * recording and stopped flags are accessed under the instance lock.
 */
package app.audio.encode

import android.media.MediaFormat
import android.media.MediaMuxer
import app.log.Logger
import d.a.k.recording.CaptureApi.CaptureListeners
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.newSingleThreadContext
import java.io.File
import java.lang.ref.WeakReference

class CaptureProcess(
    private val viewListener: WeakReference<CaptureListeners>,
    private val audioEnabled: Boolean,
) {
    private lateinit var file: File
    /**
     * Stays -1 until the format listener assigns a muxer track index; audioTrack keeps -1 when
     * that listener gets a null audio format.
     */
    private var audioTrack: Int = -1
    private var videoTrack: Int = -1
    private lateinit var videoCapture: VideoCodecPipeline
    private var audioCapture: AudioEncoder? = null
    var recording = false
    private var stopped = false
    private val tag = "CaptureProcess"

    fun setAudioMuted(isMuted: Boolean) {
        audioCapture?.setRecording(!isMuted)
    }

    /**
     * Built on first use, so start must set file before any sample, format callback or stop
     * reaches the muxer, or the lateinit access throws.
     */
    private val muxerLazy = lazy { MediaMuxer(file.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4) }
    private val loggerLazy = lazy {
        MediaSampleCallbacks().apply {
            val baseTimestamp = 0L
            setSampleListener { rawMimeType, buffer, info ->
                // presentation time never goes below the base timestamp
                synchronized(this@CaptureProcess) {
                    val now = System.nanoTime()
                    // Nanoseconds divided by 1000 give microseconds; a value under baseTimestamp
                    // is lifted to exactly baseTimestamp, e.g. -5 becomes 0.
                    info.presentationTimeUs = (now / 1000L).let { us ->
                        if (us < baseTimestamp) us + (baseTimestamp - us) else us
                    }
                }
                try {
                    if (synchronized(this@CaptureProcess) { recording }) {
                        // The text before the first slash selects the track, so "audio/mp4a-latm"
                        // yields "audio"; any other prefix is dropped silently.
                        when (rawMimeType.substringBefore("/")) {
                            "video" -> {
                                muxerInstance.writeSampleData(videoTrack, buffer, info)
                            }

                            "audio" -> {
                                // muted audio: the buffer is cleared before it is written
                                if (audioCapture?.isRecording() == false) {
                                    buffer.clear()
                                }
                                muxerInstance.writeSampleData(audioTrack, buffer, info)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed write reports the error and ends the whole capture through stop.
                    logger.emitError(e)
                    stop()
                }
            }

            setErrorListener { error ->
                file.delete()
                error.printStackTrace()
                // The listener is weakly held, so once it is collected no error callback is made.
                viewListener.get()?.dispatchCaptureError(error)
            }
        }
    }
    private val muxerInstance by muxerLazy
    val logger: MediaSampleCallbacks by loggerLazy
    private val encoderOutputLazy = lazy {
        MuxerFormatConfig(audioEnabled).apply {
            setOutputFormatListener { audioFormat: MediaFormat?, videoFormat ->
                try {
                    Logger.tag(tag)
                    Logger.log("muxerCapture onOutputFormatConfig success")
                    // All tracks are added before the muxer starts, and recording turns true only
                    // after start succeeds, so samples arriving earlier are dropped.
                    audioFormat?.let { audioTrack = muxerInstance.addTrack(it) }
                    videoTrack = muxerInstance.addTrack(videoFormat)
                    muxerInstance.start()
                    recording = true
                } catch (e: Exception) {
                    logger.emitError(e)
                    stop()
                }
            }
        }
    }
    private val encoderOutput by encoderOutputLazy

    /**
     * Call once before writePacket or stop, since videoCapture is lateinit.
     */
    fun start(outFile: File, decoderInputFormat: MediaFormat) {
        this.file = outFile
        videoCapture = VideoCodecPipeline(decoderInputFormat, logger, encoderOutput)
        videoCapture.start()
        if (audioEnabled) {
            audioCapture = AudioEncoder(encoderOutput).also {
                it.setRecording(true)
                // The stopped check runs under the same lock stop uses, so collection ends at the
                // first audio sample after stop; errors are reported only while audio is unmuted.
                it.pipeline
                    .catch { e ->
                        if (audioCapture?.isRecording() == true) {
                            logger.emitError(e)
                        }
                    }
                    .takeWhile { !synchronized(this) { stopped } }
                    .onEach { (buffer, info) -> logger.emitSample("audio/mp4a-latm", buffer, info) }
                    .launchIn(scope)
            }
        }
    }

    fun stop() {
        try {
            // Flags change first so the sample listener stops writing before the sources and the
            // muxer are shut down.
            synchronized(this) {
                recording = false
                stopped = true
            }
            videoCapture.stop()
            audioCapture?.stopRecording()
        } catch (e: Throwable) {
            // Errors from stopping the sources are only printed; the finally block still finalizes
            // the muxer.
            e.printStackTrace()
        } finally {
            runCatching {
                muxerInstance.stop()
                muxerInstance.release()
                // The file is reported only if stop and release both succeed; otherwise the
                // failure goes to the logger.
                viewListener.get()?.dispatchCaptured(file)
            }.onFailure {
                logger.emitError(it)
            }
        }
    }

    fun writePacket(header: RtpHeader, data: ByteArray) {
        // Packets arriving while the video pipeline is not running are discarded.
        if (videoCapture.isRunning())
            videoCapture.processFrame(header, data)
    }

    companion object {
        /**
         * One single-thread scope is shared by every instance and created on the first audio
         * start.
         */
        private val captureScopeLazy = lazy { CoroutineScope(newSingleThreadContext("Device-capture")) }
        private val scope by captureScopeLazy
    }
}
