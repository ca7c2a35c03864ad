package app.di

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import app.firmware.api.createHttpClient
import app.firmware.api.createMoshi
import app.news.api.NewsApi
import app.news.cache.NewsDao
import app.news.data.NewsRepository
import app.news.data.NewsRepository2
import app.ui.util.QuotaInterceptor
import by.pellarex.news.db.NewsDatabase
import by.pellarex.user2.api.LanguageInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The news feed: its cache database, its REST client and the repository over both.
 */
@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideNewsDatabase(context: Context): NewsDatabase = NewsDatabase.create(context)

    /**
     * Same base_url and interceptor order as the cloud client: client header, language, quota.
     */
    @Provides
    @Singleton
    fun provideNewsApi(
        context: Context,
        clientInterceptor: AppModule.ClientInterceptor,
        languageInterceptor: LanguageInterceptor,
        quotaInterceptor: QuotaInterceptor
    ): NewsApi = Retrofit.Builder()
        .baseUrl(baseUrl(context))
        .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
        .client(createHttpClient(listOf(clientInterceptor, languageInterceptor, quotaInterceptor)))
        .build()
        .create(NewsApi::class.java)

    @OptIn(ExperimentalPagingApi::class)
    @Provides
    fun provideNewsRepository(database: NewsDatabase, newsApi: NewsApi): NewsRepository =
        NewsRepository2(database.newsDao, NewsDao(database), newsApi)
}
