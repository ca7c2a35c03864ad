/*
 * Supplies the fixed scenario list that RatingTracker loads lazily, registering one pending
 * trigger queue per scenario.
 */
package app.rating

import app.rating.Scenario.FileLoadedScenario
import app.rating.Scenario.ShareFileScenario
import app.rating.Scenario.VideoTrimScenario
import app.rating.Scenario.ViewfinderUseScenario

object DefaultScenarios : () -> List<Scenario> {
    override fun invoke(): List<Scenario> = listOf(
        ViewfinderUseScenario,
        VideoTrimScenario,
        FileLoadedScenario,
        ShareFileScenario
    )
}
