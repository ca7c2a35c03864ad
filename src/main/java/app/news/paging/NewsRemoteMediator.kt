/*
 * Fetches news pages from the network API and writes them into the local news cache for Paging,
 * tracking which page to fetch next with a stored remote key. load picks a page number from the
 * load type and that key, then requests pageSize items at offset page * pageSize. It stores the
 * new key before saving the converted news list. toNewsList turns API items into News entries with
 * their media items. Any exception is returned as a MediatorResult.Error.
 */
package app.news.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import app.log.Logger
import app.news.api.NewsApi
import app.news.cache.NewsCache
import by.pellarex.news.api.data.ApiNews
import by.pellarex.news.db.data.MediaItem
import by.pellarex.news.db.data.News
import by.pellarex.news.db.data.NewsInfo
import by.pellarex.news.db.data.RemoteKey

@ExperimentalPagingApi
class NewsRemoteMediator(val newsDao: NewsCache, val newsApi: NewsApi) : RemoteMediator<Int, News>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, News>): MediatorResult {
        try {
            Logger.tag("Paging: load")
            Logger.debug("state: pages=${state.pages.size}; anchor=${state.anchorPosition}")

            // REFRESH starts at page 0 and PREPEND ends at once, so only forward paging happens.
            // APPEND stops when the stored key has no next page; with no stored key, the elvis
            // operator falls back to page 0.
            val page = when (loadType) {
                LoadType.REFRESH -> 0

                LoadType.PREPEND -> return MediatorResult.Success(true)

                LoadType.APPEND -> {
                    val remoteKey = newsDao.getRemoteKey()
                    if (remoteKey != null && remoteKey.nextPage == null) return MediatorResult.Success(true)
                    remoteKey?.nextPage
                }
            } ?: 0

            val response = newsApi.getNewsList(
                offset = page * state.config.pageSize,
                limit = state.config.pageSize)

            // A page shorter than pageSize is taken as the last one, so the key is replaced by one
            // with a null next page, which ends later APPENDs.
            val endOfPagination = if (response.body()!!.size < state.config.pageSize) {
                newsDao.replaceRemoteKey(RemoteKey(null))
                true
            } else {
                // The next page is derived from the offset the request was sent with
                val offset = response.raw().request.url
                    .queryParameter("offset")
                    ?.toIntOrNull() ?: 0

                // With pageSize 20 and offset 40, this is page 2, so next page is 3; a missing or
                // unparsable offset gives next page 1.
                val nextPage = (offset / state.config.pageSize) + 1
                newsDao.replaceRemoteKey(RemoteKey(nextPage))
                false
            }

            newsDao.saveNews(
                list = response.body()!!.toNewsList(),
                isFirstPage = loadType == LoadType.REFRESH
            )

            return MediatorResult.Success(endOfPagination)

        } catch (e: Exception) {
            e.printStackTrace()
            return MediatorResult.Error(e)
        }
    }

    fun Collection<ApiNews>.toNewsList(): List<News> {
        return this.map { apiNews ->
            val newsInfo = NewsInfo(
                id = apiNews.id,
                title = apiNews.title,
                createdAt = apiNews.createdAt,
                previewBody = apiNews.previewBody,
                body = null,
                priority = apiNews.priority,
                previewUrl = apiNews.previewUrl,
            )

            // Media items are linked by news id and a missing sortOrder becomes 0; body stays
            // null, as only previewBody is copied.
            val items = apiNews.mediaItems.map { apiItem ->
                MediaItem(
                    newsId = apiNews.id,
                    previewUrl = apiItem.previewUrl,
                    sourceUrl = apiItem.sourceUrl,
                    sourceType = apiItem.sourceType,
                    sortOrder = apiItem.sortOrder ?: 0,
                    isPreview = apiItem.isPreview
                )
            }
            News(newsInfo, items)
        }
    }

}
