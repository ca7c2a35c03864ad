package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the sign-in part of the app's REST back end (`/auth/login`, `/auth/sms`,
 * `/auth/custom-token`), served by StandInBackend. It keeps the accounts in memory: a login with a
 * Firebase ID token (as the Firebase Auth stand-in makes them: unsigned JWTs whose claims `sub`,
 * `phone_number`, `name` and `firebase.sign_in_provider` / `firebase.identities` name the user)
 * finds the account of that Firebase user or creates one, and issues the back end's token pair.
 * A login with a phone number takes the code `/auth/sms` made up for it (there is no SMS here).
 */
class StandInAccounts(private val backend: StandInBackend) {

    /** One account: its id (the back end's user id), the Firebase user it belongs to, its profile and sign-in methods. */
    class Account(
        val id: String,
        var firebaseUid: String?,
        var name: String? = null,
        var avatarUrl: String? = null,
        var birthday: String? = null,
        var country: Map<String, Any?>? = null,
        var city: Map<String, Any?>? = null,
        /** sign-in method key (e.g. "firebase:google", "phone") -> {method, social, name} */
        val credentials: MutableMap<String, Map<String, Any?>> = LinkedHashMap()
    ) {
        fun toJson(): Map<String, Any?> = mapOf(
            "id" to id, "name" to name, "avatar_url" to avatarUrl, "birthday" to birthday,
            "country" to country, "city" to city, "auth_credentials" to credentials.values.toList()
        )
    }

    /** account id -> account */
    val accounts = ConcurrentHashMap<String, Account>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** Whether [path] is one of this family's. */
    fun serves(path: String) = path == "/auth/login" || path == "/auth/sms" || path == "/auth/custom-token"

    /** The account of a user the back end knows, or null when it forgot it (or never knew it). */
    fun account(user: String): Account? = accounts[user]

    /** Forgets the account: it can no longer sign in as itself (a new login makes a new account). */
    fun forget(user: String) {
        accounts.remove(user)
    }

    /** The code `/auth/sms` last "texted" to the number (there is no SMS here), or null. */
    fun codeSentTo(phone: String): String? = smsCodes[phone]

