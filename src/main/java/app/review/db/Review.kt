package app.review.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One in-app review attempt; dialogShown is false when the review flow failed.
 */
@Entity(tableName = "reviews")
data class Review(
    @PrimaryKey
    val date: Date,
    val dialogShown: Boolean
)
