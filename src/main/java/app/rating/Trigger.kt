/*
 * Defines trigger events. RatingTracker compares each action's triggerId against these ids, so
 * each id must be unique and match the value that actions carry.
 */
package app.rating

sealed class Trigger(val id: Int, val name: String) {
    object ViewfinderOpenTrigger : Trigger(id = 1, name = "viewfinder_open")
    object DeviceManualDisconnectTrigger : Trigger(id = 2, name = "device_manual_disconnect")
    object VideoTrimSuccessTrigger : Trigger(id = 3, name = "video_trim_success")
    object FileLoadedTrigger : Trigger(id = 4, name = "file_loaded")
    object ShareFileTrigger : Trigger(id = 5, name = "share_file")
    object CloseShareFileDialogTrigger : Trigger(id = 6, name = "close_share_file_dialog")
}
