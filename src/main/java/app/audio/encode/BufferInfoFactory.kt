/*
 * Supplies the single MediaCodec.BufferInfo that AudioEncoder reuses for every output buffer.
 */
package app.audio.encode

import android.media.MediaCodec

object BufferInfoFactory : () -> MediaCodec.BufferInfo {
    override fun invoke() = MediaCodec.BufferInfo()
}
