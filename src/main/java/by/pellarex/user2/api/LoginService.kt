package by.pellarex.user2.api

import by.pellarex.user2.api.request.LoginRequest
import by.pellarex.user2.api.response.LoginResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in on the REST back end: the credential of a sign-in method is exchanged for the back end's
 * token pair and the account.
 */
internal interface LoginService {

    @POST("/auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse
}
