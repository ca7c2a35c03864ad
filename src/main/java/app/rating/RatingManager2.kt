package app.rating

import app.log.Logger
import app.review.db.UsageTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

/**
 * The supervisor job keeps one failed load or write from cancelling the other coroutines here,
 * while cancelling parentJob still stops them all.
 */
class RatingLimiter(
    private val appRatingDao: UsageTracker,
    parentJob: Job
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob(parentJob) + Dispatchers.IO

    var pointsLimit: Int = 0
        private set

    /**
     * pointsLimit stays 0 until this load finishes, and doubling 0 leaves it at 0.
     */
    init {
        launch {
            appRatingDao.loadTrigger()?.let {
                pointsLimit = it.value
            } ?: run {
                // With nothing stored, start at 200, the same default RatingTracker uses.
                pointsLimit = 200
            }
        }
    }

    /**
     * Doubles the points limit, capped at 800, and persists the new value
     * when it changed.
     */
    fun increasePointsLimit() : Int {
        // For example 200 goes to 400, then 800, then stays at 800; 500 goes to 800.
        val potentialLimit = min(pointsLimit * 2, 800) // abs max of 800

        if (potentialLimit == pointsLimit) {
            // We are already at the max of 800 points. No need to re-write
            // the DB nor increase the limit
            Logger.instance.apply {
                setTag("RatingManager.Limiter")
                log("Staying on limit of $pointsLimit points")
            }
        } else {
            Logger.instance.apply {
                setTag("RatingManager.Limiter")
                log("Increasing points limit from $pointsLimit to $potentialLimit")
            }

            pointsLimit = potentialLimit

            // The write runs in the background, so the new limit is returned before it is stored.
            launch {
                appRatingDao.track(potentialLimit)
            }
        }

        return pointsLimit
    }
}
