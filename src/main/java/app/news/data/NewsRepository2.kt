/*
 * Serves news to the UI. The list is paged from the local NewsDao, while NewsRemoteMediator fills
 * the NewsCache from NewsApi. A detail fetch saves the API result to the cache before emitting it.
 * observeNews falls back to that fetch only when the cache stream finishes empty and the row is
 * absent, and its wrapper drops news with no body. Cache clearing runs on the repository's own IO
 * scope.
 */
package app.news.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.news.api.NewsApi
import app.news.cache.NewsCache
import app.news.cache.NewsDao
import app.news.paging.NewsRemoteMediator
import by.pellarex.news.db.data.News
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEmpty

@ExperimentalPagingApi
class NewsRepository2(
    private val newsDao: NewsCache,
    private val newsPagingDao: NewsDao,
    private val newsApi: NewsApi
) : CoroutineScope, NewsRepository {

    /**
     * The context is built lazily on first use. SupervisorJob keeps one failed launch, such as a
     * failing clearAll, from cancelling the others.
     */
    override val coroutineContext: CoroutineContext by lazy { Dispatchers.IO + SupervisorJob() }

    /**
     * With pageSize 20 and prefetchDistance 5, the next page is requested once the UI comes within
     * 5 items of the loaded end. Disabled placeholders mean unloaded items are not counted.
     */
    override fun getNewsPager(): Flow<PagingData<News>> =
        Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 5,
                enablePlaceholders = false
            ),
            remoteMediator = NewsRemoteMediator(newsDao, newsApi)
        ) {
            // Pager calls this lambda for each new PagingSource, including after every
            // invalidation, so it must return a fresh factory result each time.
            newsPagingDao.newsPagingFactory()
        }.flow

    override fun clearCache() {
        launch {
            // Only clears the cache, asynchronously; clearCache returns before the clear finishes.
            newsDao.clearAll()
        }
    }

    /**
     * The flow is cold, so each collection makes a new network request. A null result from
     * saveDetailedNews becomes an exception naming the news id.
     */
    override fun fetchNews(newsId: String): Flow<News> = flow {
        val apiNews = try {
            newsApi.getNewsDetail(newsId)
        } catch (t: Throwable) {
            t.printStackTrace()
            throw t
        }
        val cached = newsDao.saveDetailedNews(
            apiNews
        ) ?: throw Exception("News $newsId loading error")
        emit(cached)
    }

    override fun observeNews(newsId: String): Flow<News> =
        newsDao.observeNews(newsId)
            .onEmpty {
                // onEmpty runs only if the cache stream completes without any value. This extra
                // lookup prevents a network fetch when the row exists but was not emitted.
                if (newsDao.getNewsById(newsId) == null){
                    emitAll(fetchNews(newsId))
                }
            }.run { NewsFlowWrapper(this) }

    // Passes on only news that have a body
    private class NewsFlowWrapper(private val upstream: Flow<News?>) : Flow<News> {
        override suspend fun collect(collector: FlowCollector<News>) {
            upstream.collect(NewsFlowCollector(collector))
        }
        private class NewsFlowCollector(private val downstream: FlowCollector<News>) : FlowCollector<News?> {
            override suspend fun emit(value: News?) {
                // News with a null body, and a missing row, are dropped rather than emitted.
                value?.info?.body?.let {
                    downstream.emit(value)
                }
            }
        }
    }

}
