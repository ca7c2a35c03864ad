/*
 * Room database that keeps news rows, their media rows and paging keys in one store, reached
 * through newsDao.
 */
package by.pellarex.news.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.news.cache.Converters
import app.news.cache.NewsCache
import by.pellarex.news.db.data.MediaItem
import by.pellarex.news.db.data.NewsInfo
import by.pellarex.news.db.data.RemoteKey

@Database(entities = [NewsInfo::class, MediaItem::class, RemoteKey::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class NewsDatabase : RoomDatabase() {

    abstract val newsDao: NewsCache

    companion object {

        fun create(context: Context): NewsDatabase {
            // Opens the database file "news"; fallbackToDestructiveMigration makes a version
            // change drop and recreate the tables, so cached rows are lost rather than migrated.
            return Room.databaseBuilder(
                context,
                NewsDatabase::class.java, "news"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
