/*
 * Dagger module that wires the account, geo and push layer to one back end. AuthManager is built
 * from the context, the client and language interceptors and the two geo DAOs. Its userStatus and
 * currentUser LiveData are exposed as bindings of their own, and currentUser also feeds the
 * QuotaInterceptor. TokenManager needs an AuthManager, and LocationSearch needs a TokenManager.
 * Because the providers are unscoped, asking for a LocationSearch builds a fresh TokenManager and,
 * through it, a fresh AuthManager.
 */
package app.di

import android.content.Context
import androidx.lifecycle.LiveData
import app.ui.util.QuotaInterceptor
import app.core.user.AuthManager
import app.core.user.LocationSearch
import app.core.user.LocationSearchImpl
import app.core.user.PushTokenController
import app.core.user.PushTokenUpdater
import app.core.user.TokenManager
import app.avatar.CurrentUser
import by.pellarex.user2.api.LanguageInterceptor
import by.pellarex.user2.api.provideAuthenticator
import by.pellarex.user2.api.provideGeo
import by.pellarex.user2.api.provideOkHttp
import by.pellarex.user2.db.CityDao
import by.pellarex.user2.db.CountryDao
import by.pellarex.user2.db.GeoDatabase
import dagger.Module
import dagger.Provides

@Module
class AppModule2 {

    /**
     * Unscoped, so every injection builds a new AuthManager. The same base URL setting (baseUrl) also feeds
     * the token and geo clients, so all three talk to one server.
     */
    @Provides
    fun provideAuthManager(
        context: Context,
        clientManager: AppModule.ClientInterceptor,
        langInterceptor: LanguageInterceptor,
        countryDao: CountryDao,
        cityDao: CityDao
    ): AuthManager = AuthManager.create(
        context,
        baseUrl(context),
        listOf(clientManager, langInterceptor),
        countryDao,
        cityDao,
        context.packageName,
        ""
    )

    /**
     * The binding's type is inferred from userStatus, so Dagger keys it by whatever type that
     * property declares.
     */
    @Provides
    fun provideAuthStateLiveData(manager: AuthManager) = manager.userStatus

    /**
     * Each provision calls initDatabase again. Whether that gives back one shared database is up
     * to GeoDatabase.
     */
    @Provides
    fun provideCityDao(context: Context) = GeoDatabase.initDatabase(context).geoCityDao()

    @Provides
    fun provideCountryDao(context: Context) = GeoDatabase.initDatabase(context).geoCountryDao()

    @Provides
    fun provideGeoRepository(
        context: Context,
        countryDao: CountryDao,
        cityDao: CityDao,
        langInterceptor: LanguageInterceptor,
        clientManager: AppModule.ClientInterceptor,
        tokenManager: TokenManager
    ) : LocationSearch {

        // The geo client carries the token manager as an interceptor, unlike AuthManager's client,
        // which gets only the client and language interceptors, in the opposite order.
        val geoService = provideGeo(listOf(
            langInterceptor,
            clientManager,
            tokenManager
        ), baseUrl(context))
        return LocationSearchImpl(countryDao, cityDao, geoService)
    }

    /**
     * Each injection gets a new interceptor built from the app's process name and the literal key
     * "locale".
     */
    @Provides
    fun provideLanguageInterceptor(context: Context): LanguageInterceptor = LanguageInterceptor(context, context.applicationInfo.processName, "locale")

    /**
     * The push token goes to the same back end (baseUrl) with the client and language headers;
     * PushTokenController adds the user's access token itself.
     */
    @Provides
    fun providePushTokenUpdater(
        context: Context,
        clientManager: AppModule.ClientInterceptor,
        langInterceptor: LanguageInterceptor
    ): PushTokenUpdater = PushTokenController(baseUrl(context), provideOkHttp(listOf(clientManager, langInterceptor)))

    /**
     * The AuthManager passed in is a fresh one, because its provider has no scope.
     */
    @Provides
    fun provideTokenManager(context: Context,
                            clientManager: AppModule.ClientInterceptor,
                            authmanager: AuthManager) : TokenManager = provideAuthenticator(context, clientManager, baseUrl(context), authmanager)

    @Provides
    fun provideUserLiveData(manager: AuthManager) = manager.currentUser
    /**
     * Dagger matches this parameter by exact type: provideUserLiveData yields LiveData<CurrentUser>.
     */
    @Provides
    fun provideUserWrapper(user: LiveData<CurrentUser>) = QuotaInterceptor(user)
}
