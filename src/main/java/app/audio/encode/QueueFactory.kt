/*
 * Holds a factory that creates a new UdpReceiver each time it is invoked.
 */
package app.audio.encode

object QueueFactory : () -> UdpReceiver {
  override fun invoke(): UdpReceiver = UdpReceiver()
}
