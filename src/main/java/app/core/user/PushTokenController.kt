/*
 * Registers a device push token with the backend through a service that is built lazily from the
 * base URL and HTTP client. A blank or missing user token selects the anonymous endpoint.
 * Otherwise the token is sent as a bearer header. Failures are printed and swallowed, so callers
 * never see an exception.
 */
package app.core.user

import by.pellarex.user2.api.PushTokenService
import by.pellarex.user2.api.providePushTokenService
import by.pellarex.user2.api.request.PushTokenRequest
import app.log.Logger
import okhttp3.OkHttpClient

class PushTokenController(private val baseUrl: String, private val okHttpClient: OkHttpClient) : PushTokenUpdater {
    
    private val pushTokenService: PushTokenService by lazy {
        providePushTokenService(this.baseUrl, this.okHttpClient)
    }
    
    override suspend fun updatePushToken(token: String, userToken: String?) {
        val request = PushTokenRequest(token)

        try {
            // Without a user token the anonymous endpoint is used
            val response = if (userToken.isNullOrBlank()) {
                pushTokenService.updatePushToken(request)
            } else {
                pushTokenService.updateUserPushToken(bearerToken(userToken), request)
            }
    
            val logger = Logger.instance
            logger.withTag("PushTokenController")
            logger.i("Push token updated: ${response.raw()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * For example, "abc" becomes "Bearer abc", while "Bearer abc" passes unchanged; the prefix
     * check is case-sensitive.
     */
    private fun bearerToken(token: String) = when {
        token.startsWith("Bearer") -> token
        else -> "Bearer $token"
    }
}
