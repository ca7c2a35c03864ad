// Stand-in for the account profile endpoints of the app's REST back end (there is no such server here), served by StandInBackend.
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayInputStream
import java.util.Base64
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/**
 * Stand-in for the back end's account profile (there is no such server here), served by
 * StandInBackend: `GET/PATCH/DELETE /profile`, `POST/DELETE /profile/avatar` for the user of the
 * Bearer token, and `GET /profile/avatar/{user}/{version}` for the avatar picture (no token, as
 * an avatar URL is fetched). Each user's account is kept in memory: name, birthday, country, city
 * (checked against the geo data), phone, linked sign-in methods and the avatar's bytes (checked to
 * be a picture). The phone and the linked methods come from the Firebase ID token the user signed
 * in with ([signIn], the server's side of a login).
 */
class StandInProfile(private val backend: StandInBackend) {

    class Account(val id: String) {
        /** The Firebase user the account belongs to (the `sub` of the ID token it signed in with), if any. */
        @Volatile var firebaseUid: String? = null
        @Volatile var name: String? = null
        @Volatile var birthday: String? = null
        @Volatile var countryId: String? = null
        @Volatile var cityId: String? = null
        @Volatile var phone: String? = null
        /** Linked sign-in methods as the API names them: method, social, name. */
        @Volatile var methods: List<Map<String, String?>> = emptyList()
        @Volatile var avatar: ByteArray? = null
        @Volatile var avatarVersion = 0
    }

    /** The back end's one account store (account id -> account); StandInAccounts signs in to the same records. */
    val accounts = ConcurrentHashMap<String, Account>()

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val countries: List<Map<String, Any?>> = load("countries.json")
    private val cities: List<Map<String, Any?>> = load("cities.json")

    @Suppress("UNCHECKED_CAST")
    private fun load(name: String) = json.fromJson(
        javaClass.classLoader.getResourceAsStream("stubs/$name")!!.reader().readText()
    ) as List<Map<String, Any?>>

    fun account(user: String): Account = accounts.getOrPut(user) { Account(user) }

    /**
     * The server's side of a login with a Firebase ID token: the account of [user] takes the phone
     * number and the linked sign-in methods the token's claims name. Returns the account as the API
     * gives it.
     */
    @Suppress("UNCHECKED_CAST")
    fun signIn(user: String, idToken: String): Map<String, Any?> {
        val claims = json.fromJson(String(Base64.getUrlDecoder().decode(idToken.split('.')[1]))) as Map<String, Any?>
        val identities = (claims["firebase"] as? Map<String, Any?>)?.get("identities") as? Map<String, List<Any?>> ?: emptyMap()
        val account = account(user)
        account.firebaseUid = claims["sub"] as String?
        account.phone = claims["phone_number"] as String?
        account.methods = identities.map { (provider, ids) ->
            val name = ids.firstOrNull()?.toString().orEmpty()
            if (provider == "phone") mapOf("method" to "phone", "social" to null, "name" to name)
            else mapOf("method" to "firebase", "social" to provider.removeSuffix(".com"), "name" to name)
        }
        return toJson(account)
    }

    fun handle(x: HttpExchange, s: List<String>, user: String?) {
        if (s.size == 4 && s[1] == "avatar" && x.requestMethod == "GET") {
            val account = accounts[s[2]]?.takeIf { it.avatarVersion.toString() == s[3] }
            val bytes = account?.avatar ?: return x.reply(404, mapOf("error" to "no such avatar"))
            x.responseHeaders.add("Content-Type", "image/jpeg")
            x.sendResponseHeaders(200, bytes.size.toLong())
            x.responseBody.write(bytes)
            return
        }
        user ?: return x.reply(401, mapOf("error" to "not signed in"))
        val account = account(user)
        when {
            s.size == 1 && x.requestMethod == "GET" -> x.reply(200, toJson(account))
            s.size == 1 && x.requestMethod == "PATCH" -> patch(x, account)
            s.size == 1 && x.requestMethod == "DELETE" -> {
                accounts.remove(user)
                x.reply(204, null)
            }
            s.size == 2 && s[1] == "avatar" && x.requestMethod == "POST" -> {
                val bytes = x.requestBody.readBytes()
                if (ImageIO.read(ByteArrayInputStream(bytes)) == null) return x.reply(400, mapOf("error" to "not a picture"))
                account.avatar = bytes
                account.avatarVersion++
                x.reply(200, toJson(account))
            }
            s.size == 2 && s[1] == "avatar" && x.requestMethod == "DELETE" -> {
                account.avatar = null
                x.reply(200, toJson(account))
            }
            else -> x.reply(404, mapOf("error" to "no route"))
        }
    }

    /** Fields left out of the request stay as they are; a new country drops a city outside it. */
    @Suppress("UNCHECKED_CAST")
    private fun patch(x: HttpExchange, account: Account) {
        val body = json.fromJson(x.requestBody.reader().readText()) as? Map<String, Any?>
            ?: return x.reply(400, mapOf("error" to "no body"))
        val name = body["name"] as String?
        if (body.containsKey("name") && name.isNullOrBlank()) return x.reply(400, mapOf("error" to "empty name"))
        val countryId = body["country_id"] as String?
        if (countryId != null && countries.none { it["id"] == countryId }) return x.reply(400, mapOf("error" to "no such country"))
        val cityId = body["city_id"] as String?
        val country = countryId ?: account.countryId
        if (cityId != null && cities.none { it["id"] == cityId && it["country_id"] == country }) {
            return x.reply(400, mapOf("error" to "no such city in $country"))
        }
        if (body.containsKey("name")) account.name = name
        if (body.containsKey("birthday")) account.birthday = body["birthday"] as String?
        if (countryId != null && countryId != account.countryId) {
            account.countryId = countryId
            account.cityId = null
        }
        if (cityId != null) account.cityId = cityId
        x.reply(200, toJson(account))
    }

    fun toJson(account: Account): Map<String, Any?> = mapOf(
        "id" to account.id,
        "name" to account.name,
        "avatar_url" to account.avatar?.let { backend.baseUrl + "profile/avatar/${account.id}/${account.avatarVersion}" },
        "birthday" to account.birthday,
        "country" to countries.firstOrNull { it["id"] == account.countryId },
        "city" to cities.firstOrNull { it["id"] == account.cityId }?.let { it - "country_id" },
        "phone" to account.phone,
        "auth_credentials" to account.methods
    )

    private fun HttpExchange.reply(code: Int, body: Any?) {
        val bytes = if (body == null) ByteArray(0) else json.toJson(body).toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) responseBody.write(bytes)
    }

    companion object {
        private val byBackend = WeakHashMap<StandInBackend, StandInProfile>()

        /** The profile endpoints of a back end. */
        fun of(backend: StandInBackend): StandInProfile = synchronized(byBackend) {
            byBackend.getOrPut(backend) { StandInProfile(backend) }
        }
    }
}

/** The profile endpoints this back end serves (StandInProfile). */
val StandInBackend.profiles: StandInProfile get() = StandInProfile.of(this)
