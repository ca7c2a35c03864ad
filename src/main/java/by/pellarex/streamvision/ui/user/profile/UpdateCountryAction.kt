/*
 * Function object that logs the "update_country" profile event through AnalyticsLogger each time
 * it is invoked.
 */
package by.pellarex.streamvision.ui.user.profile

import app.diagnostics.AnalyticsLogger

object UpdateCountryAction : () -> Unit {

    fun trackUpdateCountry() {
        AnalyticsLogger.logProfile("update_country")
    }

    override fun invoke() {
        trackUpdateCountry()
    }
}
