// Stand-in for the sign-in endpoints of the app's REST back end (there is no such server here), served by StandInBackend.
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import java.util.Base64
import java.util.UUID

/**
 * Stand-in for the sign-in part of the app's REST back end (`/auth/login`), served by
 * StandInBackend. Its accounts are the profile's (StandInProfile's one store, in memory). A login with a Firebase ID token (as the Firebase Auth stand-in makes
 * them: unsigned JWTs whose claims `sub`, `phone_number`, `name` and `firebase.identities` name the
 * user and its sign-in methods, one of which must be the method the credential names) finds the
 * account of that Firebase user or creates one, takes its phone and methods from the token, answers
 * the account as `/profile` serves it and issues the back end's token pair.
 */
class StandInAccounts(private val backend: StandInBackend) {

    /**
     * The accounts: the back end's one store, the profile's records (StandInProfile), so the account
     * a login finds is the one `/profile` serves, and one `DELETE /profile` forgets is gone here too.
     */
    val accounts get() = backend.profiles.accounts

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** Whether [path] is one of this family's. */
    fun serves(path: String) = path == "/auth/login"

    /** The account of a user the back end knows, or null when it forgot it (or never knew it). */
    fun account(user: String): StandInProfile.Account? = accounts[user]

    /** Forgets the account: it can no longer sign in as itself (a new login makes a new account). */
    fun forget(user: String) {
        accounts.remove(user)
    }

    fun route(x: HttpExchange, path: String) {
        when {
            path == "/auth/login" && x.requestMethod == "POST" -> login(x)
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
        /** The back end's method names -> Firebase's provider ids. */
        val PROVIDERS = mapOf("google" to "google.com", "facebook" to "facebook.com", "apple" to "apple.com", "phone" to "phone")
    }
}
