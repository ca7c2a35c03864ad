/*
 * Declares the device backend endpoints, which Retrofit implements as a proxy inside
 * createDeviceApi. Every method is suspend and returns Response, so an HTTP error status comes
 * back as a value the caller must check, while network failures still throw. Request and response
 * bodies go through the Moshi converter, except for the multipart stats upload and the raw
 * ResponseBody results. The streamed download is not buffered in memory, so the caller must read
 * and close its body.
 */
package app.firmware.api

import by.pellarex.devices.api.request.DeleteRequest
import by.pellarex.devices.api.request.SyncRequest
import by.pellarex.devices.api.response.CatalogResponse
import by.pellarex.devices.api.response.DeviceResponse
import by.pellarex.devices.api.response.FirmwareResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DeviceService2 {

    /**
     * With the default, the request still carries custom=false.
     */
    @GET("/devices")
    suspend fun getDevices(@Query("custom") custom: Boolean = false): Response<Collection<DeviceResponse>>

    /**
     * The body is decoded by the Moshi converter, so the server must send a JSON string value
     * here.
     */
    @GET("/devices/image")
    suspend fun getDeviceImage(): Response<String>

    @GET("/devices/catalog")
    suspend fun getCatalog(): Response<Collection<CatalogResponse>>

    @POST("/devices/connected")
    suspend fun syncDevices(@Body body: Collection<SyncRequest>): Response<ResponseBody>

    /**
     * The generic HTTP annotation is used because Retrofit's DELETE annotation does not allow a
     * request body.
     */
    @HTTP(method = "DELETE", path = "/devices/connected", hasBody = true)
    suspend fun deleteConnectedDevices(@Body body: Collection<DeleteRequest>): Response<ResponseBody>

    /**
     * All four query parameters are non-null, so every call sends all of them.
     */
    @GET("/devices/firmware")
    suspend fun getFirmware(
        @Query("device_serial") deviceSerial: String,
        @Query("device_sku") sku: String,
        @Query("device_hardware_ver") hard: String,
        @Query("device_software_ver") soft: String
    ) : Response<FirmwareResponse>

    /**
     * Each element of the collection becomes its own part, carrying the headers and name it was
     * built with.
     */
    @Multipart
    @POST("/devices/stats")
    suspend fun sendStats(@Part body: Collection<MultipartBody.Part>): Response<ResponseBody>

    // Downloads the file, or the part of it given by the Range header value
    @Streaming
    @GET
    @Headers("Accept-Ranges: bytes")
    suspend fun downloadFile(
        @Url fileUrl: String,
        @Header("Range") part: String,
    ): Response<ResponseBody>

}
