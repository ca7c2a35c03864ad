package app.review.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The rating records of the in-app review (see app.rating).
 */
@Database(
    entities = [CompletedScenario::class, Action::class, Review::class, ReviewLimit::class],
    version = 1, exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class ReviewDatabase : RoomDatabase() {

    abstract fun usageTracker(): UsageTracker

    companion object {

        fun create(context: Context): ReviewDatabase {
            return Room.databaseBuilder(context, ReviewDatabase::class.java, "review")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
