/*
 * Builds Retrofit services for the cloud file API and its file content transfers, both using the
 * same Moshi setup, a logging interceptor and a three-minute read timeout. Callers of the file
 * service can add their own interceptors, and these run before the logging interceptor. The moshi
 * and loggingInterceptor values are getters, so every service built gets its own new instances.
 */
package cloud.ellazo.network

import app.log.Logger

import by.pellarex.files.cloud.api.DateAdapter

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object CloudApiFactory {
/**
 * The content client carries only the logging interceptor, and no caller interceptors, because its
 * calls go to full URLs.
 */
fun createFileContentService(baseUrl: String): FileContentService =
    Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .client(OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .readTimeout(3, TimeUnit.MINUTES)
        .build()
    )
    .build()
    .create(FileContentService::class.java)

fun createCloudFileService(baseUrl: String, interceptors: List<Interceptor>): CloudFileService {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(createHttpClient(interceptors))
        .build()
        .create(CloudFileService::class.java)
}
}

fun createHttpClient(interceptors: List<Interceptor>): OkHttpClient {
    // OkHttp runs application interceptors in the order they were added, so the logging
    // interceptor sees each request after every caller interceptor has changed it.
    val builder = OkHttpClient.Builder()
        .apply { interceptors.forEach { addInterceptor(it) } }
        .addInterceptor(loggingInterceptor)
        .readTimeout(3, TimeUnit.MINUTES)

    return builder.build()
}

/**
 * Each read builds a new Moshi. DateAdapter is registered before the Kotlin reflection factory, so
 * it takes precedence for the types it handles.
 */
val moshi: Moshi
    get() = Moshi.Builder()
        .add(DateAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

val loggingInterceptor: Interceptor
    get() = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // The tag is set again before every message because Logger keeps it as a single shared
            // property that other code also sets.
            Logger.tag = "CloudApi"
            Logger.debug(message)
        }
    }).apply {
        // BASIC logs only the request and response lines, without headers or bodies.
        level = HttpLoggingInterceptor.Level.BASIC
    }
