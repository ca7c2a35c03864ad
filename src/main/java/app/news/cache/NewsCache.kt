/*
 * Room DAO that caches news rows, their media items and the paging remote key. saveNews writes a
 * fetched page and wipes the cache first when the page is the first one. saveDetailedNews merges a
 * detail response with any cached row, so fields known only from the list survive. Both choose,
 * per item, between inserting an absent row and updating a present one. The @Transaction methods
 * run the plain helpers inside one database transaction, so a page or detail write lands
 * completely or not at all.
 */
package app.news.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import by.pellarex.news.api.data.DetailedApiNews
import by.pellarex.news.db.data.MediaItem
import by.pellarex.news.db.data.News
import by.pellarex.news.db.data.NewsInfo
import by.pellarex.news.db.data.RemoteKey
import kotlinx.coroutines.flow.Flow

@Dao
abstract class NewsCache {
    // news info
    @Query("SELECT * FROM news WHERE id=:id LIMIT 1")
    abstract suspend fun getNewsById(id: String): News?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertInfo(info: NewsInfo)
    @Update
    abstract suspend fun updateInfo(info: NewsInfo)
    @Query("DELETE FROM news")
    abstract suspend fun deleteAllInfos()

    // media items
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMediaItems(items: List<MediaItem>)

    @Query("DELETE FROM media_items WHERE newsId=:newsId")
    abstract suspend fun deleteMediaItems(newsId: String)

    // news
    @Transaction
    @Query("DELETE FROM news")
    abstract suspend fun deleteAllNews()

    // news details
    @Transaction
    @Query("SELECT * FROM news WHERE id=:id LIMIT 1")
    abstract fun observeNews(id: String): Flow<News?>

    // remote keys
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRemoteKey(remoteKey: RemoteKey)

    /**
     * Only rows whose type is 'news' are read, and the result is null when there are none.
     */
    @Query("SELECT * FROM remote_key where type = 'news' LIMIT 1")
    abstract suspend fun getRemoteKey(): RemoteKey?

    @Query("DELETE FROM remote_key where type = 'news'")
    abstract suspend fun deleteAllRemoteKeys()

    // transactions
    suspend fun insertNewsList(list: List<News>) = list.forEach {
        insertInfo(it.info)
        insertMediaItems(it.mediaItems)
    }

    suspend fun updateNewsList(list: List<News>) = list.forEach {
        updateInfo(it.info)
        // Removing the item's old media rows first makes the new list replace them instead of
        // adding to them.
        deleteMediaItems(it.info.id)
        insertMediaItems(it.mediaItems)
    }

    @Transaction
    open suspend fun saveNews(list: List<News>, isFirstPage: Boolean) {
        // A first-page load discards all cached news, so stale items from an earlier feed do not
        // remain.
        if (isFirstPage) {
            clearAll()
        }
        list.forEach {
            // The lookup sends new ids to insert and cached ids to update.
            if (getNewsById(it.info.id) == null) {
                insertNewsList(listOf(it))
            } else {
                updateNewsList(listOf(it))
            }
        }
    }

    suspend fun clearAll() {
        deleteAllNews()
        deleteAllInfos()
    }

    @Transaction
    open suspend fun saveDetailedNews(news: DetailedApiNews): News? {
        // Example: with no cached row, previewBody becomes the detail body, priority becomes 0 and
        // previewUrl becomes null. With a cached row, those three keep their cached values.
        val existed = getNewsById(news.id)
        val merged = News(
            info = NewsInfo(
                id = news.id,
                title = news.title,
                createdAt = news.createdAt,
                previewBody = existed?.info?.previewBody ?: news.body,
                body = news.body,
                priority = existed?.info?.priority ?: 0,
                previewUrl = existed?.info?.previewUrl
            ),
            mediaItems = news.mediaItems.map {
                MediaItem(
                    newsId = news.id,
                    previewUrl = it.previewUrl,
                    sourceUrl = it.sourceUrl,
                    sourceType = it.sourceType,
                    sortOrder = it.sortOrder ?: 0,
                    isPreview = it.isPreview
                )
            }
        )
        if (existed == null) {
            insertNewsList(listOf(merged))
        } else {
            updateNewsList(listOf(merged))
        }
        // Reads the row back after the write, so the caller gets what the database now holds.
        return getNewsById(news.id)
    }

    @Transaction
    open suspend fun replaceRemoteKey(remoteKey: RemoteKey) {
        // Deleting first removes every existing 'news' key before the new key is inserted, within
        // one transaction.
        deleteAllRemoteKeys()
        insertRemoteKey(remoteKey)
    }
}
