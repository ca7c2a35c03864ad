package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the sign-in part of the app's REST back end (`/auth/login`, `/auth/sms`,
 * `/auth/custom-token`), served by StandInBackend. Its accounts are the profile's (StandInProfile's
 * one store, in memory). A login with a Firebase ID token (as the Firebase Auth stand-in makes
 * them: unsigned JWTs whose claims `sub`, `phone_number`, `name` and `firebase.identities` name the
 * user and its sign-in methods, one of which must be the method the credential names) finds the
 * account of that Firebase user or creates one, takes its phone and methods from the token, answers
 * the account as `/profile` serves it and issues the back end's token pair.
 * A login with a phone number takes the code `/auth/sms` made up for it (there is no SMS here).
 */
class StandInAccounts(private val backend: StandInBackend) {

    /**
     * The accounts: the back end's one store, the profile's records (StandInProfile), so the account
     * a login finds is the one `/profile` serves, and one `DELETE /profile` forgets is gone here too.
     */
    val accounts get() = backend.profiles.accounts
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** Whether [path] is one of this family's. */
    fun serves(path: String) = path == "/auth/login" || path == "/auth/sms" || path == "/auth/custom-token"

    /** The account of a user the back end knows, or null when it forgot it (or never knew it). */
    fun account(user: String): StandInProfile.Account? = accounts[user]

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
                val social = credential["social"]?.toString()
                val identities = (firebase["identities"] as? Map<String, Any?>).orEmpty()
                if (PROVIDERS[social] !in identities) return x.send(401, mapOf("error" to "the token's user has no $social sign-in"))
                val uid = claims["sub"].toString()
                val account = synchronized(accounts) {
                    accounts.values.firstOrNull { it.firebaseUid == uid }
                        ?: backend.profiles.account(UUID.randomUUID().toString()).also { it.name = claims["name"]?.toString() }
                }
                // The phone and the methods the Firebase user has now, as its token names them.
                backend.profiles.signIn(account.id, credential["token"].toString())
                account
            }
            "phone" -> {
                val phone = credential["phone"]?.toString().orEmpty()
                val code = smsCodes[phone]
                if (code == null || code != credential["code"]?.toString()) return x.send(401, mapOf("error" to "wrong code"))
                smsCodes.remove(phone)
                synchronized(accounts) {
                    accounts.values.firstOrNull { it.phone == phone }
                        ?: backend.profiles.account(UUID.randomUUID().toString()).also {
                            it.phone = phone
                            it.methods = listOf(mapOf("method" to "phone", "social" to null, "name" to phone))
                        }
                }
            }
            else -> return x.send(401, mapOf("error" to "sign-in method ${credential["method"]} is not accepted here"))
        }
        val (access, refresh) = backend.issueTokens(account.id)
        body["push_token"]?.let { backend.pushTokens[account.id] = it.toString() }
        x.send(200, mapOf(
            "auth_tokens" to mapOf("access_token" to access, "refresh_token" to refresh),
            "account" to backend.profiles.toJson(account)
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
