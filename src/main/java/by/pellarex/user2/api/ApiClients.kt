package by.pellarex.user2.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A client with the given interceptors, in list order.
 */
fun provideOkHttp(interceptors: List<Interceptor>): OkHttpClient =
    OkHttpClient.Builder()
        .apply { interceptors.forEach { addInterceptor(it) } }
        .build()

/**
 * Moshi for the account API: ApiCredentials through AuthCredentialsAdapter, Kotlin classes by
 * reflection.
 */
internal val userApiMoshi: Moshi
    get() = Moshi.Builder()
        .add(AuthCredentialsAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

internal fun userApiRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(userApiMoshi))
        .client(client)
        .build()

fun provideGeo(interceptors: List<Interceptor>, baseUrl: String): GeoService =
    userApiRetrofit(baseUrl, provideOkHttp(interceptors)).create(GeoService::class.java)

fun providePushTokenService(baseUrl: String, okHttpClient: OkHttpClient): PushTokenService =
    userApiRetrofit(baseUrl, okHttpClient).create(PushTokenService::class.java)

fun provideTokenService(baseUrl: String, interceptors: List<Interceptor>): TokenService =
    userApiRetrofit(baseUrl, provideOkHttp(interceptors)).create(TokenService::class.java)

internal fun provideProfileService(baseUrl: String, interceptors: List<Interceptor>): ProfileService =
    userApiRetrofit(baseUrl, provideOkHttp(interceptors)).create(ProfileService::class.java)

internal fun provideLoginService(baseUrl: String, interceptors: List<Interceptor>): LoginService =
    userApiRetrofit(baseUrl, provideOkHttp(interceptors)).create(LoginService::class.java)
