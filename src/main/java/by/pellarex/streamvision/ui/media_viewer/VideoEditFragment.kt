/*
 * Runs a video trim screen for a phone file passed in the navigation args: it loads the file into
 * the player, lets the user move the trim thumbs, and on the toolbar's done item checks the range
 * and starts TrimService. The service either writes over the source or writes to a new file name
 * the user picks. Back presses and the toolbar navigation icon both go through a
 * discard-confirmation dialog. Timeline thumbnails load once the player is prepared, reload when
 * the timeline width changes, and arrive one slot at a time from the view model. The toolbar fades
 * in and out together with the player's controls.
 */
package by.pellarex.streamvision.ui.media_viewer

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.pellarex.files.FileRepository
import by.pellarex.files.db.LoadState
import by.pellarex.files.db.PhoneFile
import by.pellarex.streamvision.services.TrimService
import by.pellarex.streamvision.ui.base.DebouncedHandler
import by.pellarex.streamvision.ui.base.ViewModelFragment
import app.diagnostics.AnalyticsLogger
import app.files.sources.FileLoadManager
import app.files.util.getUri
import app.log.Logger
import app.log.showErrorMessage
import app.log.showErrorMessage as showErrorText
import app.log.showInfoMessage
import app.ui.binding.VideoPlayerBinding2
import app.ui.util.showChangesWillNotBeSavedDialog
import app.ui.util.showSaveAsNewFileDialog
import app.ui.util.showVideoSaveDialog
import app.gallery.viewer.ThumbnailViewModel
import app.gallery.viewer.VideoEditFragmentArgs
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import java.io.File
import javax.inject.Inject

class VideoEditFragment: ViewModelFragment<ThumbnailViewModel, VideoPlayerBinding2>() {

    /**
     * Keyed by transfer type; it is used only to check whether every manager reports this file as
     * untracked or finished before overwriting is offered.
     */
    @Inject
    lateinit var loadManagers: Map<FileLoadManager.TransferType, FileLoadManager>

    @Inject
    lateinit var internetStatus: StateFlow<Boolean>

    override val viewModel: ThumbnailViewModel by viewModelLazy(ThumbnailViewModel::class)

    private val args: VideoEditFragmentArgs by navArgs()

    private val debouncedHandler = DebouncedHandler(owner = this)

