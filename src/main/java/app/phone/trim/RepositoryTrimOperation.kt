/*
 * Trims a video in place. Output goes to a sibling "-trim" file, which on success is renamed over
 * the source, with metadata bound to the source path. The trimmer's flow and the download-file
 * entry created on start run on Dispatchers.IO. TrimFlow wraps that flow, and its collector turns
 * Finished into the rename, the metadata binding and a Finished pointing at the source. The
 * destination argument is ignored.
 */
package app.phone.trim

import android.net.Uri
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.FileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import media.trim.AnalyticsTracker
import media.trim.TrimResult
import app.files.util.FileManager
import java.io.File
import java.util.Date

class RepositoryTrimOperation(
    private val trimmer: AnalyticsTracker,
    private val phoneFileManager: FileManager,
    private val deviceSerial: String,
    private val phoneFileRepository: FileRepository,
) : TrimOperation {

    override fun trim(
        startTime: Long,
        endTime: Long,
        sourceFile: File,
        destination: File?
    ): Flow<TrimResult> {
        // Example: "/sdcard/DCIM/clip.mp4" gives "/sdcard/DCIM/clip-trim.mp4". The output stays in
        // the source's directory, so the later rename replaces the source there.
        val trimmedFilePath = sourceFile.absolutePath.substringBeforeLast("/") + "/${sourceFile.nameWithoutExtension}-trim.${sourceFile.extension}"
        val trimmedFile = File(trimmedFilePath)

        return trimmer.trim(
            sourcePath = sourceFile.absolutePath,
            destinationPath = trimmedFile.absolutePath,
            startTimeMs = startTime,
            endTimeMs = endTime
        ).onStart {
            phoneFileManager.createDownloadFile(
                deviceSerial = deviceSerial,
                requestTime = Date(),
                remoteFilePath = trimmedFilePath,
                fullLength = 0,
                localFileName = trimmedFile.name
            )
        }.flowOn(Dispatchers.IO).let {
            TrimFlow(it, sourceFile, trimmedFilePath)
        }
    }

    /**
     * Each collect call builds a fresh TrimFlowCollector around the downstream collector, so
     * separate collections share no collector state.
     */
    private inner class TrimFlow(
        private val flow: Flow<TrimResult>,
        private val sourceFile: File,
        private val trimmedPath: String,
    ) : Flow<TrimResult> {
        override suspend fun collect(collector: FlowCollector<TrimResult>) {
            flow.collect(TrimFlowCollector(collector))
        }

        private inner class TrimFlowCollector(
            private val downstream: FlowCollector<TrimResult>,
        ) : FlowCollector<TrimResult> {
            /**
             * The rename comes before the size is read, so File(this).length() gives the trimmed
             * file's size. The Finished sent downstream names the source path, not the "-trim"
             * path. All other results pass through as they are.
             */
            override suspend fun emit(value: TrimResult) {
                val newValue = when (value) {
                    is TrimResult.Finished -> {
                        // On success the trimmed file replaces the source file in place
                        with(sourceFile.absolutePath) {
                            phoneFileRepository.checkExists(this)
                            File(trimmedPath).renameTo(sourceFile)
                            phoneFileManager.bindMetadata(
                                this,
                                FileMetadata(
                                    deviceSerial = deviceSerial,
                                    path = this,
                                    date = Date(),
                                    size = File(this).length(),
                                    type = FileType.VIDEO
                                )
                            )
                            TrimResult.Finished(Uri.parse(this))
                        }
                    }
                    else -> value
                }
                downstream.emit(newValue)
            }
        }
    }
}
