package app.rating

import app.log.Logger
import app.review.db.Action
import app.review.db.CompletedScenario
import app.review.db.UsageTracker
import kotlinx.coroutines.flow.first
import java.util.Date
import java.util.LinkedList
import java.util.Queue

/**
 * Tracks `Scenarios`, each composed of `Triggers` that have to be fulfilled in order
 * and carrying an amount of points.
 *
 * When all `Triggers` of a `Scenario` are fulfilled, the scenario is persisted as completed
 * with its points, or with 0 points once the persisted points limit has been reached.
 */
class RatingTracker(private val appRatingDao: UsageTracker) {
    /**
     * DefaultScenarios is itself the initializer function.
     */
    private val scenarios by lazy(DefaultScenarios)
    /**
     * Insertion order sets the order in which completed scenarios are saved.
     */
    private val pendingByScenario = linkedMapOf<Scenario, Queue<Int>>()

    init {
        scenarios.forEach(::registerScenario)
    }

    private fun consumeEvent(action: Action) {
        // One action can advance several scenarios, but only where it is the next trigger
        // expected; any other trigger is ignored.
        pendingByScenario.forEach { (_, queue) ->
            if (queue.peek() == action.triggerId) {
                queue.remove()
            }
        }
    }

    suspend fun processEvent(action: Action) {
        appRatingDao.saveActionRecord(action)

        val completed = synchronized(pendingByScenario) {
            consumeEvent(action)

            // update scenario list if any scenario was completed
            val done = pendingByScenario.filterValues { it.isEmpty() }.keys.toList()
            // Re-registering refills the queue, so a scenario can complete again.
            done.forEach(::registerScenario)
            done
        }

        val now = Date()
        val pointsLimit = appRatingDao.loadTrigger()?.value ?: 200
        val pointsSumForToday = appRatingDao.observeCount().first()
        // This is checked once, before the batch is saved, so every completion here gets full
        // points or none.
        val limitReached = pointsSumForToday >= pointsLimit

        val completedScenarios = completed
            .map { scenario ->
                val points = if (limitReached) 0 else scenario.points

                Logger.instance.apply {
                    setTag("ScenarioController")
                    log("Scenario ${scenario.name} completed; adding $points points")
                }

                CompletedScenario(scenario.id, now, points)
            }

        appRatingDao.saveCompleted(completedScenarios)
    }

    private fun registerScenario(value: Scenario) = pendingByScenario.set(
        value,
        LinkedList(value.triggers.map { it.id }.toMutableList())
    )
}
