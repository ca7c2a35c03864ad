// Stand-in for the app's REST back end (there is no such server here): plain HTTP on loopback (class comment below).
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.CRC32
import javax.imageio.ImageIO

/**
 * Stand-in for the app's REST back end (there is no such server here): plain HTTP on loopback,
 * state in memory, seeded from its own data folder (classpath `stubs/`: news, countries, cities,
 * the device catalog and a firmware file). It does the work behind the endpoints the app calls:
 * cloud files with chunked uploads (Content-MD5 checked), ranged downloads, sharing and quota
 * headers; news; geo look-ups with query and paging; tokens; devices, catalog, firmware and stats;
 * the account profile (StandInProfile).
 * Requests other than token refresh, geo, news and catalog need a Bearer token it issued.
 */
class StandInBackend(port: Int = 8080, private val chunkSize: Int = 5 * 1024 * 1024) : Closeable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)
    private val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    val quotaTotal = 1L shl 30
    /** access token -> user id; refresh token -> user id */
    private val access = ConcurrentHashMap<String, String>()
    private val refresh = ConcurrentHashMap<String, String>()
    val pushTokens = ConcurrentHashMap<String, String>()
    /** The accounts and the sign-in endpoint (/auth/login). */
    val accounts = StandInAccounts(this)

    class StoredFile(val id: String, var name: String, val metadata: Map<String, Any?>, val bytes: ByteArray,
                     val uploadedAt: Date, var shareToken: String? = null)
    class Upload(val id: String, val user: String, val metadata: Map<String, Any?>, val parts: MutableMap<Int, ByteArray> = sortedMapOf())

    /** user id -> files, newest last */
    val files = ConcurrentHashMap<String, MutableList<StoredFile>>()
    private val uploads = ConcurrentHashMap<String, Upload>()
    /** user id -> serial -> the device as last synced */
    val devices = ConcurrentHashMap<String, MutableMap<String, Map<String, Any?>>>()
    val stats = mutableListOf<ByteArray>()

    private val news: List<Map<String, Any?>> = load("news.json")
    private val countries: List<Map<String, Any?>> = load("countries.json")
    private val cities: List<Map<String, Any?>> = load("cities.json")
    private val catalog: List<Map<String, Any?>> = load("catalog.json")
    /** sku -> firmware description (version, description, file) */
    private val firmwares: List<Map<String, Any?>> = load("firmware.json")

    @Suppress("UNCHECKED_CAST")
    private fun <T> load(name: String): T {
        val text = javaClass.classLoader.getResourceAsStream("stubs/$name")!!.reader().readText()
        return whole(json.fromJson(absolute(text))) as T
    }

    /** JSON numbers arrive as doubles: whole ones are kept as whole numbers. */
    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is Map<*, *> -> value.mapValues { whole(it.value) }
        is List<*> -> value.map { whole(it) }
        else -> value
    }

    /** The data folder names its own pictures and videos by path; clients get whole URLs. */
    private fun absolute(text: String) = text.replace(Regex("\"/(images|video)/")) { "\"" + baseUrl + it.groupValues[1] + "/" }

    private fun resource(name: String): ByteArray = javaClass.classLoader.getResourceAsStream("stubs/$name")!!.readBytes()

    init {
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: HttpError) {
                exchange.send(e.code, mapOf("error" to e.message))
            } catch (e: Exception) {
                exchange.send(500, mapOf("error" to e.toString()))
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): StandInBackend = apply { server.start() }

    override fun close() = server.stop(0)

    /** A signed-in session for [user]: the access and refresh tokens, as the login would give them. */
    fun issueTokens(user: String): Pair<String, String> {
        val pair = UUID.randomUUID().toString() to UUID.randomUUID().toString()
        access[pair.first] = user
        refresh[pair.second] = user
        return pair
    }

    /** The access tokens issued to [user] expire: the server no longer takes them (its refresh token still renews the pair). */
    fun expireAccessTokens(user: String) {
        access.values.removeAll { it == user }
    }

    /** The sessions of [user] end on the server: neither its access nor its refresh tokens are taken any more. */
    fun endSessions(user: String) {
        expireAccessTokens(user)
        refresh.values.removeAll { it == user }
    }

    private class HttpError(val code: Int, message: String) : Exception(message)

    private fun route(x: HttpExchange) {
        val path = x.requestURI.rawPath.trimEnd('/')
        val segments = path.split('/').filter { it.isNotEmpty() }
        val query = x.query()
        when {
            segments.firstOrNull() == "news" -> news(x, segments, query)
            segments.firstOrNull() == "geo" -> geo(x, segments, query)
            path == "/auth/refresh-token" -> refreshTokens(x)
            accounts.serves(path) -> accounts.route(x, path)
            path == "/auth/push-token" -> {
                val body = x.body()
                pushTokens[x.userOrNull() ?: "anonymous"] = body["push_token"].toString()
                x.send(200, emptyMap<String, Any>())
            }
            path == "/devices/catalog" -> x.send(200, catalog)
            path == "/devices/image" -> x.send(200, baseUrl + "images/default.png")
            segments.firstOrNull() == "images" -> x.sendBytes(200, image(segments.last()), "image/png")
            segments.firstOrNull() == "firmware" -> x.sendRange(firmwareFile(segments.last()))
            segments.firstOrNull() == "devices" -> devices(x, segments, query, x.user())
            segments.firstOrNull() == "uploads" -> part(x, segments)
            segments.firstOrNull() == "content" -> x.sendRange(fileById(segments[1]).also { x.awaitContentGate() }.bytes)
            segments.firstOrNull() == "shared" -> x.sendRange(files.values.flatten().firstOrNull { it.shareToken == segments[1] }?.bytes
                ?: throw HttpError(404, "no such link"))
            segments.firstOrNull() == "files" -> files(x, segments, query, x.user())
            segments.firstOrNull() == "profile" -> profiles.handle(x, segments, x.userOrNull())
            else -> throw HttpError(404, "no route $path")
        }
    }

    // ---- cloud files ----

    private fun files(x: HttpExchange, s: List<String>, q: Map<String, List<String>>, user: String) {
        val mine = files.getOrPut(user) { mutableListOf() }
        when {
            s.size == 1 && x.requestMethod == "GET" -> {
                val serials = q["device_serials[]"].orEmpty().filter { it.isNotEmpty() }
                val type = q["type"]?.firstOrNull()?.takeIf { it.isNotEmpty() }
                val offset = q["offset"]?.firstOrNull()?.toInt() ?: 0
                val limit = q["limit"]?.firstOrNull()?.toInt() ?: 100
                val list = synchronized(mine) { mine.reversed() }
                    .filter { serials.isEmpty() || it.metadata["device_serial"] in serials }
                    .filter { type == null || it.metadata["type"].toString().equals(type, true) }
                x.quota(user).send(200, list.drop(offset).take(limit).map { it.toJson() })
            }
            s.size == 1 && x.requestMethod == "POST" -> {
                val body = x.body()
                val upload = uploads.remove(body["upload_id"]) ?: throw HttpError(404, "no such upload")
                val bytes = ByteArrayOutputStream().apply { upload.parts.values.forEach { write(it) } }.toByteArray()
                val size = (upload.metadata["size"] as Number).toLong()
                if (bytes.size.toLong() != size) throw HttpError(400, "got ${bytes.size} of $size bytes")
                val file = StoredFile(UUID.randomUUID().toString(), body["name"].toString(), upload.metadata, bytes, Date())
                synchronized(mine) { mine += file }
                x.quota(user).send(201, file.toJson())
            }
            s.getOrNull(1) == "uploads" && s.size == 2 -> startUpload(x, user, mine)
            s.getOrNull(1) == "uploads" && x.requestMethod == "DELETE" -> {
                uploads.remove(s[2])
                x.send(200, emptyMap<String, Any>())
            }
            s.size == 3 && s[2] == "share" -> {
                val file = fileById(s[1], user)
                if (x.requestMethod == "POST") {
                    file.shareToken = file.shareToken ?: UUID.randomUUID().toString()
                    x.send(200, mapOf("share_url" to shareUrl(file)))
                } else {
                    file.shareToken = null
                    x.send(200, emptyMap<String, Any>())
                }
            }
            s.size == 2 && x.requestMethod == "PATCH" -> {
                val file = fileById(s[1], user)
                val name = x.body()["name"]?.toString().orEmpty()
                if (name.isBlank()) throw HttpError(400, "empty name")
                file.name = name
                x.quota(user).send(200, file.toJson())
            }
            s.size == 2 && x.requestMethod == "DELETE" -> {
                val file = fileById(s[1], user)
                synchronized(mine) { mine.remove(file) }
                x.quota(user).send(200, emptyMap<String, Any>())
            }
            else -> throw HttpError(404, "no route")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun startUpload(x: HttpExchange, user: String, mine: List<StoredFile>) {
        val metadata = x.body()["file_metadata"] as? Map<String, Any?> ?: throw HttpError(400, "no file_metadata")
        val key = listOf("device_serial", "orig_name", "created_at", "size")
        synchronized(mine) { mine.firstOrNull { f -> key.all { f.metadata[it] == metadata[it] } } }?.let {
            x.send(423, it.toJson())
            return
        }
        uploads.values.firstOrNull { u -> u.user == user && key.all { u.metadata[it] == metadata[it] } }?.let {
            x.send(409, it.toJson())
            return
        }
        val size = (metadata["size"] as? Number)?.toLong() ?: throw HttpError(400, "no size")
        if (usedBytes(user) + size > quotaTotal) throw HttpError(413, "quota exceeded")
        val upload = Upload(UUID.randomUUID().toString(), user, metadata)
        uploads[upload.id] = upload
        x.send(201, upload.toJson())
    }

    /** PUT /uploads/{id}/parts/{n}: one chunk, its Content-MD5 checked. */
    private fun part(x: HttpExchange, s: List<String>) {
        val upload = uploads[s[1]] ?: throw HttpError(404, "no such upload")
        val bytes = x.requestBody.readBytes()
        val md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(bytes))
        if (x.requestHeaders.getFirst("Content-MD5") != md5) throw HttpError(400, "Content-MD5 mismatch")
        if (bytes.size > chunkSize) throw HttpError(400, "chunk over $chunkSize bytes")
        synchronized(upload) { upload.parts[s[3].toInt()] = bytes }
        x.send(200, emptyMap<String, Any>())
    }

    private fun Upload.toJson() = mapOf(
        "upload_id" to id,
        "upload_url_template" to baseUrl + "uploads/$id/parts/\$part_number\$",
        "chunk_size" to chunkSize,
        "file_metadata" to metadata
    )

    private fun StoredFile.toJson() = mapOf(
        "id" to id, "name" to name,
        "preview_url" to if (metadata["type"].toString().equals("photo", true)) baseUrl + "content/$id" else null,
        "data_url" to baseUrl + "content/$id",
        "metadata" to metadata,
        "share_url" to shareToken?.let { shareUrl(this) },
        "uploaded_at" to date.format(uploadedAt)
    )

    private fun shareUrl(file: StoredFile) = baseUrl + "shared/${file.shareToken}"

    private fun fileById(id: String, user: String? = null): StoredFile =
        (if (user != null) files[user].orEmpty() else files.values.flatten()).firstOrNull { it.id == id }
            ?: throw HttpError(404, "no such file")

    fun usedBytes(user: String) = files[user].orEmpty().sumOf { it.bytes.size.toLong() }

    private fun HttpExchange.quota(user: String) = apply {
        responseHeaders.add("x-quota-used-bytes", usedBytes(user).toString())
        responseHeaders.add("x-quota-total-bytes", quotaTotal.toString())
    }

    /** While set, ranged requests for a cloud file's content (downloads, not previews) wait until it opens: a transfer still under way. */
    @Volatile var contentGate: java.util.concurrent.CountDownLatch? = null

    private fun HttpExchange.awaitContentGate() {
        if (requestHeaders.containsKey("Range")) contentGate?.await(60, java.util.concurrent.TimeUnit.SECONDS)
    }

    // ---- news, geo, tokens ----

    private fun news(x: HttpExchange, s: List<String>, q: Map<String, List<String>>) {
        val sorted = news.sortedByDescending { it["created_at"].toString() }
        if (s.size == 2) {
            val item = news.firstOrNull { it["id"] == s[1] } ?: throw HttpError(404, "no such news")
            x.send(200, item - "preview_body" - "priority" - "news_preview_image")
        } else {
            x.send(200, sorted.page(q, 20).map { it - "body" })
        }
    }

    private fun geo(x: HttpExchange, s: List<String>, q: Map<String, List<String>>) {
        val query = q["query"]?.firstOrNull().orEmpty()
        val list = when (s.getOrNull(1)) {
            "countries" -> countries
            "cities" -> cities.filter { it["country_id"] == q["country_id"]?.firstOrNull() }.map { it - "country_id" }
            else -> throw HttpError(404, "no route")
        }
        x.send(200, list.filter { it["name"].toString().contains(query, true) }.page(q, 20))
    }

    private fun List<Map<String, Any?>>.page(q: Map<String, List<String>>, defaultLimit: Int) =
        drop(q["offset"]?.firstOrNull()?.toInt() ?: 0).take(q["limit"]?.firstOrNull()?.toInt() ?: defaultLimit)

    private fun refreshTokens(x: HttpExchange) {
        val body = x.body()
        val user = refresh.remove(body["refresh_token"]) ?: throw HttpError(401, "unknown refresh token")
        access.remove(body["access_token"])
        val (newAccess, newRefresh) = issueTokens(user)
        x.send(200, mapOf("access_token" to newAccess, "refresh_token" to newRefresh))
    }

    // ---- devices, firmware ----

    @Suppress("UNCHECKED_CAST")
    private fun devices(x: HttpExchange, s: List<String>, q: Map<String, List<String>>, user: String) {
        val mine = devices.getOrPut(user) { ConcurrentHashMap() }
        when {
            s.size == 1 -> x.send(200, mine.values.map { it + ("type" to "connected") })
            s[1] == "connected" && x.requestMethod == "POST" -> {
                (whole(json.fromJson(x.requestBody.reader().readText())) as List<Map<String, Any?>>)
                    .forEach { mine[it["serial_number"].toString()] = it }
                x.send(200, emptyMap<String, Any>())
            }
            s[1] == "connected" && x.requestMethod == "DELETE" -> {
                (whole(json.fromJson(x.requestBody.reader().readText())) as List<Map<String, Any?>>)
                    .forEach { mine.remove(it["serial_number"].toString()) }
                x.send(200, emptyMap<String, Any>())
            }
            s[1] == "firmware" -> {
                val sku = q["device_sku"]?.firstOrNull()
                val current = q["device_software_ver"]?.firstOrNull().orEmpty()
                val newest = firmwares.filter { it["sku"] == sku }.maxByOrNull { version(it["version"].toString()) }
                    ?.takeIf { compareVersions(it["version"].toString(), current) > 0 }
                    ?: throw HttpError(404, "no newer firmware")
                val bytes = resource(newest["file"].toString())
                val crc = CRC32().apply { update(bytes) }.value
                x.send(200, mapOf(
                    "version" to newest["version"], "description" to newest["description"],
                    "checksum" to crc.toString(16), "size" to bytes.size,
                    "download_url" to baseUrl + "firmware/" + newest["file"]
                ))
            }
            s[1] == "stats" -> {
                synchronized(stats) { stats += x.requestBody.readBytes() }
                x.send(200, emptyMap<String, Any>())
            }
            else -> throw HttpError(404, "no route")
        }
    }

    /** The next this many firmware file requests get the file with one byte changed, as a download damaged on the way. */
    @Volatile var damagedFirmwareDownloads = 0

    private fun firmwareFile(name: String): ByteArray = resource(name).also { bytes ->
        synchronized(this) {
            if (damagedFirmwareDownloads > 0) {
                damagedFirmwareDownloads--
                bytes[bytes.size / 2] = (bytes[bytes.size / 2] + 1).toByte()
            }
        }
    }

    private fun version(v: String) = v.split('.').map { it.toIntOrNull() ?: 0 }.fold(0L) { acc, n -> acc * 1000 + n }
    private fun compareVersions(a: String, b: String) = version(a).compareTo(version(b))

    /** A plain placeholder picture for catalog entries and the default device image. */
    private fun image(name: String): ByteArray {
        val picture = BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color(name.hashCode() or 0x404040)
            fillRect(0, 0, 32, 32)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
    }

    // ---- HTTP plumbing ----

    private fun HttpExchange.userOrNull(): String? =
        requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.let { access[it] }

    private fun HttpExchange.user(): String = userOrNull() ?: throw HttpError(401, "not signed in")

    private fun HttpExchange.query(): Map<String, List<String>> = (requestURI.rawQuery ?: "").split('&')
        .filter { it.isNotEmpty() }
        .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        .groupBy({ it.first }, { it.second })

    @Suppress("UNCHECKED_CAST")
    private fun HttpExchange.body(): Map<String, Any?> =
        whole(json.fromJson(requestBody.reader().readText())) as? Map<String, Any?> ?: throw HttpError(400, "no body")

    private fun HttpExchange.send(code: Int, body: Any?) =
        sendBytes(code, json.toJson(body).toByteArray(), "application/json")

    private fun HttpExchange.sendBytes(code: Int, bytes: ByteArray, type: String) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) responseBody.write(bytes)
    }

    /** Serves [bytes], or the part a `Range: bytes=s-e` header asks for. */
    private fun HttpExchange.sendRange(bytes: ByteArray) {
        val range = requestHeaders.getFirst("Range")?.removePrefix("bytes=")
        if (range == null) return sendBytes(200, bytes, "application/octet-stream")
        val start = range.substringBefore('-').toInt()
        val end = range.substringAfter('-').toIntOrNull()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
        if (start >= bytes.size || start > end) throw HttpError(416, "range not satisfiable")
        responseHeaders.add("Content-Range", "bytes $start-$end/${bytes.size}")
        responseHeaders.add("Accept-Ranges", "bytes")
        sendBytes(206, bytes.copyOfRange(start, end + 1), "application/octet-stream")
    }
}
