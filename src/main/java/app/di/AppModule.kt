package app.di

import androidx.lifecycle.LiveData
import app.avatar.CurrentUser
import app.core.user.TokenManager
import app.devices.DeviceRepository
import app.firmware.api.DeviceService2
import app.firmware.api.createDeviceApi
import app.rating.AppRatingManager
import app.rating.RatingManager
import app.review.db.ReviewDatabase
import app.ui.util.ClickThrottle
import by.pellarex.devices.db.DeviceDatabase
import by.pellarex.streamvision.StreamVisionApp
import by.pellarex.user2.api.LanguageInterceptor
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import media.trim.AnalyticsTracker
import media.trim.VideoTrimmer
import okhttp3.Interceptor
import okhttp3.Response

/**
 * App-wide bindings that need the application itself: the device catalogue, the rating manager,
 * the parent job of the file repositories and the header every REST client sends.
 */
@Module
class AppModule(private val app: StreamVisionApp) {

    @Provides
    fun getContext(): StreamVisionApp = app

    /**
     * One parent job for the file sources, repositories and load managers; a SupervisorJob, so
     * one failed child does not cancel the others.
     */
    @Provides
    @Singleton
    fun provideJob(): Job = SupervisorJob()

    @Provides
    @Singleton
    fun provideDeviceDatabase(): DeviceDatabase = DeviceDatabase.initDatabase(app)

    @Provides
    @Singleton
    fun provideDeviceRepository(
        database: DeviceDatabase,
        currentUser: LiveData<CurrentUser>,
        deviceService: DeviceService2
    ): DeviceRepository = DeviceRepository.getInstance(app, currentUser, database.deviceDao(), deviceService)

    /**
     * The device catalogue client: the same base_url as the other REST clients, signed by the
     * token manager and sent with the user's language.
     */
    @Provides
    @Singleton
    fun provideDeviceSource(tokenManager: TokenManager, languageInterceptor: LanguageInterceptor): DeviceService2 =
        createDeviceApi(baseUrl(app), listOf(clientInterceptor, tokenManager, languageInterceptor))

    @Provides
    @Singleton
    fun provideUsageDatabase(): RatingManager =
        AppRatingManager(ReviewDatabase.create(app).usageTracker(), ReviewManagerFactory.create(app))

    /**
     * Half a second between two accepted clicks.
     */
    @Provides
    @Singleton
    fun provideCacheTimeout(): ClickThrottle = ClickThrottle(500L)

    @Provides
    @Singleton
    fun provideClock(): AnalyticsTracker = VideoTrimmer()

    @get:JvmName("lazyClientInterceptor") private val clientInterceptor: ClientInterceptor by lazy { ClientHeaderInterceptor(app) }

    @Provides
    fun getClientInterceptor(): ClientInterceptor = clientInterceptor

    /**
     * An interceptor that every REST client of the app puts first in its chain.
     */
    interface ClientInterceptor : Interceptor

    /**
     * Tells the back end which client calls it: the platform and the app's version.
     */
    class ClientHeaderInterceptor(private val app: StreamVisionApp) : ClientInterceptor {

        private val appVersion: String by lazy {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
                .header("platform", "android")
                .header("app-version", appVersion)
                .build()
            return chain.proceed(request)
        }
    }
}
