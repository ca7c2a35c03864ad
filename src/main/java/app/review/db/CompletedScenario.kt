package app.review.db

import androidx.room.Entity
import java.util.Date

/**
 * A rating scenario completed at date, worth cost points (0 once the day's limit is reached).
 */
@Entity(tableName = "completed_scenarios", primaryKeys = ["scenarioId", "date"])
data class CompletedScenario(
    val scenarioId: Int,
    val date: Date,
    val cost: Int
)
