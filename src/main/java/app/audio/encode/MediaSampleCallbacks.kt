/*
 * Relays encoder samples and errors to one listener each, set through the setters; setting a
 * listener again replaces the earlier one.
 */
package app.audio.encode

import android.media.MediaCodec
import java.nio.ByteBuffer

class MediaSampleCallbacks {

  private lateinit var onSample: (type: String, data: ByteBuffer, info: MediaCodec.BufferInfo) -> Unit

  private lateinit var onError: (e: Throwable) -> Unit

  /**
   * Throws UninitializedPropertyAccessException if setSampleListener has not been called yet;
   * emitError has the same precondition on its listener.
   */
  fun emitSample(type: String, data: ByteBuffer, info: MediaCodec.BufferInfo) {
    onSample.invoke(type, data, info)
  }

  fun emitError(data: Throwable) {
    onError.invoke(data)
  }

  fun setErrorListener(listener: (e: Throwable) -> Unit) {
    onError = listener
  }

  fun setSampleListener(listener: (type: String, data: ByteBuffer, info: MediaCodec.BufferInfo) -> Unit) {
    onSample = listener
  }
}
