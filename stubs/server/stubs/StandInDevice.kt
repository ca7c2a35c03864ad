// Stand-in for the camera-type device the app drives over Wi-Fi (there is none here): its protocol on loopback (class comment below).
package stubs

import com.squareup.moshi.Moshi
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.concurrent.thread

/**
 * Stand-in for the camera-type device the app drives over Wi-Fi (no such device here).
 * It speaks the device protocol on loopback: ASCII command lines over TCP (persistent sessions on
 * [commandPort], one reply and close on [sessionPort]), raw data sockets on [commandPort] for
 * downloads, logs and the firmware upload, and UDP status/event datagrams to [statusPort].
 * It holds a small memory card: one folder of photos (real JPEG bytes made here) and two log files.
 * Once a command session is open it streams live video to [videoPort]: RTP packets carrying a small
 * H.264 Baseline clip (classpath `stubs/stream.h264`, made with ffmpeg), SPS and PPS before each IDR,
 * every slice as FU-A fragments, one STAP-A packet closing each access unit, at [fps] frames a second.
 */
class StandInDevice(
    val commandPort: Int = 5005,
    val sessionPort: Int = 5006,
    var statusPort: Int = 5008,
    private val host: InetAddress = InetAddress.getLoopbackAddress(),
    val serial: String = "SIM0001",
    val sku: String = "SIM",
    val videoPort: Int = 6004,
    /** Frames a second of the live video. */
    @Volatile var fps: Int = 25
) : Closeable {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private val servers = mutableListOf<ServerSocket>()
    private val udp = DatagramSocket()
    @Volatile private var running = true
    @Volatile private var statusStarted = false
    @Volatile private var uploadPending = false

    /** Every command line received, in order. */
    val received: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** The bytes of the last firmware upload. */
    @Volatile var firmware: ByteArray? = null
        private set
    /** The software version its Info reports: after an upload, the installed image's (as after a restart on it). */
    @Volatile var softwareVersion = "1.0"

    val params = linkedMapOf<String, Any>(
        "AccessLevel" to 0, "Zoom" to 1000, "IR" to 0, "PiP" to 0, "ModeView" to 0,
        "RecStatus" to 0, "Battery" to 80, "AutoOff" to 1, "Units" to 0, "Language" to 0
    )
    private var profileIndex = 0
    private var selectedDistance = 100
    private val distances = listOf(100, 200, 300)

    /** The folder img_0000: name to bytes. */
    val files: MutableMap<String, ByteArray> = Collections.synchronizedMap(linkedMapOf())
    private val fileDates = mutableMapOf<String, Date>()
    private val logs = listOf("jrnl.stt" to "journal of $serial\n", "info.stt" to "info of $serial\n")
    /** The logs the app reads after a connect handshake, in order, on data sockets that ask for no download. */
    private val logsDue = ArrayDeque<Pair<String, String>>()
    private val downloads = LinkedBlockingQueue<String>()
    private val counter = AtomicInteger(1)

    init {
        repeat(2) { addPhoto() }
    }

    fun start(): StandInDevice {
        listen(commandPort) { handleCommandPort(it) }
        listen(sessionPort) { socket -> socket.use { s -> readLine(s)?.let { s.reply(answer(it)) } } }
        thread(isDaemon = true, name = "stand-in-device-status") {
            while (running) {
                if (statusStarted) pushParams()
                Thread.sleep(1000)
            }
        }
        return this
    }

    private fun listen(port: Int, handler: (Socket) -> Unit) {
        val server = ServerSocket(port, 50, host).also { servers += it }
        thread(isDaemon = true, name = "stand-in-device-$port") {
            while (running) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { runCatching { handler(socket) } }
            }
        }
    }

    /** A socket on the command port is an upload sink, a command session or a data socket. */
    private fun handleCommandPort(socket: Socket) = socket.use { s ->
        if (uploadPending) {
            uploadPending = false
            firmware = s.getInputStream().readBytes().also { image -> versionOf(image)?.let { softwareVersion = it } }
            return@use
        }
        s.soTimeout = 300
        val first = try { readLine(s) } catch (e: SocketTimeoutException) { null }
        if (first != null) {
            s.soTimeout = 0
            downloads.clear() // a new session: the last session's unanswered downloads are gone
            startVideo()
            var line: String? = first
            while (line != null && running) {
                s.reply(answer(line))
                line = readLine(s)
            }
        } else {
            s.soTimeout = 0
            val log = if (downloads.isEmpty()) synchronized(logsDue) { logsDue.removeFirstOrNull() } else null
            val bytes = log?.second?.toByteArray() ?: downloads.poll(5, TimeUnit.SECONDS)?.let { fileAt(it) }
            bytes?.let { if (log == null && downloadMillis > 0) sendSlowly(s, it) else s.getOutputStream().apply { write(it); flush() } }
        }
    }

    /**
     * How long a file download takes, in milliseconds (0: at once): its bytes go out in ten parts over that
     * time, and a `stop_operation` command ends the download under way (the data socket closes early).
     */
    @Volatile var downloadMillis = 0L
    @Volatile private var stopped = false

    private fun sendSlowly(socket: Socket, bytes: ByteArray) {
        stopped = false
        val part = (bytes.size + 9) / 10
        for (start in bytes.indices step part) {
            Thread.sleep(downloadMillis / 10)
            if (stopped) return
            socket.getOutputStream().apply { write(bytes, start, minOf(part, bytes.size - start)); flush() }
        }
    }

    private fun readLine(socket: Socket): String? {
        val input = socket.getInputStream()
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    private fun Socket.reply(text: String) {
        getOutputStream().apply { write(text.toByteArray(Charsets.US_ASCII)); flush() }
    }

    /** The reply to one command line. */
    fun answer(line: String): String {
        received += line
        val command = line.substringBefore('?')
        val argument = line.substringAfter('?', "")
        val value = argument.substringAfter("newValue=", "")
        return when {
            command == "setStatusport" -> {
                value.toIntOrNull()?.let { statusPort = it }
                statusStarted = true
                "OK"
            }
            command == "getDeviceInfo" -> info()
            command == "getParams" -> {
                synchronized(logsDue) { logsDue.clear(); logsDue.addAll(logs) }
                "getParams\r\n" + paramsJson()
            }
            command == "ls" -> list(argument.substringAfter("path=", "1:/"))
            command == "download" -> { downloads.offer(argument.substringAfter("path=")); "OK" }
            command == "delete" -> { files.remove(argument.substringAfterLast('/')); "OK" }
            command == "format" -> { files.clear(); "OK" }
            command == "snapshot" -> { event("ev_saved_snapshot", "1:/img_0000/" + addPhoto()); "OK" }
            command == "start_video" -> { setParam("RecStatus", "1"); "OK" }
            command == "stop_video" -> {
                setParam("RecStatus", "0")
                event("ev_saved_videofile", "1:/img_0000/" + addVideo())
                "OK"
            }
            command == "fw_update" -> { uploadPending = true; "OK" }
            command == "stop_operation" -> { stopped = true; downloads.clear(); "OK" }
            command.startsWith("set") && command.removePrefix("set") in readOnly -> "fail: read-only"
            command.startsWith("set") && argument.startsWith("newValue=") -> {
                setParam(command.removePrefix("set"), value)
                "OK"
            }
            else -> "OK"
        }
    }

    private fun setParam(key: String, value: String) = synchronized(params) {
        when {
            key.equals("SelectedDistance", true) -> selectedDistance = value.toInt()
            key.equals("Profile", true) -> profileIndex = value.toInt()
            key.equals("datetime", true) -> params["datetime"] = value
            else -> params[params.keys.firstOrNull { it.equals(key, true) } ?: key] = value.toIntOrNull() ?: value
        }
        pushParams()
    }

    /**
     * The version of a firmware image for this device, or null for an image it does not know: the
     * firmware files of the data folder (classpath `stubs/`), each named with its version in `firmware.json`.
     */
    @Suppress("UNCHECKED_CAST")
    private fun versionOf(image: ByteArray): String? {
        val resource = { name: String -> javaClass.classLoader.getResourceAsStream("stubs/$name")!!.readBytes() }
        val images = Moshi.Builder().build().adapter(List::class.java).fromJson(String(resource("firmware.json"))) as List<Map<String, Any?>>
        return images.firstOrNull { it["sku"] == sku && resource(it["file"].toString()).contentEquals(image) }?.get("version")?.toString()
    }

    /** Parameters this device offers read-only (mode "ro" in its Info); it refuses to set them. */
    val readOnly: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    private fun mode(key: String) = if (key in readOnly) "ro" else "rw"

    fun info(): String = "{\"APIVersion\":\"1\",\"hardwareVersion\":\"1\",\"magnification\":\"1.0\"," +
        "\"serialNumber\":\"$serial\",\"sku\":\"$sku\",\"softwareVersion\":\"$softwareVersion\"," +
        "\"Commands\":[" + COMMANDS.joinToString(",") { "\"$it\"" } + "]," +
        "\"Events\":[\"ev_saved_videofile\",\"ev_saved_snapshot\"]," +
        "\"Parameters\":{\"datetime\":\"yyyy-mm-dd HH:MM:SS\",\"AccessLevel\":{\"values\":[0,1],\"mode\":\"ro\"}," +
        "\"Zoom\":{\"max\":4000,\"min\":1000,\"step\":100,\"mode\":\"${mode("Zoom")}\"},\"IR\":{\"max\":3000,\"min\":0,\"step\":1000,\"mode\":\"${mode("IR")}\"}," +
        "\"PiP\":{\"values\":[0,1],\"mode\":\"${mode("PiP")}\"},\"ModeView\":{\"values\":[0,1,2],\"mode\":\"rw\"}," +
        "\"RecStatus\":{\"values\":[0,1],\"mode\":\"ro\"},\"Profile\":{\"values\":[0,1,2],\"mode\":\"rw\"}," +
        "\"Distance\":{\"values\":[100,200,300],\"mode\":\"rw\"},\"AutoOff\":{\"values\":[0,1,2,3],\"mode\":\"rw\"}," +
        "\"Units\":{\"values\":[0,1],\"mode\":\"rw\"},\"Language\":{\"values\":[${(0..13).joinToString(",")}],\"mode\":\"rw\"}}}"

    fun paramsJson(): String = synchronized(params) {
        val values = params.entries.filter { it.key != "datetime" }.joinToString(",") { (k, v) -> "\"$k\":" + if (v is Number) "$v" else "\"$v\"" }
        val date = params["datetime"] ?: dateFormat.format(Date())
        "{\"Parameters\":{$values,\"datetime\":\"$date\",\"Profile\":{\"Index\":$profileIndex," +
            "\"SelectedDistance\":$selectedDistance,\"Distances\":[${distances.joinToString(",")}]}}}"
    }

    private fun list(path: String): String = if (path.trimEnd('/') == "1:") {
        "{\"curdir\":\"1:/\",\"filelist\":[{\"date\":\"${dateFormat.format(Date())}\",\"size\":0,\"folder\":\"img_0000\"}]}"
    } else synchronized(files) {
        "{\"curdir\":\"$path\",\"filelist\":[" + files.entries.joinToString(",") { (name, bytes) ->
            "{\"date\":\"${dateFormat.format(fileDates[name] ?: Date())}\",\"size\":${bytes.size},\"file\":\"$name\"}"
        } + "]}"
    }

    private fun fileAt(path: String): ByteArray? = files[path.substringAfterLast('/')]
        ?: logs.firstOrNull { it.first == path.substringAfterLast('/') }?.second?.toByteArray()

    private fun nextName(extension: String) = "img_%04d.%s".format(counter.getAndIncrement(), extension)

    /** Takes a photo: a small real JPEG whose colour changes with each shot. */
    fun addPhoto(): String {
        val name = nextName("jpg")
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.getHSBColor(counter.get() / 7f, 0.8f, 0.9f)
            fillRect(0, 0, 64, 48)
            dispose()
        }
        files[name] = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        fileDates[name] = Date()
        return name
    }

    /** Records a video: a 2 s MP4 clip (classpath `stubs/clip.mp4`, made with ffmpeg). */
    fun addVideo(): String {
        val name = nextName("mp4")
        files[name] = javaClass.classLoader.getResourceAsStream("stubs/clip.mp4")!!.readBytes()
        fileDates[name] = Date()
        return name
    }

    fun pushParams() = send("getParams\r\n" + paramsJson())

    fun event(name: String, payload: String) = send("$name\r\n{\"Event\":{\"$name\":\"$payload\"}}")

    /** One datagram, padded with NUL to the 512 bytes the app reads. */
    private fun send(text: String) {
        val bytes = text.toByteArray(Charsets.US_ASCII).copyOf(512)
        runCatching { udp.send(DatagramPacket(bytes, bytes.size, host, statusPort)) }
    }

    // ---- live video ----

    @Volatile private var streaming = false
    /** Whether the device is sending its video (it stops when its sensor is off). */
    @Volatile var videoOn = true
    /** RTP packets sent so far. */
    val videoPackets = AtomicInteger()

    private fun startVideo(): Unit = synchronized(this) {
        if (streaming) return
        streaming = true
        val units = nalUnits(javaClass.classLoader.getResourceAsStream("stubs/stream.h264")!!.readBytes())
        val sps = units.first { it[0].toInt() and 0x1F == 7 }
        val pps = units.first { it[0].toInt() and 0x1F == 8 }
        val slices = units.filter { (it[0].toInt() and 0x1F) in listOf(1, 5) }
        thread(isDaemon = true, name = "stand-in-device-video") {
            val socket = DatagramSocket()
            var sequence = 0
            var timestamp = 0L
            fun packet(payload: ByteArray) {
                val header = byteArrayOf(0x80.toByte(), 96, (sequence shr 8).toByte(), sequence.toByte(),
                    (timestamp shr 24).toByte(), (timestamp shr 16).toByte(), (timestamp shr 8).toByte(), timestamp.toByte(),
                    0x12, 0x34, 0x56, 0x78)
                sequence = (sequence + 1) and 0xFFFF
                runCatching { socket.send(DatagramPacket(header + payload, header.size + payload.size, host, videoPort)) }
                videoPackets.incrementAndGet()
            }
            while (running && streaming) {
                for (slice in slices) {
                    while (running && !videoOn) Thread.sleep(20)
                    if (!running || !streaming) break
                    val type = slice[0].toInt() and 0x1F
                    if (type == 5) { packet(sps); packet(pps) }
                    // FU-A: indicator (NRI of the slice, type 28), header (S/E bits and the slice's type)
                    val body = slice.copyOfRange(1, slice.size)
                    val chunks = body.toList().chunked(1400)
                    chunks.forEachIndexed { index, chunk ->
                        val start = if (index == 0) 0x80 else 0
                        val end = if (index == chunks.lastIndex) 0x40 else 0
                        packet(byteArrayOf(((slice[0].toInt() and 0x60) or 28).toByte(), (start or end or type).toByte()) + chunk.toByteArray())
                    }
                    // STAP-A closes the access unit
                    packet(byteArrayOf(24, 0, 1, 9))
                    timestamp += 90000L / fps
                    Thread.sleep(1000L / fps)
                }
            }
            socket.close()
        }
    }

    /** Splits an Annex B stream at its 00 00 01 start codes. */
    private fun nalUnits(stream: ByteArray): List<ByteArray> {
        val starts = (0 until stream.size - 3).filter {
            stream[it].toInt() == 0 && stream[it + 1].toInt() == 0 && stream[it + 2].toInt() == 1
        }
        return starts.mapIndexed { i, start ->
            var end = if (i + 1 < starts.size) starts[i + 1] else stream.size
            if (end < stream.size && end > 0 && stream[end - 1].toInt() == 0) end--
            stream.copyOfRange(start + 3, end)
        }
    }

    override fun close() {
        streaming = false
        running = false
        servers.forEach { runCatching { it.close() } }
        udp.close()
    }

    companion object {
        val COMMANDS = listOf("getDeviceInfo", "getParams", "setStatusport", "setZoom", "setIR", "setPiP",
            "setBrightness", "setContrast", "setPalette", "setdatetime", "setSelectedDistance", "setProfile",
            "setAutoOff", "setUnits", "setLanguage",
            "ls", "download", "delete", "snapshot", "shutter", "start_video", "stop_video", "format",
            "fw_update", "stop_operation")
    }
}
