package by.pellarex.news.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.news.cache.NewsCache

abstract class NewsDatabase : RoomDatabase() {

    abstract val newsDao: NewsCache

    companion object {

        /**
         * A schema change without a migration drops and recreates the "news" database, discarding
         * cached rows.
         */
        fun create(context: Context): NewsDatabase {
            return Room.databaseBuilder(
                context,
                NewsDatabase::class.java, "news"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
