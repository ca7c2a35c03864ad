package app.core.user

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.avatar.CurrentUser
import app.log.Logger
import by.pellarex.user2.UserPolicity
import by.pellarex.user2.api.TokenService
import by.pellarex.user2.api.request.TokenRequest
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authorises the REST calls of the signed-in user: adds "Authorization: Bearer <access token>"
 * (unless the call has one), renews the token pair through TokenService when the server answers
 * 401, and tells the app by local broadcast when the account is blocked (403) or deleted (410).
 */
class TokenManager(
    private val context: Context,
    private val tokenService: TokenService,
    private val currentUser: LiveData<CurrentUser>
) : Interceptor {

    private val logTag = "TokenManager"

    override fun intercept(chain: Interceptor.Chain): Response {
        val user = currentUser.value
        val accessToken = user?.accessToken
        val authorise = !accessToken.isNullOrBlank() && chain.request().header(AUTHORIZATION) == null
        val request = if (authorise) {
            chain.request().newBuilder().header(AUTHORIZATION, "Bearer $accessToken").build()
        } else {
            chain.request()
        }
        var response = chain.proceed(request)
        // 401: the access token expired; renew the pair once and repeat the call with the new one.
        // One renewal at a time: a call that waited while another renewed takes its new token.
        if (response.code == 401 && authorise && user != null) {
            val token = synchronized(this) {
                if (user.accessToken != accessToken) user.accessToken
                else runBlocking { refresh(user.accessToken, user.refreshToken) }
            }
            if (token != null) {
                response.close()
                response = chain.proceed(request.newBuilder().header(AUTHORIZATION, "Bearer $token").build())
            }
        }
        when (response.code) {
            UserPolicity.Forbidden.code -> notifyPolicity(UserPolicity.Forbidden)
            UserPolicity.Gone.code -> notifyPolicity(UserPolicity.Gone)
        }
        return response
    }

    /**
     * Renews the token pair, stores it in the current user and returns the new access token; null
     * when there is nothing to renew or the server refused.
     */
    suspend fun refresh(access: String, refresh: String): String? {
        if (access.isBlank() || refresh.isBlank()) return null
        return try {
            val tokens = tokenService.updateTokensAsync(TokenRequest(access, refresh))
            currentUser.value?.let { user ->
                user.accessToken = tokens.accessToken
                user.refreshToken = tokens.refreshToken
            }
            tokens.accessToken
        } catch (e: Exception) {
            Logger.tag(logTag).error(e, "token refresh failed")
            null
        }
    }

    private fun notifyPolicity(policity: UserPolicity) {
        val intent = Intent(UserPolicity.USER_POLICITY).putExtra(UserPolicity.USER_POLICITY_DATA, policity as android.os.Parcelable)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
