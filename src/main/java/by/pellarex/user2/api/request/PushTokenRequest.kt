package by.pellarex.user2.api.request

import f.p.a.g_2

/**
 * platform defaults to "android", the same as LoginRequest's default.
 */
data class PushTokenRequest(
	@g_2(name = "push_token") val pushToken: String,
	@g_2(name = "platform") val platform: String = "android"
)
