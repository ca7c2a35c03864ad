/*
 * Decides when to ask the user for an in-app review through the Play review API. Triggers are
 * stored as actions by RatingTracker; the DAO's observed count passes the limiter's points limit
 * and the 30-day cooldown check, then reaches ratingEvents() subscribers. launchReview repeats the
 * cooldown check, runs the review flow, and on success raises the limit, stores a review and
 * clears actions and scenarios. Any exception stores a review marked false instead. All coroutines
 * share one SupervisorJob on Dispatchers.Default.
 */
package app.rating

import android.app.Activity
import app.log.Logger
import app.review.db.Action
import app.review.db.Review
import app.review.db.UsageTracker
import com.google.android.play.core.review.ReviewManager
import java.util.Date
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.tasks.await

class AppRatingManager(
    appRatingDao: UsageTracker,
    private val reviewManager: ReviewManager
) : RatingManager, CoroutineScope {

    private val ratingDao = appRatingDao
    /**
     * 30 days as milliseconds (2,592,000,000.0), kept as a Double because isCooldownElapsed takes
     * one.
     */
    private val cooldownMillis = 30.days.toDouble(DurationUnit.MILLISECONDS)

    /**
     * A supervisor job, so one failed launch does not cancel the other coroutines; the limiter
     * gets the same job.
     */
    private val scope = SupervisorJob()

    override val coroutineContext by lazy { scope + Dispatchers.Default }
    private val limiter = RatingLimiter(appRatingDao, scope)
    private val triggerRepository = RatingTracker(appRatingDao)
    /**
     * No replay or buffer: counts emitted while nobody collects ratingEvents() are dropped, and
     * emit suspends until every subscriber receives the count.
     */
    private val counter = MutableSharedFlow<Int>()

    init {
        Logger.tag("AppRatingManager")
        Logger.log("init block")
        // Runs asynchronously, so clearing scenarios is not ordered against the count collection
        // started next.
        launch {
            ratingDao.clearScenarios()
        }
        collectCounts()
    }

    override fun ratingEvents(): Flow<Int> {
        return counter
    }

    override fun launchReview(activity: Activity) {
        launch {
            val last = ratingDao.getLastReview()
            // Example: a review stored 10 days ago fails the cooldown check, so nothing is
            // requested.
            val canShow = last == null || isCooldownElapsed(cooldownMillis, last.date)

            Logger.tag("AppRatingManager")
            Logger.i("Last review date: ${last?.date}; can show review dialog: $canShow")

            if (!canShow) {
                return@launch
            }
            try {
                Logger.tag("AppRatingManager")
                Logger.i("Requesting review info...")
                val reviewInfo = reviewManager.requestReviewFlow().await()
                // Only the dialog launch, which needs the activity, is moved to the main thread.
                withContext(Dispatchers.Main) {
                    Logger.tag("AppRatingManager")
                    Logger.i("Launching review flow...")
                    reviewManager.launchReviewFlow(activity, reviewInfo).await()
                }
                Logger.tag("AppRatingManager")
                Logger.i("Increasing limit for next review")
                // The limit is raised only after the flow completes, so an exception skips it.
                limiter.increasePointsLimit()
                Logger.tag("AppRatingManager")
                Logger.i("Submitting review to local DB")
                ratingDao.insertReview(Review(Date(), true))
                Logger.tag("AppRatingManager")
                Logger.i("Clearing actions and scenarios")
                ratingDao.clearActions()
                ratingDao.clearScenarios()
            } catch (error: Exception) {
                error.printStackTrace()
                // A failure is still stored with the current date, flagged false.
                ratingDao.insertReview(Review(Date(), false))
            }
        }
    }

    override fun onTrigger(trigger: Trigger) {
        Logger.tag("AppRatingManager")
        Logger.log("${trigger.name} trigger called")
        launch {
            // Each trigger becomes an action stamped with its id and the current time.
            val ratingAction = Action(trigger.id, Date())
            triggerRepository.processEvent(ratingAction)
        }
    }

    // Forwards point counts that reached the limit while no review cooldown is running
    private fun collectCounts() {
        val limitedCount = limitedCount(ratingDao.observeCount(), this)
        val filteredCount = filterByReviewDateCount(limitedCount, this)
        filteredCount.onEach {
            counter.emit(it)
        }.launchIn(this)
    }

    private fun limitedCount(upstream: Flow<Int>, scope: AppRatingManager): Flow<Int> = flow {
        upstream.collect { count ->
            // The limit reads 0 until the limiter has loaded it: no count passes before then.
            if (scope.limiter.pointsLimit > 0 && count >= scope.limiter.pointsLimit) {
                emit(count)
            }
        }
    }

    private fun filterByReviewDateCount(upstream: Flow<Int>, scope: AppRatingManager): Flow<Int> = flow {
        upstream.collect { count ->
            val last = scope.ratingDao.getLastReview()
            if (last == null || isCooldownElapsed(scope.cooldownMillis, last.date)) {
                emit(count)
            }
        }
    }
}