    fun route(x: HttpExchange, path: String, user: String?) {
        when {
            path == "/auth/login" && x.requestMethod == "POST" -> login(x)
            path == "/auth/sms" && x.requestMethod == "POST" -> {
                val phone = x.body()["phone"]?.toString()?.filterNot { it == ' ' || it == '-' }
                if (phone == null || !E164.matches(phone)) return x.send(400, mapOf("error" to "malformed phone number"))
                smsCodes[phone] = String.format("%06d", random.nextInt(1_000_000))
                x.send(200, emptyMap<String, Any>())
            }
            path == "/auth/custom-token" && x.requestMethod == "GET" -> {
                val account = user?.let { accounts[it] } ?: return x.send(401, mapOf("error" to "not signed in"))
                val uid = account.firebaseUid ?: return x.send(404, mapOf("error" to "the account has no Firebase user"))
                x.send(200, mapOf("custom_token" to jwt(mapOf(
                    "iss" to "stand-in-backend", "aud" to "firebase-auth-stand-in", "uid" to uid,
                    "iat" to System.currentTimeMillis() / 1000, "exp" to System.currentTimeMillis() / 1000 + 3600
                ))))
            }
            else -> x.send(405, mapOf("error" to "method not allowed"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun login(x: HttpExchange) {
        val body = x.body()
        val credential = body["auth_credential"] as? Map<String, Any?> ?: return x.send(400, mapOf("error" to "no auth_credential"))
        val account = when (credential["method"]) {
            "firebase" -> {
                val claims = idTokenClaims(credential["token"]?.toString())
                    ?: return x.send(401, mapOf("error" to "invalid Firebase ID token"))
                val firebase = claims["firebase"] as? Map<String, Any?> ?: emptyMap()
                val provider = firebase["sign_in_provider"]?.toString()
                val social = credential["social"]?.toString()
                if (provider != PROVIDERS[social]) return x.send(401, mapOf("error" to "the token was not made by $social sign-in"))
                val uid = claims["sub"].toString()
                val account = synchronized(accounts) {
                    accounts.values.firstOrNull { it.firebaseUid == uid }
                        ?: Account(UUID.randomUUID().toString(), uid, claims["name"]?.toString()).also { accounts[it.id] = it }
                }
                // The methods the Firebase user has now, as its token lists them.
                (firebase["identities"] as? Map<String, Any?>).orEmpty().forEach { (id, values) ->
                    val label = (values as? List<*>)?.firstOrNull()?.toString().orEmpty()
                    val method = PROVIDERS.entries.firstOrNull { it.value == id }?.key ?: return@forEach
                    account.credentials[method] = if (method == "phone") {
                        mapOf("method" to "phone", "social" to null, "name" to label)
                    } else {
                        mapOf("method" to "firebase", "social" to method, "name" to label)
                    }
                }
                account.credentials.keys.retainAll((firebase["identities"] as? Map<String, Any?>).orEmpty().keys
                    .mapNotNull { id -> PROVIDERS.entries.firstOrNull { it.value == id }?.key }.toSet())
                account
            }
            "phone" -> {
                val phone = credential["phone"]?.toString().orEmpty()
                val code = smsCodes[phone]
                if (code == null || code != credential["code"]?.toString()) return x.send(401, mapOf("error" to "wrong code"))
                smsCodes.remove(phone)
                synchronized(accounts) {
                    accounts.values.firstOrNull { it.credentials["phone"]?.get("name") == phone }
                        ?: Account(UUID.randomUUID().toString(), null).also {
                            it.credentials["phone"] = mapOf("method" to "phone", "social" to null, "name" to phone)
                            accounts[it.id] = it
                        }
                }
            }
            else -> return x.send(401, mapOf("error" to "sign-in method ${credential["method"]} is not accepted here"))
        }
        val (access, refresh) = backend.issueTokens(account.id)
        body["push_token"]?.let { backend.pushTokens[account.id] = it.toString() }
        x.send(200, mapOf(
            "auth_tokens" to mapOf("access_token" to access, "refresh_token" to refresh),
            "account" to account.toJson()
        ))
    }

    /**
     * The claims of a Firebase ID token of the Firebase Auth stand-in (unsigned, `alg` none), or null
     * when it is not one or has expired.
     */
    @Suppress("UNCHECKED_CAST")
    private fun idTokenClaims(token: String?): Map<String, Any?>? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3 || parts[2].isNotEmpty()) return null
        return try {
            val decoder = Base64.getUrlDecoder()
            val header = json.fromJson(String(decoder.decode(parts[0]))) as Map<String, Any?>
            val claims = json.fromJson(String(decoder.decode(parts[1]))) as Map<String, Any?>
            val expiry = (claims["exp"] as? Number)?.toLong() ?: 0
            claims.takeIf {
                header["alg"] == "none" && it["iss"].toString().startsWith("firebase-auth-stand-in/") &&
                    it["sub"] != null && expiry > System.currentTimeMillis() / 1000
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun jwt(claims: Map<String, Any?>): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString(json.toJson(mapOf("alg" to "none", "typ" to "JWT")).toByteArray()) + "." +
            encoder.encodeToString(json.toJson(claims).toByteArray()) + "."
    }

    @Suppress("UNCHECKED_CAST")
    private fun HttpExchange.body(): Map<String, Any?> =
        json.fromJson(requestBody.reader().readText()) as? Map<String, Any?> ?: emptyMap()

    private fun HttpExchange.send(code: Int, body: Any?) {
        val bytes = json.toJson(body).toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private companion object {
        val E164 = Regex("\\+[1-9][0-9]{7,14}")
        /** The back end's method names -> Firebase's provider ids. */
        val PROVIDERS = mapOf("google" to "google.com", "facebook" to "facebook.com", "apple" to "apple.com", "phone" to "phone")
    }
}
