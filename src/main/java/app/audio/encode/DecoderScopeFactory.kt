/*
 * Holds a factory that builds a coroutine scope running on its own single named thread.
 */
package app.audio.encode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.newSingleThreadContext

object DecoderScopeFactory : () -> CoroutineScope {
  override fun invoke(): CoroutineScope = CoroutineScope(newSingleThreadContext("Device-UDP"))
}
