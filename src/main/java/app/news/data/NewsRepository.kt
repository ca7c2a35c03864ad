package app.news.data

import androidx.paging.PagingData
import by.pellarex.news.db.data.News
import kotlinx.coroutines.flow.Flow

/**
 * The news feed (paged, cached) and single news items; NewsRepository2 is the implementation.
 */
interface NewsRepository {

    fun getNewsPager(): Flow<PagingData<News>>

    /**
     * Drops the cached news, e.g. after the app language changed.
     */
    fun clearCache()

    /**
     * Loads the item from the server and stores it.
     */
    fun fetchNews(newsId: String): Flow<News>

    /**
     * The cached item with its body, loaded from the server when it is not cached.
     */
    fun observeNews(newsId: String): Flow<News>
}
