package app.device.connection

import java.net.InetAddress

/**
 * Where the device is reached: its address and ports. This is the one place they are read, at
 * run time, from system properties, so tests and the start command can point the app at a
 * stand-in device on 127.0.0.1. Without the properties the device's own address and ports apply.
 *
 * - `device.host` (default 192.168.1.1)
 * - `device.port.command` (5005): TCP, the persistent command session
 * - `device.port.data` (the command port): TCP data sockets (file and log download, firmware upload)
 * - `device.port.status` (5008): UDP port the app binds for status events (sent with setStatusport)
 * - `device.port.video` (6004): UDP port the app binds for the RTP video stream
 */
object DeviceEndpoint {
    const val DEFAULT_HOST = "192.168.1.1"

    val host: String get() = System.getProperty("device.host")?.takeIf { it.isNotBlank() } ?: DEFAULT_HOST
    val commandPort: Int get() = port("device.port.command", 5005)
    val dataPort: Int get() = port("device.port.data", commandPort)
    val statusPort: Int get() = port("device.port.status", 5008)
    val videoPort: Int get() = port("device.port.video", 6004)

    /** True for 127.0.0.1 / localhost: such sockets must not be bound to the Wi-Fi network. */
    fun isLoopback(host: String): Boolean =
        try {
            InetAddress.getByName(host).isLoopbackAddress
        } catch (e: Exception) {
            false
        }

    private fun port(key: String, default: Int): Int = System.getProperty(key)?.trim()?.toIntOrNull() ?: default
}
