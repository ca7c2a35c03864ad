/*
 * Declares two ways to refresh the token pair: one suspends, the other returns a Call.
 */
package by.pellarex.user2.api

import by.pellarex.user2.api.request.TokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {

	@POST("/auth/refresh-token")
	suspend fun updateTokensAsync(@Body tokenPair: TokenRequest): TokenRequest

	/**
	 * Returns a Call, so callers outside coroutines can execute or enqueue it.
	 */
	@POST("/auth/refresh-token")
	fun updateTokens(@Body tokenPair: TokenRequest): Call<TokenRequest>
}
