/*
 * Function object that logs the "update_name" profile event through AnalyticsLogger each time it
 * is invoked.
 */
package by.pellarex.streamvision.ui.user.profile

import app.diagnostics.AnalyticsLogger

object UpdateNameAction : () -> Unit {

    fun trackUpdateName() {
        AnalyticsLogger.logProfile("update_name")
    }

    override fun invoke() {
        trackUpdateName()
    }
}
