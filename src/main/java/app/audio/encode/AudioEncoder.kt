/*
 * Streams microphone PCM through an AAC MediaCodec encoder as a cold Flow of encoded buffers
 * paired with their BufferInfo. Collecting it starts the codec, then the recorder, and loops,
 * feeding captured audio in and draining encoded output until the recorder stops recording; it
 * then releases both. The codec's output format goes to the listener when it appears.
 * setRecording(false) turns captured audio into silence without ending the stream, and
 * stopRecording ends the loop.
 */
package app.audio.encode

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioTimestamp
import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.ByteBuffer
import java.util.Arrays
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AudioEncoder(private val muxerConfigListener : MuxerFormatConfig) {

    /**
     * Every emitted pair carries this same BufferInfo instance, so a collector must read it before
     * the next emission.
     */
    private val bufferInfo by lazy(BufferInfoFactory)
    private val audioTimestamp by lazy(AudioTimestampFactory)
    private val audioRecord by lazy(AudioRecordFactory)
    private val mediaFormat by lazy(MediaFormatFactory)

    /**
     * Configured with the AAC format on first use, started in onStart and released in
     * onCompletion.
     */
    private val codec by lazy {
        MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC).apply {
            configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        }
    }

    val pipeline : Flow<Pair<ByteBuffer, MediaCodec.BufferInfo>> by lazy {
        flow<Pair<ByteBuffer, MediaCodec.BufferInfo>> {
            // The do-while makes at least one pass; the loop ends once stopRecording has stopped
            // the AudioRecord.
            do {
                val inputBufferIndex = codec.dequeueInputBuffer(10L * 1000L)

                if (inputBufferIndex >= 0) {
                    codec.getInputBuffer(inputBufferIndex)!!.let { inputBuffer ->
                        inputBuffer.clear()
                        // Sizes the staging buffer to the codec's input capacity, so one read
                        // fills at most one input buffer.
                        ensureOutputCapacity(inputBuffer.capacity())
                        buffer.clear()
                        val samplesRead = audioRecord.read(buffer, buffer.limit())
                        if (samplesRead > 0) {
                            // Not recording: replace the captured samples with silence
                            if (!isRecording()) {
                                Arrays.fill(buffer.array(), 0.toByte())
                            }
                            inputBuffer.put(buffer)
                        }

                        audioRecord.getTimestamp(audioTimestamp, AudioTimestamp.TIMEBASE_MONOTONIC)
                        // A negative read result (an error code) is queued as an empty input; the
                        // monotonic nanosecond timestamp is divided by 1000 to give microseconds.
                        codec.queueInputBuffer(inputBufferIndex, 0, samplesRead.coerceAtLeast(0), audioTimestamp.nanoTime / 1000L, 0)
                    }

                }


                val outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 10 * 1000)
                when (outputBufferIndex) {
                    MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                        // No action needed
                    }
                    MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        muxerConfigListener.setAudioOutputFormat(codec.outputFormat)
                    }
                    MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        // No action needed
                    }
                    else -> {
                        val encodedData = codec.getOutputBuffer(outputBufferIndex)!!
                        emit(Pair(encodedData, bufferInfo))

                        // The output buffer is released only after emit returns, so its data goes
                        // downstream before the codec can reuse it.
                        codec.releaseOutputBuffer(outputBufferIndex, false)
                    }
                }
            } while (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING)
        }.onStart {
            // The codec starts before capture so it has input buffers for the first read;
            // ensureOutputCapacity then allocates minBufferSize bytes.
            codec.start()
            audioRecord.startRecording()
            ensureOutputCapacity()
        }.onCompletion {
            codec.stop()
            codec.release()
            audioRecord.release()
            // buffer is lateinit and stays unset if onStart failed before ensureOutputCapacity
            // ran.
            if (this@AudioEncoder::buffer.isInitialized) {
                buffer.clear()
            }
        }
    }

    private var recording : Boolean = false

    private lateinit var buffer: ByteBuffer

    private fun ensureOutputCapacity(outputCapacity: Int = minBufferSize) {
        // Reallocates only when the size changes: if buffer holds minBufferSize bytes and the
        // codec input buffer holds 8192, the first call allocates 8192 bytes and later calls reuse
        // them.
        if (this::buffer.isInitialized && buffer.capacity() == outputCapacity) return
        buffer = ByteBuffer.allocateDirect(outputCapacity)
    }

    /**
     * Uses the instance lock because the flow loop reads the flag while other callers may change
     * it.
     */
    fun isRecording(): Boolean = synchronized(this) { recording }
    fun setRecording(value: Boolean) = synchronized(this) { recording = value }

    fun stopRecording() {
        synchronized(this) {
            recording = false
        }
        try {
            // Stopping the recorder ends the pipeline loop; any exception from stop is ignored.
            audioRecord.stop()
        } catch (_: Exception) {
        }
    }

    companion object {


        /**
         * Computed once and shared by AudioRecordFactory and ensureOutputCapacity, with the 44100
         * Hz mono 16-bit settings the recorder uses.
         */
        private val minBufferSizeLazy = lazy { AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) }
        val minBufferSize: Int by minBufferSizeLazy
    }
}
