package by.pellarex.user2.api

import by.pellarex.user2.api.request.LoginRequest
import by.pellarex.user2.api.request.SendSmsRequest
import by.pellarex.user2.api.response.CustomTokenResponse
import by.pellarex.user2.api.response.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Sign-in on the REST back end: the credential of a sign-in method is exchanged for the back end's
 * token pair and the account.
 */
internal interface LoginService {

    @POST("/auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    /**
     * Asks the back end to text a sign-in code to the phone.
     */
    @POST("/auth/sms")
    suspend fun sendSms(@Body request: SendSmsRequest): Response<Unit>

    /**
     * A Firebase custom token for the signed-in account.
     */
    @GET("/auth/custom-token")
    suspend fun getCustomToken(@Header("Authorization") bearer: String): CustomTokenResponse
}
