package d.a.j.view

import by.pellarex.streamvision.widget.DualRingProgress

/**
 * Maps one boolean onto the start and stop calls.
 */
fun DualRingProgress.setProgressStatus(inProgress: Boolean) {
    if (inProgress) {
        startProgress()
    } else {
        stopProgress()
    }
}
