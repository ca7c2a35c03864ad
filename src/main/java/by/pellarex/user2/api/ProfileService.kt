package by.pellarex.user2.api

import by.pellarex.user2.api.request.UpdateProfileRequest
import by.pellarex.user2.api.response.ApiProfile
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * The signed-in account's profile. Every call carries "Authorization: Bearer <access token>" and
 * answers with the profile as it is after the call.
 */
internal interface ProfileService {

    @GET("/profile")
    fun getProfile(@Header("Authorization") bearer: String): Call<ApiProfile>

    @PATCH("/profile")
    fun patchProfile(
        @Header("Authorization") bearer: String,
        @Body request: UpdateProfileRequest
    ): Call<ApiProfile>

    /**
     * The body is the image file itself.
     */
    @POST("/profile/avatar")
    fun postProfileAvatar(
        @Header("Authorization") bearer: String,
        @Body image: RequestBody
    ): Call<ApiProfile>

    @DELETE("/profile/avatar")
    fun deleteProfileAvatar(@Header("Authorization") bearer: String): Call<ApiProfile>

    /**
     * Deletes the account on the server.
     */
    @DELETE("/profile")
    suspend fun deleteProfile(@Header("Authorization") bearer: String): retrofit2.Response<Unit>
}
