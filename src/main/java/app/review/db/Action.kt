package app.review.db

import androidx.room.Entity
import java.util.Date

/**
 * One rating trigger (Trigger.id) fired at date.
 */
@Entity(tableName = "actions", primaryKeys = ["triggerId", "date"])
data class Action(
    val triggerId: Int,
    val date: Date
)
