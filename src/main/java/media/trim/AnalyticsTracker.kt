package media.trim

import kotlinx.coroutines.flow.Flow

/**
 * Cuts the video at sourcePath to the range startTimeMs..endTimeMs (milliseconds) and writes it to
 * destinationPath, reporting progress as TrimResult values.
 */
interface AnalyticsTracker {

    fun trim(
        sourcePath: String,
        destinationPath: String,
        startTimeMs: Long,
        endTimeMs: Long
    ): Flow<TrimResult>
}
