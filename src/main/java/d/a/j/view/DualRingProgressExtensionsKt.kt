@file:JvmName("DualRingProgressExtensionsKt")

package d.a.j.view

import by.pellarex.streamvision.widget.DualRingProgress

/**
 * Maps one boolean onto the start and stop calls.
 */
fun DualRingProgress.setProgressStatus(inProgress: Boolean) {
    if (inProgress) {
        show()
    } else {
        hide()
    }
}

/**
 * The same start and stop, under the names other layouts bind.
 */
fun DualRingProgress.setLoading(loading: Boolean) = setProgressStatus(loading)

fun DualRingProgress.setActive(active: Boolean) = setProgressStatus(active)

fun DualRingProgress.setVisible(visible: Boolean) = setProgressStatus(visible)
