package by.pellarex.user2.api.request

import f.p.a.g_2

/**
 * Used as both the refresh request body and its response.
 */
data class TokenRequest(
    @g_2(name = "access_token") val accessToken: String,
    @g_2(name = "refresh_token") val refreshToken: String
)
