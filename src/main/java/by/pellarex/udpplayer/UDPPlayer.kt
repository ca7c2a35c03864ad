/*
 * UDPPlayer is a TextureView that shows a UDP stream decoded by UdpDecoder onto its own surface
 * texture, and also serves CaptureApi screenshots and recordings. The view listens to its own
 * texture: when the texture becomes available it is stored and startDecoding builds a decoder on
 * it, plus a timer that checks frame and packet statistics once a second. Removing the texture or
 * detaching the view calls stop, which cancels the timer and drops the decoder. Recording and
 * pausing are passed to the current decoder, so they have no effect before decoding starts.
 */
package by.pellarex.udpplayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

import app.log.Logger

import app.audio.encode.UdpDecoder

import d.a.k.recording.CaptureApi
import d.a.k.recording.FrameInfo
import d.a.k.recording.PacketInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class UDPPlayer(context: Context, attrs: AttributeSet) : TextureView(context, attrs),
  CaptureApi, TextureView.SurfaceTextureListener {

  private var surfaceTexture: SurfaceTexture? = null
  private val logTag = "UDPPlayer"
  private var decoder: UdpDecoder? = null
  private var errorListener: ((Throwable) -> Unit)? = null
  private var captureListeners: CaptureApi.CaptureListeners? = null
  /**
   * Minimum frames per one-second window; fewer frames make the timer report LowFpsException.
   */
  private val framesPerSecondRate = 15
  private var timer: Timer? = null
  private var diagnosticListener: ((List<FrameInfo>, List<PacketInfo>) -> Unit)? = null

  init {
    surfaceTextureListener = this
  }

  override fun setPaused(enable: Boolean) {
    decoder?.setRecorderPaused(enable)
  }

  /**
   * Clearing errorListener here means a later startDecoding with no argument starts with no error
   * listener.
   */
  fun releaseSurface() {
    errorListener = null
    surfaceTexture?.release()
  }

  override fun captureScreenshot(file: File, listener: (CaptureApi.CaptureListeners) -> Unit) {
    // Each screenshot keeps its own listeners, and the caller configures them before work
    // starts.
    val screenshotListeners = CaptureApi.CaptureListeners().also { listener(it) }
    GlobalScope.launch(Dispatchers.IO) {
      try {
        val opStream = ByteArrayOutputStream()
        // The current frame is taken from TextureView's bitmap and encoded into memory first, so
        // the file is opened only once a frame exists; PNG ignores the quality value 0.
        if (bitmap?.compress(Bitmap.CompressFormat.PNG, 0, opStream) != true) {
          throw IllegalStateException("No bitmap available for capture")
        }
        FileOutputStream(file).use {
          it.write(opStream.toByteArray())
          it.flush()
        }
        screenshotListeners.dispatchCaptured(file)
      } catch (e: Exception) {
        screenshotListeners.dispatchCaptureError(e)
      }
    }
  }

  override fun startRecording(
    file: File,
    withAudio: Boolean,
    listener: (CaptureApi.CaptureListeners) -> Unit
  ) {
    // The decoder gets only a WeakReference, so this field is what keeps the listeners alive until
    // the next recording replaces them.
    captureListeners = CaptureApi.CaptureListeners().also { listener(it) }
    decoder?.startRecording(file, WeakReference(captureListeners), withAudio)
  }

  fun startDecoding(eListener: ((Throwable) -> Unit)? = null) {
    // Until a texture is available this only keeps the error listener, so onSurfaceTextureAvailable
    // starts decoding with it.
    // Passing null keeps the previously set error listener.
    errorListener = eListener ?: errorListener
    val texture: SurfaceTexture = surfaceTexture ?: return
    decoder?.markStarted()
    // Each call replaces any existing decoder with a new one bound to the current texture.
    decoder = UdpDecoder(Surface(texture), errorListener)
    decoder!!.start()
    // The old timer is cancelled so only one statistics task runs at a time.
    timer?.cancel()
    timer?.purge()
    timer = Timer()
    timer?.schedule(object : TimerTask() {
      override fun run() {
        val frames = arrayListOf<FrameInfo>()
        // Only entries with a positive duration are counted, and packets also need a positive
        // size.
        decoder?.frames?.forEach {
          if (it.duration > 0) frames.add(it)
        }
        val packets = arrayListOf<PacketInfo>()
        decoder?.packets?.forEach {
          if (it.duration > 0 && it.size > 0) packets.add(it)
        }
        diagnosticListener?.invoke(frames, packets)
        if (diagnosticListener == null) {
          // Averages use whole-number division; for example, frame sizes 100, 150 and 201 give 451
          // / 3 = 150. An empty list leaves the value at 0.
          var fSize = 0L
          frames.forEach { fSize += it.size }
          if (frames.isNotEmpty()) fSize /= frames.size
          var fTime = 0L
          frames.forEach { fTime += it.duration }
          if (frames.isNotEmpty()) fTime /= frames.size
          var pSize = 0L
          packets.forEach { pSize += it.size }
          if (packets.isNotEmpty()) pSize /= packets.size
          var pTime = 0L
          packets.forEach { pTime += it.duration }
          if (packets.isNotEmpty()) pTime /= packets.size
          Logger.tag(logTag)
          Logger.info(" \nframe:\ntime:$fTime\nsize:$fSize\ncount:${frames.size}" +
              "\n-------\npacket:\ntime:$pTime\nsize:$pSize\ncount:${packets.size}")
        }
        // Frames are cleared after each one-second window, so the count is frames per second. For
        // example, 12 frames reports LowFpsException(12).
        if (frames.size < framesPerSecondRate) {
          // The timer runs on its own thread, so the error listener is called on the main thread.
          GlobalScope.launch(Dispatchers.Main) {
            errorListener?.invoke(LowFpsException(frames.size))
          }
        }
        decoder?.clearFrames()
        decoder?.clearPackets()
      }
    }, 1000, 1000)
  }

  fun stop() {
    // The error listener is kept, so a later texture callback restarts decoding with it.
    stopRecording()
    diagnosticListener = null
    timer?.cancel()
    timer?.purge()
    decoder?.markStarted()
    decoder = null
  }

  override fun stopRecording() {
    decoder?.stopRecording()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // This registers the view again because onSurfaceTextureDestroyed sets the listener to null.
    surfaceTextureListener = this
  }

  override fun onDetachedFromWindow() {
    stop()
    super.onDetachedFromWindow()
  }

  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    surfaceTexture = surface
    startDecoding()
  }

  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
  }

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
    surfaceTextureListener = null
    surfaceTexture = null
    stop()
    // Returning true lets TextureView release the SurfaceTexture itself.
    return true
  }

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
  }

  /**
   * Once a listener is set, the timer passes the filtered lists to it instead of logging averages.
   * stop clears the listener.
   */
  fun setDiagnosticListener(listener: (List<FrameInfo>, List<PacketInfo>) -> Unit) {
    diagnosticListener = listener
  }

}
