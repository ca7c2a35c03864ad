/*
 * Logs a screen view named by the receiver's label. A null or empty label sends nothing.
 */
package app.diagnostics.ext

import app.diagnostics.AnalyticsLogger
import app.diagnostics.Labeled

fun Labeled.logScreen() {
    AnalyticsLogger.logScreenView(label)
}
