package app.device.connection

import android.os.Looper
import android.os.Parcel
import by.pellarex.connection.DataParser
import by.pellarex.connection.device.Command
import by.pellarex.connection.device.CommandResult
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.ParamsResult
import by.pellarex.connection.device.parameters.Parameter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The device process as the connection hands it the device's replies. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceProcessTest {

    private val info = """{"APIVersion":"1","hardwareVersion":"1","magnification":"1.0","serialNumber":"SIM0001",
        "sku":"SIM","softwareVersion":"1.0","Commands":["getDeviceInfo","getParams"],"Events":[],
        "Parameters":{"Zoom":{"max":4000,"min":1000,"step":100,"mode":"rw"}}}"""

    /** The app's end of the device socket: it keeps the handlers that the process sets. */
    private class Connection : DeviceConnection2 {
        lateinit var handlers: DeviceConnection2.DeviceHandlers
            private set
        override fun setHandlers(group: DeviceConnection2.DeviceHandlers) { handlers = group }
        override fun sendCommand(command: Command, argument: String) = Unit
        override fun sendRaw(str: String) = Unit
        override fun close() = Unit
        override fun start() = Unit
    }

    /** A setting's reply that comes before the first settings are applied reaches its callback, and no setting is lost. */
    @Test
    fun setReplyBeforeTheSettingsAreApplied() {
        val connection = Connection()
        val params = DataParser.parse(ParamsResult::class, """{"Parameters":{"Zoom":1000,"Palette":"WhiteHot"}}""")!!.Parameters
        val process = DeviceProcess(DataParser.parse(Info::class, info)!!, params, connection)
        val results = mutableListOf<String>()
        val callback = ParameterCallback(Parameter.getParameter("Zoom")).apply { setResultListener { results += it.data } }
        process.setParameter(callback.parameter, 1100, callback)
        runBlocking { connection.handlers.dispatchCommand(Command.SET_PARAM(callback.parameter), "1100", "ok") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1100"), results)
        assertEquals(params.map { it.parameter }.toSet(), process.getParams().value!!.map { it.parameter }.toSet())
    }

    /** A device info without a date-time parameter is taken. */
    @Test
    fun infoWithoutDateTimeIsTaken() {
        val connection = Connection()
        val process = DeviceProcess(DataParser.parse(Info::class, info)!!, emptySet(), connection)
        runBlocking { connection.handlers.dispatchCommand(Command.INFO, "", info.replace("\"1.0\",\"Commands", "\"1.1\",\"Commands")) }
        assertEquals("1.1", process.getInfo().value.softwareVersion)
    }

    @Test
    fun commandResultCrossesAParcel() {
        val parcel = Parcel.obtain()
        CommandResult("SIM0001", Command.SET_PARAM(Parameter.getParameter("Zoom")), "1100", "ok").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = CommandResult.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("SIM0001", "setZoom", "1100", "ok"), read.run { listOf(deviceSerial, command.command, data, result) })
    }

    /** A device whose info has a two-byte character is connected, and the closed connection leaves no worker thread. */
    @Test
    fun socketConnectionTakesTheRepliesAndEndsItsThreads() {
        fun threads() = Thread.getAllStackTraces().keys.count { it.isAlive && it.name.startsWith("Device-cmd") }
        val threadsBefore = threads()
        val properties = listOf("device.host", "device.port.command", "device.port.status")
        val saved = properties.map(System::getProperty)
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            System.setProperty("device.host", "127.0.0.1")
            System.setProperty("device.port.command", server.localPort.toString())
            System.setProperty("device.port.status", DatagramSocket(0).use { it.localPort }.toString())
            val received = CompletableDeferred<Info>()
            val handlers = DeviceConnection2.InfoHandlers().apply { setInfoHandler { info, _ -> received.complete(info) } }
            val connection = DeviceSocketConnection(RuntimeEnvironment.getApplication(), Job(), handlers)
            try {
                connection.start()
                server.accept().use { device ->
                    device.soTimeout = 5000
                    val commands = device.getInputStream().bufferedReader()
                    for (reply in listOf("OK", info.replace("SIM0001", "SIMé"), """{"Parameters":{"Zoom":1000}}""")) {
                        commands.readLine()
                        device.getOutputStream().apply { write(reply.toByteArray()); flush() }
                    }
                    assertEquals("SIMé", runBlocking { withTimeout(5000) { received.await() } }.serialNumber)
                    // The event socket opens after the info; close() is to find it open.
                    val eventSocket = DeviceSocketConnection::class.java.getDeclaredField("eventSocket").apply { isAccessible = true }
                    while (eventSocket.get(connection) == null) Thread.sleep(10)
                }
            } finally {
                connection.close()
                properties.zip(saved).forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
            }
        }
        Thread.sleep(500)
        assertEquals(threadsBefore, threads())
    }
}
