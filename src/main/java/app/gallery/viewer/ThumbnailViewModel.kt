/*
 * Turns a video into a flow of square timeline thumbnails. The video duration is read once to
 * split the timeline into equal steps. FrameThumbnailFlow maps each index to a nearby sync frame,
 * and ScaledThumbnailFlow crops and scales that frame to sideSize. Each wrapper hands its
 * downstream collector to a nested collector. One MediaMetadataRetriever serves every stage and is
 * released when collection ends.
 */
package app.gallery.viewer

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.log.Logger
import by.pellarex.files.db.FileModel
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext

class ThumbnailViewModel(private val app: StreamVisionApp) : AndroidViewModel(app) {

  val files = MutableLiveData<FileModel>()

  /**
   * Tries up to 20 times, starting at timestamp and moving 50 µs each time, and returns the first
   * frame whose width or height reaches sideSize. If no frame qualifies, it returns null. For
   * example, timestamp 2,000,000 probes 2,000,000 through 2,000,950.
   */
  private fun findFrame(
    retriever: MediaMetadataRetriever,
    timestamp: Long,
    sideSize: Int
  ): Bitmap? {
    // Probe a few nearby timestamps until a frame of usable size comes back
    for (i in 0 until 20) {
      val time = timestamp + (50 * i)
      // From Android P on, the frame is decoded already scaled to fit sideSize, which avoids
      // decoding it at full size.
      val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        retriever.getScaledFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, sideSize, sideSize)
      } else {
        retriever.getFrameAtTime(
          time,
          MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        )
      }
      Logger.log("timestamp: $time; w: ${bitmap?.width} h: ${bitmap?.height}") { tag = "Frame" }
      if (bitmap != null && (bitmap.width >= sideSize || bitmap.height >= sideSize)) return bitmap
    }
    return null
  }

  suspend fun loadTimelineBitmaps(
    thumbnailAmount: Int,
    sideSize: Int,
    videoUri: Uri
  ): Flow<Pair<Int, Bitmap>> {
    Logger.log("sideSize: $sideSize; amount: $thumbnailAmount; videoUri: $videoUri") {
      tag = "LoadTimelineBitmaps"
    }
    val retriever = MediaMetadataRetriever()
    val durationMs = withContext(Dispatchers.IO) {
      try {
        retriever.setDataSource(app.applicationContext, videoUri)
      } catch (e: Exception) {
        retriever.release()
        throw e
      }
      // The duration metadata is in milliseconds and the frame APIs take microseconds, hence the
      // ×1000. A missing or non-numeric value gives 0, so every index then probes from the start.
      retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        ?.toIntOrNull()?.let { duration -> (duration * 1000L) } ?: 0L
    }
    // For a 10,000 ms video and 20 thumbnails, the step is 500,000 µs, so index 3 targets
    // 1,500,000 µs. A thumbnailAmount of 0 throws ArithmeticException here.
    val step = durationMs / thumbnailAmount

    return (0 until thumbnailAmount).asFlow()
        .flowOn(Dispatchers.IO) // source of indices
        .let { flow ->
          FrameThumbnailFlow(flow, this, retriever, step, sideSize)
        }
        .flowOn(Dispatchers.Default) // frame extraction runs here
        .let { flow ->
          ScaledThumbnailFlow(flow, sideSize)
        }
        .onCompletion {
          // This runs on normal completion, on error or on cancellation, so the retriever is
          // released on each of these.
          retriever.release()
        }
  }

  class FrameThumbnailFlow(
    private val flow: Flow<Int>,
    private val model: ThumbnailViewModel,
    private val retriever: MediaMetadataRetriever,
    private val timestamp: Long,
    private val sideSize: Int
  ) : Flow<Pair<Int, Bitmap>> {

    override suspend fun collect(collector: FlowCollector<Pair<Int, Bitmap>>) {
      flow.collect(FrameThumbnailCollector(collector, this))
    }

    class FrameThumbnailCollector(
      private val collector: FlowCollector<Pair<Int, Bitmap>>,
      private val outer: FrameThumbnailFlow
    ) : FlowCollector<Int> {
      /**
       * Indices with no usable frame are skipped, so consumers must place bitmaps by the paired
       * index, not by arrival order.
       */
      override suspend fun emit(value: Int) {
        outer.model.findFrame(
          outer.retriever, outer.timestamp * value, outer.sideSize
        )?.also {
          Logger.log("#$value ready") { tag = "bitmaps" }
          collector.emit(value to it)
        }
      }
    }
  }

  class ScaledThumbnailFlow(
    private val flow: Flow<Pair<Int, Bitmap>>,
    private val sideSize: Int
  ) : Flow<Pair<Int, Bitmap>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Bitmap>>) {
      flow.collect(ScaledThumbnailCollector(collector, this))
    }

    class ScaledThumbnailCollector(
      private val collector: FlowCollector<Pair<Int, Bitmap>>,
      private val outer: ScaledThumbnailFlow
    ) : FlowCollector<Pair<Int, Bitmap>> {
      /**
       * The bitmap is center-cropped to a sideSize square. OPTIONS_RECYCLE_INPUT recycles the
       * source frame, so it must not be used afterward.
       */
      override suspend fun emit(value: Pair<Int, Bitmap>) {
        collector.emit(
          value.first to ThumbnailUtils.extractThumbnail(
            value.second,
            outer.sideSize,
            outer.sideSize,
            ThumbnailUtils.OPTIONS_RECYCLE_INPUT
          )
        )
      }
    }
  }
}
