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
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authorises the REST calls of the signed-in user: adds "Authorization: Bearer <access token>",
 * renews the token pair through TokenService when the server answers 401, and tells the app by
 * local broadcast when the account is blocked (403) or deleted (410).
 */
class TokenManager(
    private val context: Context,
    private val tokenService: TokenService,
    private val currentUser: LiveData<CurrentUser>
) : Interceptor, Authenticator {

    private val logTag = "TokenManager"

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = currentUser.value?.accessToken
        val request = if (accessToken.isNullOrBlank() || chain.request().header(AUTHORIZATION) != null) {
            chain.request()
        } else {
            chain.request().newBuilder().header(AUTHORIZATION, "Bearer $accessToken").build()
        }
        val response = chain.proceed(request)
        when (response.code) {
            UserPolicity.Forbidden.code -> notifyPolicity(UserPolicity.Forbidden)
            UserPolicity.Gone.code -> notifyPolicity(UserPolicity.Gone)
        }
        return response
    }

    /**
     * Called by OkHttp on 401: one retry with a renewed access token, none when it can't be renewed.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val user = currentUser.value ?: return null
        val token = runBlocking { refresh(user.accessToken, user.refreshToken) } ?: return null
        return response.request.newBuilder().header(AUTHORIZATION, "Bearer $token").build()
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
