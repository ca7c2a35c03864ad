/*
 * Declares the Retrofit endpoints for cloud file metadata: paged listing, deletion, starting,
 * finishing and cancelling an upload, editing, and sharing or unsharing. Every path begins with a
 * slash, so it resolves against the host root and any path in the base URL is dropped. Calls
 * without a response model return the raw ResponseBody.
 */
package cloud.ellazo.network

import by.pellarex.files.cloud.api.request.EditFileRequest
import by.pellarex.files.cloud.api.request.FinishUploadRequest
import by.pellarex.files.cloud.api.request.StartUploadRequest
import by.pellarex.files.cloud.api.response.CloudFileResponse
import by.pellarex.files.cloud.api.response.ShareFileResponse
import by.pellarex.files.cloud.api.response.StartUploadResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CloudFileService {

    @GET("/files")
    fun listFiles(
        @Query("offset") page: Int,
        @Query("limit") limit: Int,
        @Query("device_serials[]") device: List<String>?,
        @Query("type") type: String?
    ): Call<List<CloudFileResponse>>

    @DELETE("/files/{id}")
    fun deleteFile(@Path("id") fileId: String): Call<ResponseBody>

    @POST("/files/uploads")
    fun startUpload(@Body requestData: StartUploadRequest): Call<StartUploadResponse>

    @POST("/files")
    fun finishUpload(@Body finishUploadRequest: FinishUploadRequest): Call<CloudFileResponse>

    @DELETE("/files/uploads/{id}")
    fun cancelUpload(@Path("id") fileId: String): Call<ResponseBody>

    @PATCH("/files/{id}")
    fun editFile(@Path("id") fileId: String, @Body editFileRequest: EditFileRequest): Call<CloudFileResponse>

    @DELETE("/files/{id}/share")
    fun unshareFile(@Path("id") fileId: String): Call<ResponseBody>

    @POST("/files/{id}/share")
    fun shareFile(@Path("id") fileId: String): Call<ShareFileResponse>
}
