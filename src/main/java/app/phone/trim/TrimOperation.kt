/*
 * Defines the trim contract and a factory that picks an implementation. It returns
 * RepositoryTrimOperation, which overwrites the source, when useRepository is true, and otherwise
 * PhoneTrimOperation, which writes to a given destination.
 */
package app.phone.trim

import by.pellarex.files.FileRepository
import kotlinx.coroutines.flow.Flow
import media.trim.AnalyticsTracker
import media.trim.TrimResult
import app.files.util.FileManager
import java.io.File

interface TrimOperation {

    /**
     * PhoneTrimOperation requires destination, while RepositoryTrimOperation ignores it and
     * derives its own output path.
     */
    fun trim(
        startTime: Long,
        endTime: Long,
        sourceFile: File,
        destination: File?
    ): Flow<TrimResult>

    companion object Factory {
        // phoneFileRepository is passed on only when useRepository is true.
        fun create(
            useRepository: Boolean,
            deviceSerial: String,
            trimmer: AnalyticsTracker,
            phoneFileManager: FileManager,
            phoneFileRepository: FileRepository
        ): TrimOperation = if (useRepository) {
            RepositoryTrimOperation(
                trimmer,
                phoneFileManager,
                deviceSerial,
                phoneFileRepository
            )
        } else {
            PhoneTrimOperation(
                trimmer,
                phoneFileManager,
                deviceSerial
            )
        }
    }
}
