/*
 * Shows a list of FileModel items as photo or video pages in a RecyclerView, with AsyncListDiffer
 * holding the current list. getItemViewType picks the page kind from the item type, and
 * onCreateViewHolder builds the matching holder. Every bound holder is kept in a set until it is
 * recycled, so pauseAll, releaseVideos and resetPhotoScales can reach the live pages. Attaching a
 * page reloads its content only when it has none, and detaching pauses it. Holders copy the
 * controls listener when they are created, so setControlsListener must be called before the first
 * holders are made, and later calls don't reach holders that already exist.
 */
package app.gallery.viewer

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.files.util.getUri
import app.log.Logger
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.log.showErrorMessage
import app.ui.binding.ProgressImageBinding
import app.ui.binding.VideoPlayerBinding
import app.ui.util.NoOpCacheListener
import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.PhoneFile
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.StateFlow
import java.io.File

class MediaViewerAdapter(
        diffItemCallback: DiffUtil.ItemCallback<FileModel>,
        private val internetStatus: StateFlow<Boolean>
) : RecyclerView.Adapter<MediaViewerAdapter.MediaViewHolder>() {

    /**
     * Callers submit new lists through getDiffer(); every position in this adapter indexes
     * currentList.
     */
    private val differ = AsyncListDiffer(this, diffItemCallback)
    /**
     * Holds each holder from its bind until it is recycled; because this is a set, binding the
     * same holder again doesn't add a duplicate.
     */
    private val holders: MutableSet<MediaViewHolder> = mutableSetOf()

    /**
     * Read only in onCreateViewHolder, so changing it doesn't affect holders created earlier; null
     * means page clicks notify no one.
     */
    private var controlsListener: ((Boolean?) -> Unit)? = null

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val item = differ.currentList[position]

        // A null entry is logged, and its holder is neither bound nor tracked.
        if (item != null) {
            holders.add(holder)

            Logger.tag("MediaViewerAdapter")
            Logger.info("holder $holder with position $position was added to the set")
            holder.bind(item)
        } else {
            Logger.tag("MediaViewerAdapter")
            Logger.error("onBindViewHolder for $holder fails: Couldn't find item for position $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        // Any type other than VIDEO gets the photo layout, including the default type 0 from
        // super.getItemViewType for null or other item types.
        return if (viewType != VIEW_TYPE_VIDEO) {
            Logger.tag("MediaViewerAdapter")
            Logger.info("creating photo view holder")

            MediaViewHolder.PhotoViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_media_viewer, parent, false),
                controlsListener
            )
        } else {
            Logger.tag("MediaViewerAdapter")
            Logger.info("creating video view holder")

            MediaViewHolder.VideoViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_media_viewer_video, parent, false),
                controlsListener,
                internetStatus
            )
        }
    }

    override fun onViewAttachedToWindow(holder: MediaViewHolder) {
        // adapterPosition can be NO_POSITION (-1) while updates are pending; getOrNull then yields
        // null, and nothing is bound.
        val item = differ.currentList.getOrNull(holder.adapterPosition)

        item?.let { holder.bindOnAttach(it) }

        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: MediaViewHolder) {
        // Stops a scrolled-off page: the video player closes, or the image load is cancelled.
        holder.pause()

        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: MediaViewHolder) {
        super.onViewRecycled(holder)

        // Leaves the set before release, so the bulk methods below never reach a recycled holder.
        holders.remove(holder)
        holder.release()

        Logger.tag("MediaViewerAdapter")
        Logger.info("view holder recycled and removed from the set, position: " + holder.adapterPosition)
    }

    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]

        return when (item?.type) {
            FileType.PHOTO -> VIEW_TYPE_PHOTO
            FileType.VIDEO -> VIEW_TYPE_VIDEO
            else -> super.getItemViewType(position)
        }
    }

    fun getDiffer() = differ

    fun pauseAll() {
        // Reaches only holders in the set, that is, bound and not yet recycled.
        holders.forEach(MediaViewHolder::pause)
    }

    fun releaseVideos() {
        getVideoHolders().forEach { it.releasePlayer() }
    }

    fun getVideoHolders() = holders.filterIsInstance<MediaViewHolder.VideoViewHolder>()

    fun getPhotoHolders() = holders.filterIsInstance<MediaViewHolder.PhotoViewHolder>()

    fun resetPhotoScales() {
        getPhotoHolders().forEach(MediaViewHolder.PhotoViewHolder::resetScale)
    }

    fun setControlsListener(listener: ((Boolean?) -> Unit)?) {
        controlsListener = listener
    }

    /**
     * pause, release and bindOnAttach do nothing unless a subclass overrides them; only bind is
     * required.
     */
    sealed class MediaViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(item: FileModel)

        open fun pause() {}

        open fun release() {}

        open fun bindOnAttach(item: FileModel) {}

        class PhotoViewHolder(
                private val binding: ProgressImageBinding,
                private val controlsListener: ((Boolean?) -> Unit)?
        ) : MediaViewHolder(binding) {

            override fun bind(item: FileModel) {
                bindImage(item)
            }

            /**
             * Cancelling here leaves the view without an image, which lets bindImage run again on
             * the next attach.
             */
            override fun pause() {
                binding.progress.hide()
                binding.preview.cancel()
            }

            override fun release() {
                binding.preview.ssiv?.recycle()
            }

            override fun bindOnAttach(item: FileModel) {
                // A null ssiv counts as having no image, because `!= true` is also true for null.
                if (binding.preview.ssiv?.hasImage() != true) {
                    bindImage(item)
                }
            }

            private fun bindImage(item: FileModel) {
                Logger.tag("MediaViewerAdapter")
                Logger.debug("bind: ${item.uri}")

                binding.preview.setInitScaleType(3)

                // onStart shows the spinner and onFinish hides it; onFail only prints the error.
                binding.preview.setImageLoaderCallback(object : NoOpCacheListener() {
                    override fun onStart() {
                        Logger.tag("MediaViewerAdapter")
                        Logger.debug("start: ${item.uri}")

                        binding.progress.show()
                    }

                    override fun onFinish() {
                        Logger.tag("MediaViewerAdapter")
                        Logger.debug("finish: ${item.uri}")

                        binding.progress.hide()
                    }

                    override fun onFail(error: Exception?) {
                        Logger.tag("MediaViewerAdapter")
                        Logger.debug("fail: ${item.uri}")

                        error?.printStackTrace()
                    }
                })

                // A local PhoneFile uri wins. Otherwise the cloud file is used: with a previewUrl,
                // the preview is passed first and the full cloudUrl second; without one, only
                // cloudUrl is shown.
                val uri = item.phone.let { (it as? PhoneFile)?.uri }
                if (uri == null) {
                    val cloudUri = Uri.parse((item.cloud as? CloudFile)?.cloudUrl)

                    item.cloud.let {
                        if (it is CloudFile && it.previewUrl != null) {
                            binding.preview.showImage(Uri.parse(it.previewUrl), cloudUri)
                        } else {
                            binding.preview.showImage(cloudUri)
                        }
                    }
                } else {
                    binding.preview.showImage(uri)
                }

                binding.preview.setOnClickListener {
                    // Clicks on a photo send null to the listener.
                    controlsListener?.invoke(null)
                }
            }

            fun resetScale() {
                binding.preview.ssiv?.resetScaleAndCenter()
            }

        }

        class VideoViewHolder(
                val binding: VideoPlayerBinding,
                private val controlsListener: ((Boolean?) -> Unit)?,
                private val internetStatus: StateFlow<Boolean>
        ) : MediaViewHolder(binding) {

            override fun bind(item: FileModel) {
                // Non-video items leave this holder unbound.
                if (item.type == FileType.VIDEO) {
                    bindVideo(item)
                }
            }

            override fun pause() {
                binding.videoPlayer.close()
            }

            override fun bindOnAttach(item: FileModel) {
                Logger.tag("MediaViewerAdapter")
                Logger.info("preparing video viewer, filename: ${item.name}, player state: ${binding.videoPlayer.playerState}, video uri: ${binding.videoPlayer.videoUri}")

                try {
                    // A player that already has a uri is left alone, so reattaching does not
                    // restart it. Errors during binding are printed and swallowed, so attaching
                    // continues.
                    if (binding.videoPlayer.videoUri == null) {
                        bindVideo(item)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            fun releasePlayer() {
                binding.videoPlayer.pauseForScrubbing()
            }

            private fun bindVideo(model: FileModel) {
                Logger.tag("MediaViewerAdapter")
                Logger.info("binding video viewer, filename: ${model.name}")

                // The listener is handed to the player, which calls it with its own Boolean
                // values.
                binding.videoPlayer.controlsVisibilityListener = controlsListener
                // A phone file with a localUrl becomes a uri built from that File with the
                // player's context; otherwise the cloud file's cloudUrl is parsed.
                binding.videoPlayer.videoUri =
                        model.phone.let { (it as? PhoneFile).let {
                            it?.localUrl?.let {
                                File(it).getUri(
                                        binding.videoPlayer.context
                                )
                            } ?: Uri.parse((model.cloud as? CloudFile)?.cloudUrl)
                        } }
                // Player errors show the gallery_media_video_error snackbar with the default
                // duration.
                binding.videoPlayer.errorListener = {
                    SnackbarManager.getInstance().showErrorMessage(
                            null, R.string.gallery_media_video_error, MessagePresenter.Duration.DEFAULT, null
                    )
                }
                // Passes the shared online-status flow to the player.
                binding.videoPlayer.setInternetStatus(internetStatus)
            }

        }

    }

    companion object {

        /**
         * PHOTO matches RecyclerView's default view type 0, so items of other types fall onto the
         * photo layout.
         */
        const val VIEW_TYPE_PHOTO = 0
        const val VIEW_TYPE_VIDEO = 1

    }

}
