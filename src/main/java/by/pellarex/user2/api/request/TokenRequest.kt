/*
 * Access and refresh tokens, used as both the refresh request body and its response.
 */
package by.pellarex.user2.api.request

import com.squareup.moshi.Json

data class TokenRequest(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String
)
