/*
 * Trims an MP4 file to a time range and reports progress as a Flow of TrimResult. trim runs
 * trimMovie on the IO dispatcher. trimMovie parses the source with mp4parser, widens the requested
 * range to the sync samples of the one track that has them, and replaces every track with a
 * CroppedTrack over the matching samples. writeMovie serialises the cropped Movie with
 * DefaultMp4Builder and writes it to a timestamped file from buildOutputPath when the output path
 * equals the source. The source data source is closed only after writeMovie returns, or just
 * before the throw for a second track with sync samples.
 */
package media.trim

import android.net.Uri
import com.coremedia.iso.boxes.Container
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import java.util.LinkedList

class VideoTrimmer : AnalyticsTracker {

    /**
     * Emits Started first, then one Finished or one Error. Any Exception thrown while trimming,
     * including the case of a second track with sync samples, becomes Error instead of failing the
     * flow.
     */
    override fun trim(
        sourcePath: String,
        destinationPath: String,
        startTimeMs: Long,
        endTimeMs: Long
    ): Flow<TrimResult> {
        return flow {
            emit(TrimResult.Started)

            try {
                // Only the blocking parse and write move to Dispatchers.IO. Each emit stays
                // outside withContext, because a flow must emit from the collector's context.
                withContext(Dispatchers.IO) {
                    trimMovie(
                        File(sourcePath),
                        File(destinationPath),
                        startTimeMs.toInt(),
                        endTimeMs.toInt()
                    )
                }

                emit(TrimResult.Finished(Uri.parse(destinationPath)))
            } catch (ex: Exception) {
                emit(TrimResult.Error(ex))
            }
        }
    }

    /**
     * Builds the start time in seconds of every sync sample, then returns the nearest one at or
     * below timeSec, or the first one above it when roundUp is set. For example, with sync samples
     * at 0.0, 2.0 and 4.0 and timeSec 3.0, the result is 2.0, or 4.0 with roundUp.
     */
    fun findSyncTime(track: Track, timeSec: Double, roundUp: Boolean): Double {
        var currentSample: Long = 0
        var time = 0.0
        val syncSamples = track.syncSamples
        val syncSamplesTimes = DoubleArray(syncSamples.size)
        // Each sample's duration, in the track's timescale
        for (delta in track.sampleDurations) {
            // The counter goes up before the lookup, so samples are numbered from 1, as in the
            // sync sample list. The binary search needs that list sorted.
            currentSample++
            if (Arrays.binarySearch(
                    track.syncSamples,
                    currentSample
                ) >= 0
            ) syncSamplesTimes[Arrays.binarySearch(
                track.syncSamples,
                currentSample
            )] = time
            time += delta / track.trackMetaData.timescale.toDouble()
        }
        var previous = 0.0
        for (syncSampleTime in syncSamplesTimes) {
            if (syncSampleTime > timeSec) return if (roundUp) syncSampleTime else previous
            previous = syncSampleTime
        }
        // This is reached when timeSec is at or past the last sync sample, so the result is that
        // sample's time whatever roundUp is.
        return syncSamplesTimes.last()
    }

    /**
     * Keeps the directory part of path and names the file after the current millisecond with an
     * .mp4 extension.
     */
    fun buildOutputPath(path: String): String {
        return path.substringBeforeLast('/') + '/' + System.currentTimeMillis() + ".mp4"
    }

    private fun trimMovie(src: File, dst: File, startTime: Int, endTime: Int) {
        val dataSource = FileDataSourceImpl(src)
        val movie = MovieCreator.build(dataSource)
        val tracks = movie.tracks
        // Cleared so that the written movie holds only the cropped copies added below. The
        // originals remain in tracks.
        movie.tracks = LinkedList()

        var timeCorrected = false

        // Snap the start and end times to the sync samples of a track that has them
        val startTimeD: Double = startTime / 1000.0
        val endTimeD: Double = endTime / 1000.0

        var newStartTime: Double = startTimeD
        var newEndTime: Double = endTimeD

        for (track in tracks) {
            if (track.syncSamples != null && track.syncSamples.isNotEmpty()) {
                // Only one track may set the range. A second track with sync samples closes the
                // source and aborts.
                if (timeCorrected) {
                    dataSource.close()
                    throw RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.")
                }
                newStartTime = findSyncTime(track = track, timeSec = startTimeD, roundUp = false)
                newEndTime = findSyncTime(track = track, timeSec = endTimeD, roundUp = true)
                timeCorrected = true
            }
        }

        for (track in tracks) {
            var currentSample: Long = 0
            var currentTime = 0.0

            var startSample: Long = -1
            var endSample: Long = -1

            for (delta in track.sampleDurations) {
                // startSample becomes the last sample starting at or before newStartTime, and
                // endSample the last sample starting at or before newEndTime. With 1 s samples, a
                // start of 2.0 and an end of 4.0, this gives samples 2 and 4. The loop stops at
                // the sample starting at 5.0.
                if (currentTime <= newStartTime) {
                    // current sample is still before the new starttime
                    startSample = currentSample
                }
                if (currentTime <= newEndTime) {
                    // current sample is still before the new endtime
                    endSample = currentSample
                } else {
                    // current sample is after the end of the cropped video
                    break
                }
                currentTime += delta / track.trackMetaData.timescale.toDouble()
                currentSample++
            }
            // If the track has no samples, both bounds stay -1.
            movie.addTrack(CroppedTrack(track, startSample, endSample))
        }

        dataSource.use { writeMovie(src, dst, movie) }
    }

    // when source and destination are the same file, the movie is written to a temporary file
    // first, which then replaces the source
    fun writeMovie(sourceFilePath: File, destinationFilePath: File, movie: Movie) {
        if (!destinationFilePath.exists()) {
            destinationFilePath.createNewFile()
        }
        val out: Container = DefaultMp4Builder().build(movie)
        // When the paths match, the movie is written to a fresh timestamped file first.
        val outputPath: String = if (sourceFilePath.absolutePath == destinationFilePath.absolutePath) {
            buildOutputPath(destinationFilePath.absolutePath)
        } else {
            destinationFilePath.absolutePath
        }
        val fc = File(outputPath)
        FileOutputStream(fc).use {
            out.writeContainer(it.channel)
            it.channel.close()
            it.close()
        }
        // The destination, which here is the source, is moved to another timestamped name and
        // deleted. The written file then takes the source's path.
        if (sourceFilePath.absolutePath == destinationFilePath.absolutePath) {
            val dest = File(buildOutputPath(destinationFilePath.absolutePath))
            destinationFilePath.renameTo(dest)
            dest.delete()
            fc.renameTo(sourceFilePath)
        }
    }

}