    /**
     * Created on first use in onAttach and enabled from the start, so every back press opens the
     * discard dialog instead of popping the screen; registering it with the fragment as lifecycle
     * owner removes it when the fragment is destroyed.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDiscardDialog()
            }
        }
    }

    /**
     * Fades over 300 ms with deceleration. When showing, the toolbar is made visible before the
     * fade runs so the fade-in can be seen; when hiding, it is set GONE only at animation end,
     * otherwise it would vanish before fading out.
     */
    private val controlsVisibilityListener by lazy {
        { isVisible: Boolean ->
            val fadeAnim: AlphaAnimation =
                if (isVisible) AlphaAnimation(0.0f, 1.0f) else AlphaAnimation(1.0f, 0.0f)
            fadeAnim.interpolator = DecelerateInterpolator()
            fadeAnim.duration = 300
            fadeAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    if (isVisible)
                        viewDataBinding.toolbar.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    if (!isVisible)
                        viewDataBinding.toolbar.visibility = View.GONE
                }
            })

            val animationSet = AnimationSet(false).apply {
                addAnimation(fadeAnim)
            }

            if (isVisible)
                viewDataBinding.toolbar.visibility = View.VISIBLE
            viewDataBinding.toolbar.startAnimation(animationSet)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    /**
     * Clears the player's reference to the lambda, which captures this fragment's binding, before
     * the base class tears down.
     */
    override fun onDestroy() {
        viewDataBinding.videoPlayer.controlsVisibilityListener = null
        super.onDestroy()
    }

    override val layoutId: Int = R.layout.fragment_video_edit

    override fun getLabel(): String = "VideoEdit"

    /**
     * If the file is not a PhoneFile or has no local path, nothing is bound and the player gets no
     * URI.
     */
    override fun onViewBound(viewDataBinding: VideoPlayerBinding2) {
        val file = args.fileModel.phone as? PhoneFile ?: return
        val localUrl = file.localUrl ?: return
        val uri = File(localUrl).getUri(requireContext())

        viewModel.files.value = args.fileModel

        with(viewDataBinding.toolbar) {
            setNavigationOnClickListener { showDiscardDialog() }

            setOnMenuItemClickListener { item ->
                when (item.itemId == R.id.done) {
                    true -> {
                        val isValid = isDurationValid()
                        if (!isValid) return@setOnMenuItemClickListener true

                        // A manager that returns null for the file counts as finished. If any
                        // manager is in another state, overwriting is not offered and saving goes
                        // straight to the save-as-new path.
                        val loadManagersFinished = loadManagers.values.all { loadManager ->
                            when (loadManager.getLoadState(args.fileModel)) {
                                null,
                                LoadState.FINISHED -> true
                                else -> false
                            }
                        }

                        debouncedHandler.debounce {
                            when (loadManagersFinished) {
                                true -> {
                                    showVideoSaveDialog { overwrite: Boolean ->
                                        saveTrim(localUrl, overwrite)
                                    }
                                }
                                false -> saveTrim(localUrl, false)
                            }
                        }

                        return@setOnMenuItemClickListener true
                    }
                    else -> false
                }
            }
        }

        // The done icon is hidden with alpha instead of being removed, so it stays tappable;
        // isDurationValid rejects the untouched range. For example, thumbs at 0 and 100 give alpha
        // 0, and thumbs at 5 and 100 give alpha 255.
        val menuDoneIcon = viewDataBinding.toolbar.menu.findItem(R.id.done)
        menuDoneIcon?.icon?.alpha = 0
        with(viewDataBinding.videoPlayer) {
            trimRangedChanged = { minThumb, maxThumb ->
                val isChanged = minThumb != 0 || maxThumb != 100
                menuDoneIcon?.icon?.alpha = if (isChanged) 255 else 0
            }

            // Loads thumbnails at once if the timeline already has a width. The layout listener
            // reloads them whenever the new width differs from the previous right minus left,
            // because thumbnail slots depend on that width.
            videoPreparedListener = {
                if (viewDataBinding.videoPlayer.timeLineView.width > 0) {
                    loadThumbnails(uri)
                }

                this.timeLineView.addOnLayoutChangeListener { view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                    if (viewDataBinding.videoPlayer.timeLineView.width != (oldRight - oldLeft)) {
                        loadThumbnails(uri)
                    }
                }
            }

            videoUri = uri
            errorListener = { error ->
                showErrorMessage(messageRes = R.string.gallery_media_video_error)
            }
            setInternetStatus(internetStatus)
        }

        // If attaching the listener throws, the error text is shown and a back press is
        // dispatched, which goes through the registered callback.
        try {
            viewDataBinding.videoPlayer.controlsVisibilityListener = controlsVisibilityListener
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorText(message = e.localizedMessage ?: e.message ?: "")
            activity?.onBackPressed()
        }
    }

    /**
     * The untouched full range (thumbs at 0 and 100) returns false with no message. Otherwise the
     * span must be over 1000: start 2000 and end 2900 give 900, so the info message is shown; a
     * span of exactly 1000 is also rejected.
     */
    fun isDurationValid(): Boolean {
        val trimStartTime = viewDataBinding.videoPlayer.getTrimStartTime()
        val trimEndTime = viewDataBinding.videoPlayer.getTrimEndTime()

        if (viewDataBinding.videoPlayer.trimRange.minThumbValue == 0 && viewDataBinding.videoPlayer.trimRange.maxThumbValue == 100) {
            return false
        }

        val newDuration = trimEndTime - trimStartTime
        Logger.tag(getLabel())
        Logger.log("new duration: $newDuration")
        if (newDuration <= 1000) {
            showInfoMessage(messageRes = R.string.gallery_media_video_minimum_1_sec)
            return false
        }
        return true
    }

    /**
     * Inside the player graph it navigates up; otherwise the whole hosting activity is finished.
     */
    fun navigateBack(isGraphNavPlay: Boolean) {
        if (isGraphNavPlay) {
            findNavController().navigateUp()
        } else {
            activity?.finish()
        }
    }

    /**
     * fillChildren lays out the thumbnail slots and returns their width. Collection runs only
     * while the fragment is resumed, and each emitted index and bitmap pair fills one slot.
     */
    private fun loadThumbnails(uri: Uri) {
        val timeLineView = viewDataBinding.videoPlayer.timeLineView
        val thumbnailWidth = timeLineView.fillChildren()

        lifecycleScope.launchWhenResumed {
            viewModel.loadTimelineBitmaps(thumbnailWidth, timeLineView.height, uri).collect { pair ->
                val (index, bitmap) = pair
                timeLineView.updateBitmap(index, bitmap)
            }
        }
    }

    /**
     * The trim times are read when saving starts, before the save-as-new dialog opens, so later
     * thumb moves do not change them.
     */
    private fun saveTrim(path: String, overwrite: Boolean) {
        val startTime = viewDataBinding.videoPlayer.getTrimStartTime()
        val endTime = viewDataBinding.videoPlayer.getTrimEndTime()
        val graph = findNavController().graph
        // Opened inside the player graph: go back instead of finishing the activity
        val isGraphNavPlay = graph.id == R.id.nav_player

        // When overwriting, the player is closed before the service is asked to write the same
        // path it reads from.
        when (overwrite) {
            true -> {
                viewDataBinding.videoPlayer.close()
                startTrimService(
                    src = path,
                    dst = path,
                    start = startTime,
                    end = endTime,
                    deviceSerial = args.fileModel.metadata.deviceSerial,
                    saveAsNew = false
                )
                navigateBack(isGraphNavPlay)
            }
            false -> {
                // The extension is stripped for the suggestion and then reattached from the source
                // path.
                val initialFileName = args.fileModel.getFileName(FileRepository.TYPE.PHONE).substringBeforeLast('.')
                showSaveAsNewFileDialog(initialFileName) { newName ->
                    val dst = "${path.substringBeforeLast('/')}/${newName}.${path.substringAfterLast('.')}"
                    if (File(dst).exists()) {
                        return@showSaveAsNewFileDialog false
                    } else {
                        viewDataBinding.videoPlayer.close()
                        startTrimService(
                            src = path,
                            dst = dst,
                            start = startTime,
                            end = endTime,
                            deviceSerial = args.fileModel.metadata.deviceSerial,
                            saveAsNew = true
                        )
                        navigateBack(isGraphNavPlay)
                        return@showSaveAsNewFileDialog true
                    }
                }
            }
        }
    }

    /**
     * Confirming always navigates up, regardless of which graph hosts the screen, and then closes
     * the player.
     */
    private fun showDiscardDialog() {
        showChangesWillNotBeSavedDialog {
            findNavController().navigateUp()
            viewDataBinding.videoPlayer.close()
        }
    }

    /**
     * With no context, no service starts, but the save action is still logged to analytics.
     */
    private fun startTrimService(src: String, dst: String, start: Long, end: Long, deviceSerial: String, saveAsNew: Boolean) {
        context?.let { context ->
            context.startService(TrimService.createIntent(context, deviceSerial, saveAsNew, start, end, src, dst))
        }
        AnalyticsLogger.logAction("media", "video_trim_save")
    }

}
