package by.pellarex.user2.api

import android.content.Context
import app.core.user.AuthManager
import app.core.user.TokenManager
import okhttp3.Interceptor

/**
 * The TokenManager of the signed-in user; its own token calls go through clientManager only, so
 * a renewal never runs through the TokenManager itself.
 */
fun provideAuthenticator(
    context: Context,
    clientManager: Interceptor,
    baseUrl: String,
    authManager: AuthManager
): TokenManager = TokenManager(
    context,
    provideTokenService(baseUrl, listOf(clientManager)),
    authManager.currentUser
)
