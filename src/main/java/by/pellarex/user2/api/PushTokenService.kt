/*
 * Declares two Retrofit POST calls to the same push-token endpoint. Each returns a bare Response,
 * so callers read the status code themselves.
 */
package by.pellarex.user2.api

import by.pellarex.user2.api.request.PushTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PushTokenService {

	@POST("/auth/push-token")
	suspend fun updatePushToken(@Body body: PushTokenRequest): Response<Unit>

	/**
	 * Sends the access token as an explicit Authorization header. The call above sends only the
	 * body.
	 */
	@POST("/auth/push-token")
	suspend fun updateUserPushToken(
		@Header("Authorization") accessToken: String,
		@Body body: PushTokenRequest
	): Response<Unit>
}
