package by.pellarex.user2.api

import by.pellarex.user2.api.request.TokenRequest
import p.Call
import p.a0.Body
import p.a0.o_2

/**
 * Suspending and Call-based variants of the same refresh-token endpoint.
 */
interface TokenService {

	@o_2("/auth/refresh-token")
	suspend fun updateTokensAsync(@Body tokenPair: TokenRequest): TokenRequest

	@o_2("/auth/refresh-token")
	fun updateTokens(@Body tokenPair: TokenRequest): Call<TokenRequest>
}
