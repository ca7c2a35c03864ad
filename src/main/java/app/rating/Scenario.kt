/*
 * Defines the scenarios that RatingTracker watches. Each has an id saved in completed records, a
 * name used in logs, and an ordered list of triggers whose ids must arrive in sequence. It also
 * carries points that are awarded unless today's points limit has been reached.
 */
package app.rating

sealed class Scenario(val id: Int, val name: String, val triggers: List<Trigger>, val points: Int) {
    /**
     * The viewfinder must open before a manual disconnect; a disconnect that arrives first does
     * not match the queue head and is ignored.
     */
    object ViewfinderUseScenario : Scenario(
        id = 1,
        name = "viewfinder_use",
        triggers = listOf(
            Trigger.ViewfinderOpenTrigger,
            Trigger.DeviceManualDisconnectTrigger
        ),
        points = 50
    )

    object VideoTrimScenario : Scenario(
        id = 2,
        name = "video_trim",
        triggers = listOf(
            Trigger.VideoTrimSuccessTrigger
        ),
        points = 20
    )

    object FileLoadedScenario : Scenario(
        id = 3,
        name = "file_loaded",
        triggers = listOf(
            Trigger.FileLoadedTrigger
        ),
        points = 5
    )

    object ShareFileScenario : Scenario(
        id = 4,
        name = "share_file",
        triggers = listOf(
            Trigger.ShareFileTrigger,
            Trigger.CloseShareFileDialogTrigger
        ),
        points = 20
    )
}
