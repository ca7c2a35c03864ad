/*
 * Push token payload. Platform is "android" unless a caller overrides it.
 */
package by.pellarex.user2.api.request

import com.squareup.moshi.Json

data class PushTokenRequest(
	@Json(name = "push_token") val pushToken: String,
	@Json(name = "platform") val platform: String = "android"
)
