/*
 * Transfers raw file content to full URLs given on each call, which replace the base URL. Uploads
 * use PUT with a caller-computed Content-MD5 header.
 */
package cloud.ellazo.network

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileContentService {

    @PUT
    fun uploadFileContent(
        @Url url: String,
        @Header("Content-MD5") md5: String,
        @Body file: RequestBody
    ): Call<ResponseBody>

    @GET
    @Streaming
    @Headers("Accept-Ranges: bytes")
    fun downloadRange(
        @Url fileUrl: String,
        @Header("Range") part:String
    ): Call<ResponseBody>
}
