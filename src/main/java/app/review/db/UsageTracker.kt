package app.review.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The rating records: completed scenarios with their points, fired triggers, review attempts
 * and the points limit. ReviewDaoImpl is the generated implementation.
 */
@Dao
abstract class UsageTracker {

    @Insert
    abstract suspend fun saveCompleted(completedScenarios: List<CompletedScenario>)

    @Query("delete from actions")
    abstract suspend fun clearActions()

    @Query("delete from completed_scenarios")
    abstract suspend fun clearScenarios()

    /**
     * The points of all completed scenarios.
     */
    @Query("select coalesce(sum(cost), 0) from completed_scenarios")
    abstract fun observeCount(): Flow<Int>

    @Query("delete from review_limits")
    abstract suspend fun clearLimits()

    @Query("select * from reviews order by date desc limit 1")
    abstract suspend fun getLastReview(): Review?

    /**
     * The stored points limit, or null before one is stored.
     */
    @Query("select * from review_limits limit 1")
    abstract suspend fun loadTrigger(): ReviewLimit?

    @Insert
    abstract suspend fun insertReviewLimit(reviewLimit: ReviewLimit)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveActionRecord(action: Action)

    @Insert
    abstract suspend fun insertReview(review: Review)

    /**
     * Stores limit as the only points limit.
     */
    @Transaction
    open suspend fun track(limit: Int) {
        clearLimits()
        insertReviewLimit(ReviewLimit(limit))
    }
}
