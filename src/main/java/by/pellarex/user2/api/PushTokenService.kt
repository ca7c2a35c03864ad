package by.pellarex.user2.api

import by.pellarex.user2.api.request.PushTokenRequest
import p.Response
import p.a0.Body
import p.a0.Header
import p.a0.o_2

interface PushTokenService {

	/**
	 * Same path as updateUserPushToken, but this variant adds no Authorization header itself.
	 */
	@o_2("/auth/push-token")
	suspend fun updatePushToken(@Body body: PushTokenRequest): Response<Unit>

	@o_2("/auth/push-token")
	suspend fun updateUserPushToken(
		@Header("Authorization") accessToken: String,
		@Body body: PushTokenRequest
	): Response<Unit>
}
