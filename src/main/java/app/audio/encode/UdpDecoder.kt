/*
 * Decodes an H.264 stream that arrives as RTP-headed UDP packets and renders it to a Surface, with
 * optional recording. start() collects queue.flow on a shared scope. Parameter-set packets are
 * gathered until both SPS and PPS exist, and then the MediaCodec is configured. Frame packets then
 * pass through feedFrame, which decodes each one and hands it to the recorder. Setting the started
 * flag, whether through markStarted or a codec error, ends collection, and onCompletion then
 * releases the decoder and stops the recorder.
 */
package app.audio.encode

import android.media.MediaCodec
import android.media.MediaCodec.BufferInfo
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.Surface
import d.a.k.recording.CaptureApi
import d.a.k.recording.FrameInfo
import app.audio.encode.NaluType.Pps
import app.audio.encode.NaluType.Sps
import app.log.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Date
import java.util.NoSuchElementException
import java.util.concurrent.CopyOnWriteArrayList

class UdpDecoder(
  private val surface: Surface,
  private var errorHandler: ((Throwable) -> Unit)?
) {
  /**
   * This object is reused for every dequeueOutputBuffer call, and it carries the presentation time
   * that feedFrame matches against frame ids.
   */
  private val bufferInfo: BufferInfo by lazy(BufferInfoFactory)

  private lateinit var decoder: MediaCodec
  private var started: Boolean = false
  private val queue by lazy(QueueFactory)
  private var recorder: CaptureProcess? = null
  private lateinit var inputDecoderFormat: MediaFormat
  private val tag = "UDPProcess"

  @Suppress("unused")
  private val sample150Frame = byteArrayOf(
    0, 0, 0, 1,
    0x67, 0x42, 0x40,
    0x1f.toByte(), 0xa6.toByte(), 0x80.toByte(), 0x40,
    0x06, 0x19
  ).let {
    ByteBuffer.wrap(it)
  }

  @Suppress("unused")
  private val sample150Info = byteArrayOf(
    0, 0, 0, 1,
    0x68,
    0xCE.toByte(), 0x3C, 0x80.toByte()
  ).let {
    ByteBuffer.wrap(it)
  }

  /**
   * This is a live view of a copy-on-write list, so other threads can iterate it while the decoder
   * thread adds to it.
   */
  val frames: List<FrameInfo>
    get() = _frames
  private val _frames = CopyOnWriteArrayList<FrameInfo>()

  val packets
    get() = queue.observers

  /**
   * Passes [paused] to the running recorder.
   * No-op if recording has not started.
   */
  fun setRecorderPaused(paused: Boolean) {
    recorder?.setAudioMuted(paused)
  }

  fun clearFrames() {
    _frames.clear()
  }

  fun clearPackets() {
    queue.observers.clear()
  }

  /**
   * Starts collecting packets from the queue.
   * The decoder is created once both SPS and PPS have arrived.
   */
  fun start() {
    if (started) {
      Logger.tag(tag)
      Logger.warn("IS STARTED")
      return
    }

    // Once both are set, later parameter-set packets are ignored, so startDecoder runs at most
    // once per collection.
    var sps: ByteBuffer? = null
    var pps: ByteBuffer? = null

    // The catch sits upstream of takeWhile and onEach, so it only reports errors thrown by
    // queue.flow itself.
    queue.flow
      .catch { error ->
        errorHandler?.invoke(error)
      }
      .takeWhile {
        // Once the flag is true, the next packet ends collection and triggers onCompletion.
        synchronized(this) {
          !started
        }
      }
      .onEach { packet ->
        val result = packet.result
        if (result is UdpResult.UdpFrame) {
          // Frames that arrive before both parameter sets have been seen are dropped.
          if (::decoder.isInitialized) {
            feedFrame(packet.header, result.frame)
          } else {
            Logger.tag(tag)
            Logger.warn("No Format settings. Skip Frame.")
          }
        } else if (result is UdpResult.UdpFormat) {
          if (sps == null || pps == null) {
            if (sps == null && result.type == Sps.typeCode.toInt()) {
              sps = result.value
            }
            if (pps == null && result.type == Pps.typeCode.toInt()) {
              pps = result.value
            }
            if (sps != null && pps != null) {
              startDecoder(sps!!, pps!!)
            }
          }
        }
      }
      .onCompletion {
        // This runs on normal end, on cancellation and on failure, and clearing errorHandler stops
        // any reporting after shutdown.
        if (::decoder.isInitialized) {
          try {
            decoder.stop()
            decoder.release()
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
        stopRecording()
        errorHandler = null
      }
      .launchIn(scope)
  }

  /**
   * Setting the flag ends the collection in start() at the next packet and makes start() refuse to
   * run again.
   */
  fun markStarted() {
    synchronized(this) {
      started = true
    }
  }

  /**
   * Start a recording.
   */
  fun startRecording(outFile: File, listener: WeakReference<CaptureApi.CaptureListeners>, audioEnabled: Boolean) {
    // The format exists only after SPS and PPS have been received; until then the listener, if
    // still referenced, gets the error instead.
    if (::inputDecoderFormat.isInitialized) {
      recorder = CaptureProcess(listener, audioEnabled).apply {
        start(outFile, inputDecoderFormat)
      }
    } else {
      listener.get()?.dispatchCaptureError(
        NoSuchElementException("inputDecoderFormat not initialized")
      )
    }
  }

  fun stopRecording() {
    recorder?.stop()
    recorder = null
  }

  @ExperimentalUnsignedTypes
  private fun feedFrame(k: RtpHeader, bs: ByteArray) {
    try {
      // This keeps the low 32 bits as a non-negative value, so -1 becomes 4294967295, and the
      // result is used as both the frame id and the presentation time.
      val ts = k.timestamp.toLong() and 0xffffffffL
      val fr = _frames.find { it.id == ts }
      // Several packets sharing one timestamp are recorded once, with the first packet's size.
      if (fr == null) {
        _frames.add(FrameInfo(ts, bs.size))
      }

      // The call waits up to 10 ms for an input buffer, and if none is free the packet is skipped
      // by the decoder but still recorded.
      val index = decoder.dequeueInputBuffer(10000L)
      if (index >= 0) {
        val buffer = decoder.getInputBuffer(index)

        buffer?.let {
          it.clear()
          it.put(bs)
        }
        decoder.queueInputBuffer(index, 0, bs.size, ts, 0)
      }

      recorder?.writePacket(k, bs)

      // Only one output buffer is taken per packet, and its presentationTimeUs equals the ts
      // queued above, which lets the matching frame get its end time.
      var outInfoIndex = decoder.dequeueOutputBuffer(bufferInfo, 10000L)
      when (outInfoIndex) {
        MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
          Logger.tag(tag)
          Logger.info("INFO_OUTPUT_BUFFERS_CHANGED")
        }

        MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
          Logger.tag(tag)
          Logger.info("INFO_OUTPUT_FORMAT_CHANGED")
        }
        MediaCodec.INFO_TRY_AGAIN_LATER -> {
          Logger.tag(tag)
          Logger.info("INFO_TRY_AGAIN_LATER")
          // Ignore
        }
        else -> {
          decoder.releaseOutputBuffer(outInfoIndex, true)
          val f = _frames.find { it.id == bufferInfo.presentationTimeUs }
          f?.timeEnd = Date().time
        }
      }

    } catch (exception: Exception) {
      try {
        stopRecording()
        recorder = null
        decoder.stop()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // This ends collection at the next packet, so onCompletion then releases the decoder.
      started = true
      errorHandler?.invoke(CodecException(exception))
    }
  }

  private fun createInputFormat(
    sps: ByteBuffer,
    pps: ByteBuffer
  ): MediaFormat {
    // The size is fixed at 1024x768, and each parameter set is rewound so the codec reads it from
    // the start.
    return MediaFormat.createVideoFormat(
      MediaFormat.MIMETYPE_VIDEO_AVC,
      1024, 768
    ).apply {
      setInteger(
        MediaFormat.KEY_COLOR_FORMAT,
        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
      )
      run {
        sps.rewind()
        setByteBuffer("csd-0", sps)
      }
      run {
        pps.rewind()
        setByteBuffer("csd-1", pps)
      }
    }.also { inputDecoderFormat = it }
  }

  @ExperimentalUnsignedTypes
  private fun startDecoder(sps: ByteBuffer, pps: ByteBuffer) {
    decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
    try {
      decoder.configure(
        createInputFormat(sps, pps), surface, null, 0
      )
      decoder.start()
    } catch (e: Exception) {
      stopRecording()
      started = true
      errorHandler?.invoke(CodecException(e))
    }
  }

  companion object {
    /**
     * Every instance shares this scope, so all decoders collect on one thread.
     */
    private val scope by lazy(DecoderScopeFactory)
  }

}
