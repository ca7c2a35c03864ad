package app.rating

import android.app.Activity
import kotlinx.coroutines.flow.Flow

/**
 * Counts what the user does in the app (Trigger, Scenario) and asks for an in-app review when
 * enough points are collected. AppRatingManager is the implementation.
 */
interface RatingManager {

    /**
     * Emits the collected points each time they reach the limit while no review cooldown runs;
     * the collector then calls launchReview.
     */
    fun ratingEvents(): Flow<Int>

    /**
     * Shows the review flow, unless one was shown within the cooldown.
     */
    fun launchReview(activity: Activity)

    /**
     * Records that the user did what trigger stands for.
     */
    fun onTrigger(trigger: Trigger)
}
