/*
 * Builds the Retrofit client for DeviceService2. createDeviceApi combines a Moshi converter from
 * createMoshi with an OkHttp client from createHttpClient. That client runs the caller's
 * interceptors first, then a BASIC logging interceptor that writes to Logger under the "DeviceApi"
 * tag.
 */
package app.firmware.api

import app.log.Logger
import by.pellarex.files.cloud.api.DateAdapter
import by.pellarex.devices.api.DeviceTypeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

fun createDeviceApi(baseUrl: String, interceptors: List<Interceptor>): DeviceService2 {
    return Retrofit.Builder().apply {
        baseUrl(baseUrl)
        addConverterFactory(MoshiConverterFactory.create(createMoshi()))
        client(createHttpClient(interceptors))
    }.build().create(DeviceService2::class.java)
}

/**
 * BASIC level logs only the request and response lines of every request, without headers or bodies.
 */
fun createLoggingInterceptor() =
    HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // The tag is set again before every line, so each logged message carries "DeviceApi".
            Logger.tag("DeviceApi")
            Logger.log(message)
        }
    }).apply { level = HttpLoggingInterceptor.Level.BASIC }

/**
 * Moshi tries its adapters in the order they were added, so the date and device-type adapters take
 * precedence over the reflective Kotlin factory, which handles everything else.
 */
fun createMoshi() = Moshi.Builder().apply {
    add(DateAdapter())
    add(DeviceTypeAdapter())
    add(KotlinJsonAdapterFactory())
}.build()

fun createHttpClient(interceptors: List<Interceptor>) = OkHttpClient.Builder().apply {
    interceptors.forEach { interceptor ->
        addInterceptor(interceptor)
    }
    // Added last so that it sees the requests as changed by the given interceptors
    addInterceptor(createLoggingInterceptor())
    // Only the read timeout is raised; connect and write timeouts keep OkHttp's defaults.
    readTimeout(3, TimeUnit.MINUTES)
}.build()
