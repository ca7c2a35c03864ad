/*
 * Trims a source video into a caller-supplied destination file and records it through the file
 * manager. The returned flow is cold. When collection starts, a download-file entry for the
 * destination is created with length 0. When the trimmer emits Finished, metadata with the
 * destination's current size is bound to its path.
 */
package app.phone.trim

import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.FileType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import media.trim.AnalyticsTracker
import media.trim.TrimResult
import app.files.util.FileManager
import java.io.File
import java.util.Date

class PhoneTrimOperation(
    private val trimmer: AnalyticsTracker,
    private val phoneFileManager: FileManager,
    private val deviceSerial: String
) : TrimOperation {

    override fun trim(
        startTime: Long,
        endTime: Long,
        sourceFile: File,
        destination: File?
    ): Flow<TrimResult> {
        // This check runs when trim is called, not when the flow is collected. A null destination
        // therefore throws IllegalArgumentException before any entry is created.
        require(destination != null) { "Destination file must not be null" }

        return trimmer.trim(
            sourcePath = sourceFile.absolutePath,
            destinationPath = destination.absolutePath,
            startTimeMs = startTime,
            endTimeMs = endTime
        ).onStart {
            // Runs before the trimmer's flow is collected, so the entry exists before any result
            // is emitted.
            phoneFileManager.createDownloadFile(
                deviceSerial = deviceSerial,
                requestTime = Date(),
                remoteFilePath = destination.absolutePath,
                fullLength = 0,
                localFileName = destination.name
            )
        }.onEach { trimResult ->
            if (trimResult is TrimResult.Finished) {
                // Only Finished triggers this, and every result is forwarded unchanged.
                // destination.length() is read at that moment, so the stored size is the
                // destination's size once the trimmer reports completion.
                phoneFileManager.bindMetadata(
                    destination.absolutePath,
                    FileMetadata(
                        deviceSerial,
                        destination.absolutePath,
                        Date(),
                        destination.length(),
                        FileType.VIDEO
                    )
                )
            }
        }
    }
}
