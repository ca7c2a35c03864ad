/*
 * Holds a factory that creates a new MediaCodec BufferInfo on each call.
 */
package app.audio.encode

import android.media.MediaCodec.BufferInfo

object BufferInfoFactory : () -> BufferInfo {
  override fun invoke(): BufferInfo = BufferInfo()
}
