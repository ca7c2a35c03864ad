/*
 * A swipeable full-screen viewer for media files that keeps a ViewPager2, its adapter and a
 * toolbar plus bottom menu in step with a FilesViewModel. Each list from viewModel.files goes to
 * the adapter's differ through FileListObserver, and a one-shot observer attaches the adapter and
 * the page callback once the first non-empty list arrives. The first page callback restores the
 * page whose metadata id matches mediaSource.metadataId, and later callbacks count as swipes that
 * open the file and select its metadata. Selected-file changes update the upload icon and the edit
 * menu. Menu actions act on viewModel.currentFile, mostly through the shared debouncer, and
 * onDestroyView undoes the pager wiring.
 */
package by.pellarex.streamvision.ui.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.files.sources.FileLoadManager
import app.files.util.isFileWillFit
import app.log.Logger
import app.log.showErrorMessage
import app.log.showSuccessMessage
import app.rating.RatingManager
import app.ui.binding.MainScreenBinding
import app.ui.gallery.inject.VideoEditDirections
import app.gallery.FilesViewModel
import app.gallery.MediaViewerArgs
import app.gallery.viewer.MediaViewerAdapter
import app.gallery.viewer.MediaViewerDirections
import app.ui.util.fadeIn
import app.ui.util.fadeOut
import app.ui.util.hasFreeCloudSpace
import app.ui.util.runWhenPlayServicesAvailable
import app.ui.util.safeNavigate
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.shareFile
import app.ui.util.showChooseDestinationForFileRenameDialog
import app.ui.util.showFileInfo
import app.ui.util.showMediaViewerFileDeleteDialog
import app.ui.util.showShareDialogFragment
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.PhoneFile
import by.pellarex.streamvision.ui.device.gallery.DeviceMediaViewerFragment
import com.yukon.streamvision2.R
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply mediaSource, which holds the starting metadata id, the filter, the device
 * serials and which repository and source the viewer works on.
 */
abstract class BaseMediaViewerFragment<VM : FilesViewModel> : ViewModelFragment<VM, MainScreenBinding>() {

    @Inject
    lateinit var repositories: Map<FileRepository.TYPE, @JvmSuppressWildcards FileRepository>
    /**
     * Looked up by transfer type in the info dialog to ask whether the current file is already
     * loaded.
     */
    @Inject
    lateinit var loadManagers: Map<FileLoadManager.TransferType, @JvmSuppressWildcards FileLoadManager>
    /**
     * Read at click time in runUploadAction, where any status other than REGISTERED sends the user
     * to the login flow.
     */
    @Inject
    lateinit var userStatus: LiveData<AuthManager.DeviceStatus2>
    @Inject
    lateinit var currentUser: LiveData<CurrentUser>
    /**
     * Read synchronously when opening a file and on upload, and also given to the pager adapter.
     */
    @Inject
    lateinit var internetStatus: StateFlow<Boolean>
    @Inject
    lateinit var settings: RatingManager

    /**
     * Lazy, so the adapter is built only once viewModel is available; it lives as long as the
     * fragment, not the view, which is why onDestroyView detaches it from the pager.
     */
    val pagerAdapter by lazy { MediaViewerAdapter(viewModel.diffCallback, internetStatus) }
    abstract val mediaSource: MediaViewerArgs
    override fun getLabel(): String = "MediaViewer"

    /**
     * Moves to the previous item and back with no animation so the pager re-binds the current page
     * for the new configuration. pagerChanging stays true during both jumps, so handlePageSwipe
     * skips releaseVideos. The scale reset is posted so it runs after the pending layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val pager = viewDataBinding.pager
        val currentItem = pager.currentItem
        pagerChanging = true
        pager.setCurrentItem(currentItem - 1, false)
        pager.setCurrentItem(currentItem, false)
        pagerChanging = false
        pager.rootView.post {
            pagerAdapter.resetPhotoScales()
        }

    }

    /**
     * Set only around the two programmatic jumps in onConfigurationChanged.
     */
    private var pagerChanging = false

    override val layoutId: Int
        get() = R.layout.fragment_media_viewer

    private val TAG = "MediaViewerFragment"
    /**
     * Both file observers are registered before setupArgs, so neither misses the first list
     * setupArgs may produce; the adapter is attached only once data exists.
     */
    override fun bindViewModelToBinding(viewDataBinding: MainScreenBinding) {
        super.bindViewModelToBinding(viewDataBinding)
        viewDataBinding.setType(mediaSource.repository)
        pagerAdapter.setControlsListener(dialogAction)
        viewDataBinding.toolbar.setNavigationOnClickListener {
            closeViewer()
        }
        // The device viewer has no upload action, so its menu item is removed and the icon lookup
        // in fileListObserver then finds nothing.
        if (this is DeviceMediaViewerFragment) viewDataBinding.bottomMenu.menu.removeItem(R.id.upload)
        // Each handler's Boolean result is returned to the navigation view, which marks the item
        // selected only on true.
        viewDataBinding.bottomMenu.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.info -> runInfoAction()
                R.id.share -> runShareAction()
                R.id.upload -> runUploadAction()
                R.id.delete -> deleteFile()
                else -> false
            }
        }
        viewDataBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.edit -> openDetails()
                else -> false
            }
        }

        // This observer gets every list for the adapter's differ, while the anonymous one below is
        // removed after its first non-empty list.
        viewModel.files.observe(viewLifecycleOwner, FileListObserver(this, viewDataBinding))
        // The page callback and adapter are attached only once, after data exists, so the first
        // onPageSelected can look up the requested item in files.value.
        viewModel.files.observe(viewLifecycleOwner, object : Observer<List<FileModel>?> {
            override fun onChanged(it: List<FileModel>?) {
                if (it.isNullOrEmpty()) return
                viewDataBinding.pager.registerOnPageChangeCallback(pageListener)
                viewDataBinding.pager.adapter = pagerAdapter
                viewModel.files.removeObserver(this)
            }
        })
        viewModel.setupArgs(mediaSource.filter, mediaSource.devicesSerials, mediaSource.repository)
        viewModel.selectedFileChanges.observe(viewLifecycleOwner, fileListObserver)
        // Keeps three pages on each side of the current one bound, so nearby media stays loaded.
        viewDataBinding.pager.offscreenPageLimit = 3
    }

    /**
     * Returns false when there is no current file or when the debouncer gives null for a click it
     * suppresses; it returns true otherwise, even if the context is already gone.
     */
    private fun runInfoAction(): Boolean {
        return debouncer.debounce {
            viewModel.currentFile?.let { currentModel ->
                context?.let {
                    it.showFileInfo(
                        currentModel,
                        mediaSource.repository,
                        onDownload = { dialog ->
                            viewModel.processFile(currentModel)
                            dialog.dismiss()
                        },
                        onBind = { fileInfoView, dialog ->
                            lifecycleScope.launch(Dispatchers.IO){
                                // hide the download button when there is nothing to download
                                val shouldListen = when(mediaSource.source){
                                    // The download button stays only when the file is not in the
                                    // phone and the matching load manager does not report it
                                    // loaded; a missing manager gives null, and null != true
                                    // counts as not loaded. For example, a DEVICE file with
                                    // inPhone false and no DEVICE_DOWNLOAD manager keeps the
                                    // button.
                                    FileRepository.TYPE.DEVICE -> !currentModel.inPhone && loadManagers[FileLoadManager.TransferType.DEVICE_DOWNLOAD]?.isLoaded(
                                        currentModel
                                    ) != true
                                    FileRepository.TYPE.CLOUD -> !currentModel.inPhone && loadManagers[FileLoadManager.TransferType.CLOUD_DOWNLOAD]?.isLoaded(
                                        currentModel
                                    ) != true
                                    else -> false
                                }


                                // The check runs on the IO dispatcher, so hiding the view switches
                                // back to Main; this coroutine can only hide the button, never
                                // show it.
                                if (!shouldListen) {
                                    withContext(Dispatchers.Main) {
                                        fileInfoView.download.visibility = View.GONE
                                    }
                                    return@launch
                                }

                            }

                            // set listener for rename
                            if (mediaSource.source == FileRepository.TYPE.DEVICE) {
                                // This runs at once on the main thread, while the download check
                                // above may still be running.
                                fileInfoView.edit.visibility = View.GONE
                            } else {
                                fileInfoView.edit.setDebouncedClickListenerSimple {
                                    // A copy in both phone and cloud gives 1 + 1 = 2, so the user
                                    // must pick which copy to rename; a single copy gives 1 and
                                    // goes straight to the rename dialog.
                                    val shouldChooseSourceForRename =
                                        currentModel.inPhone.toInt() + currentModel.inCloud.toInt() > 1
                                    if (shouldChooseSourceForRename) {
                                        showChooseDestinationForFileRenameDialog(
                                            currentModel,
                                            mediaSource.repository
                                        )
                                    } else {
                                        val inPhone = currentModel.inPhone
                                        val inCloud = currentModel.inCloud
                                        val navController = NavHostFragment.findNavController(this)
                                        navController.navigate(
                                            MediaViewerDirections.actionToFileRenameDialogFragment(
                                                currentModel,
                                                mediaSource.repository,
                                                inPhone,
                                                inCloud
                                            )
                                        )
                                    }
                                    // Dismisses the info dialog after either rename path starts.
                                    dialog.dismiss()
                                }
                            }

                        }
                    )
                }
                true
            } ?: false
        } ?: false
    }
    /**
     * True until the first onPageSelected, which is then treated as restoring the requested page
     * rather than a swipe.
     */
    internal var initialLoad = true
    private val pageListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Logger.tag("adapter").debug("new page $position")
                if (initialLoad) {
                    restoreSelectedPage(position)
                } else {
                    handlePageSwipe(position)
                }
            }

            private fun restoreSelectedPage(visiblePageNumber: Int) {
                // Gives the index of the requested metadata id, or -1 if it is absent; if
                // files.value is null it falls back to 0. For example, with ids [7, 9, 12], a
                // requested id of 12 and page 0 visible, the result is 2, so the content is hidden
                // and the pager jumps to 2.
                val requiredPosition = viewModel.files.value?.indexOfFirst {
                    it.metadata.id == mediaSource.metadataId
                }?:0
                if (requiredPosition != -1 && requiredPosition != visiblePageNumber) {
                    hideContent()
                }
                // Cleared before the posted jump, so the onPageSelected that jump triggers goes to
                // handlePageSwipe, which fades the hidden content back in.
                initialLoad = false
                if (requiredPosition != -1) {
                    // the item exists
                    viewDataBinding.pager.post{
                        openFileAt(requiredPosition)
                        viewDataBinding.pager.setCurrentItem(requiredPosition, false)
                    }
                } else {
                    Logger.tag(TAG)
                        .debug("Requested item was not found. Requested metadata id was: ${mediaSource.metadataId}")
                }
            }

            private fun handlePageSwipe(position: Int) {
                if (isContentHidden()) {
                    fadeInContent()
                }
                showToolbarAndBottom()
                // Positions past the end of files.value are ignored, and a null list counts as
                // size 0.
                if ((viewModel.files.value?.size ?: 0) > position) {
                    // Stops videos on other pages on a real swipe, but not during the
                    // configuration-change jumps.
                    if (!pagerChanging) pagerAdapter.releaseVideos()
                    openFileAt(position)
                    // The metadata comes from the differ's list, which can lag files.value until a
                    // diff is applied, so each step is null-safe.
                    pagerAdapter.getDiffer().currentList[position]?.metadata?.id?.let {
                        viewModel.selectMetadata(
                            it
                        )
                    }
                }
            }

            /**
             * Records the position, then takes the item from files.value. Any exception while
             * reading it shows the open-error message and skips showFile. A cloud file with no
             * local path while offline only gets a warning and is still shown.
             */
            private fun openFileAt(position: Int) {
                viewModel.setCurrentPosition(position)
                val currentItem = try {
                    val item = viewModel.files.value?.get(position) ?: return

                    // check that file can be opened
                    if ((item.phone as? PhoneFile)?.localUrl == null && mediaSource.repository == FileRepository.TYPE.CLOUD && !internetStatus.value!!) {
                        this@BaseMediaViewerFragment.showErrorMessage(messageRes = R.string.alert_no_internet)
                    }
                    item
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    this@BaseMediaViewerFragment.showErrorMessage(messageRes = R.string.media_viewer_file_open_error)
                    return
                }

                // show file in UI
                showFile(currentItem)
            }

        }
    }

    /**
     * Alpha is set to 0 before the fade so it starts from fully transparent, not from the alpha
     * left by an earlier animation.
     */
    private fun fadeInContent() {
        viewDataBinding.root.visibility = View.VISIBLE
        viewDataBinding.root.alpha = 0f
        viewDataBinding.root.fadeIn(200)
    }

    /**
     * Only INVISIBLE, as set by hideContent, counts as hidden; GONE or a partly faded root does
     * not.
     */
    private fun isContentHidden() = viewDataBinding.root.visibility == View.INVISIBLE

    fun hideContent() {
        viewDataBinding.root.visibility = View.INVISIBLE
    }

    /**
     * The listener, page callback and adapter are cleared before super, while the binding can
     * still be reached, so the longer-lived adapter and callback keep no references to the old
     * pager.
     */
    override fun onDestroyView() {
        pagerAdapter.setControlsListener(null)
        viewDataBinding.pager.unregisterOnPageChangeCallback(pageListener)
        viewDataBinding.pager.adapter = null
        super.onDestroyView()
    }

    private val fileListObserver by lazy {
        object : Observer<FileModel?> {
            override fun onChanged(model: FileModel?) {
                viewDataBinding.bottomMenu.menu.findItem(R.id.upload)?.setIcon(
                    when (mediaSource.repository) {
                        // The icon follows whether the file is already at the destination and
                        // whether it is loading. For PHONE with inCloud false and loading null, it
                        // is ic_upload_enabled; with loading set, it is ic_download_menu. For
                        // other repositories, inPhone true gives ic_download_disabled.
                        FileRepository.TYPE.PHONE -> if (model?.inCloud == true) R.drawable.ic_upload_disabled else if (model?.loading == null) R.drawable.ic_upload_enabled else R.drawable.ic_download_menu
                        else -> if (model?.inPhone == true) R.drawable.ic_download_disabled else if (model?.loading == null) R.drawable.ic_download_enabled else R.drawable.ic_download_menu
                    }
                )
                // A null selection closes the viewer only when the list is known to be empty; a
                // null list leaves it open.
                if (model != null) {
                    showFile(model)
                } else if (viewModel.files.value?.isEmpty() == true) {
                    // close viewer if updated list is empty
                    closeViewer()
                }
            }
        }
    }

    /**
     * For a DEVICE source it pops the back stack and logs on success; if nothing was popped, or
     * for other sources, it finishes the hosting activity.
     */
    fun closeViewer() {
        if (mediaSource.source == FileRepository.TYPE.DEVICE && NavHostFragment.findNavController(this)
                .popBackStack()
        ) {
            Logger.tag(TAG).info("closeViewer")
        } else {
            activity?.finish()
        }
    }

    private class FileListObserver<T>(
        private val fragment: BaseMediaViewerFragment<*>,
        private val viewDataBinding: MainScreenBinding
    ) : Observer<T> {
        /**
         * Records the metadata at the index in viewModel.state before submitting. After the diff
         * is applied, if a different item now sits at that index, for example because an earlier
         * file was deleted, it re-runs onPageSelected so the new file is opened and selected.
         */
        override fun onChanged(it: T) {
            it as List<FileModel>
            val prevList = fragment.pagerAdapter.getDiffer().currentList
            val prevVideo =
                prevList.getOrNull(fragment.viewModel.state.get())
            val oldId = prevVideo?.metadata
            fragment.pagerAdapter.getDiffer().submitList(it) {
                val visibleItem =
                    fragment.pagerAdapter.getDiffer().currentList.getOrNull(fragment.viewModel.state.get())
                if (visibleItem?.metadata != oldId) {
                    fragment.pageListener.onPageSelected(viewDataBinding.pager.currentItem)
                }
            }
            // When the current page holds a photo, selection runs again at once on each list
            // update, without waiting for the diff.
            if (it.size > viewDataBinding.pager.currentItem && it[viewDataBinding.pager.currentItem].type == FileType.PHOTO) {
                fragment.pageListener.onPageSelected(viewDataBinding.pager.currentItem)
            }
        }
    }

    /**
     * Lazy because it needs viewLifecycleOwner, so its first use must come after the view exists;
     * repeated taps within 500 ms go through the debouncer.
     */
    internal val debouncer by lazy { DebouncedHandler(500L, viewLifecycleOwner) }
    /**
     * One action covers both directions: upload from PHONE to cloud, and download to phone
     * otherwise. Checks run in order: already at destination is a no-op; a transfer in progress
     * opens the load manager; an unregistered user goes to login when Play Services is available;
     * offline shows an error; otherwise free space is checked before queueing.
     */
    private fun runUploadAction() : Boolean {
        return viewModel.currentFile?.let { currentModel ->
            debouncer.debounce {
                if ((mediaSource.repository == FileRepository.TYPE.PHONE) && currentModel.inCloud
                    ||
                    (mediaSource.repository == FileRepository.TYPE.CLOUD) && currentModel.inPhone
                ) {
                    return@debounce true
                }
                if (currentModel.loading != null) {
                    NavHostFragment.findNavController(this@BaseMediaViewerFragment)
                        .safeNavigate(R.id.action_to_loadManager)
                } else {
                    if (userStatus.value != AuthManager.DeviceStatus2.REGISTERED) {
                        runWhenPlayServicesAvailable {
                            NavHostFragment.findNavController(this@BaseMediaViewerFragment)
                                .safeNavigate(
                                    MediaViewerDirections.actionToLoginFlow().apply {
                                        setNeedShowAuthPopup(true)
                                    }
                                )
                        }
                    } else {
                        if (internetStatus.value!!) {
                            // For PHONE, the user's free cloud space is checked against
                            // metadata.size; otherwise the model's own isFileWillFit decides.
                            val definedRepository = when (mediaSource.repository) {
                                FileRepository.TYPE.PHONE -> currentUser.hasFreeCloudSpace(currentModel.metadata.size)
                                else -> currentModel.isFileWillFit
                            }
                            if (definedRepository) {
                                viewModel.processFile(currentModel)
                                showSuccessMessage(
                                    messageRes = R.string.gallery_download_manager_queue_alert
                                )
                            } else {
                                showErrorMessage(
                                    messageRes =
                                    if (mediaSource.repository == FileRepository.TYPE.PHONE) {
                                        R.string.settings_cloud_not_enough_memory
                                    } else {
                                        R.string.devices_popup_not_enough_memory
                                    }
                                )
                            }
                        } else {
                            showErrorMessage(messageRes = R.string.alert_no_internet)
                        }
                    }
                }
                return@debounce true
            }
        } ?: false
    }

    /**
     * Device files, and files not in the cloud, are shared from their local path, and nothing
     * happens when there is none; cloud files open the share dialog. Each debounced run returns
     * true.
     */
    private fun runShareAction() : Boolean {
        return viewModel.currentFile?.let { currentModel ->
            debouncer.debounce {
                if (mediaSource.repository == FileRepository.TYPE.DEVICE || !currentModel.inCloud) {
                    context?.let {
                        (currentModel.phone as? PhoneFile)?.localUrl?.let { url -> it.shareFile(File(url)) }
                    }
                } else {
                    showShareDialogFragment(currentModel)
                }
                return@debounce true
            }
        } ?: false
    }

    private fun Boolean.toInt() = if (this) 1 else 0

    /**
     * A null argument toggles the bars: if the toolbar is VISIBLE, toShow becomes false and the
     * bars hide. True or false forces one state.
     */
    private val dialogAction by lazy {
        fun(shouldOpen: Boolean?) {
            val toShow = shouldOpen ?: !(viewDataBinding.toolbar.visibility == View.VISIBLE)
            if (!toShow) hideBarsAnimated() else showBarsAnimated()
        }
    }

    /**
     * The return inside let exits deleteFile with true; false means there was no current file.
     */
    private fun deleteFile() : Boolean {
        return viewModel.currentFile?.let { currentModel ->
            showMediaViewerFileDeleteDialog(
                viewModel, viewDataBinding,
                currentModel, mediaSource.repository,
                viewDataBinding.toolbar.menu
            )
            return true
        }?: false
    }
    /**
     * The hasMenu guard stops the edit menu from being inflated twice.
     */
    private fun inflateEditMenu(hasMenu: Boolean) {
        if (!hasMenu) viewDataBinding.toolbar.inflateMenu(R.menu.menu_media_viewer_edit)
    }
    private fun clearToolbarMenu(hasMenu: Boolean) {
        if (hasMenu) viewDataBinding.toolbar.menu.clear()
    }
    /**
     * The edit item is shown only for videos that have a phone copy; any other file clears the
     * toolbar menu.
     */
    private fun showFile(fileModel: FileModel) {
        val hasMenu = viewDataBinding.toolbar.menu.findItem(R.id.edit) != null
        if (fileModel.type == FileType.VIDEO && fileModel.inPhone) {
            inflateEditMenu(hasMenu)
        } else {
            clearToolbarMenu(hasMenu)
        }
    }

    /**
     * Playback is paused before going to the video editor; the device viewer uses its own
     * navigation directions.
     */
    private fun openDetails() : Boolean {
        val fileModel = viewModel.currentFile?: return false
        pagerAdapter.pauseAll()
        if (this is DeviceMediaViewerFragment) {
            NavHostFragment.findNavController(this).navigate(
                VideoEditDirections.toVideoEdit(fileModel)
            )
        } else {
            NavHostFragment.findNavController(this).navigate(
                MediaViewerDirections.actionToVideoEdit(fileModel)
            )
        }
        return true
    }
    private fun showBarsAnimated() {
        val interpolation = DecelerateInterpolator()
        showToolbarAndBottom()
        viewDataBinding.toolbar.fadeIn(300, interpolation)
        viewDataBinding.bottomMenu.fadeIn(300, interpolation)
    }
    /**
     * Views become GONE only when the toolbar fade ends, so the fade can be seen. The listener
     * then removes itself, so later animations on the same animator do not hide the bars again.
     */
    private fun hideBarsAnimated() {
        val interpolation = DecelerateInterpolator()
        viewDataBinding.bottomMenu.fadeOut(300, interpolation)
        val b = viewDataBinding.toolbar.fadeOut(300, interpolation)
        b.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hideToolbarAndBottom()
                b.setListener(null)
            }
        })
    }
    private fun hideToolbarAndBottom() {
        viewDataBinding.toolbar.visibility = View.GONE
        viewDataBinding.bottomMenu.visibility = View.GONE
    }
    /**
     * The visibility change is posted to the toolbar's queue, so it runs after the current work on
     * the main thread.
     */
    private fun showToolbarAndBottom() {
        viewDataBinding.toolbar.post {
            viewDataBinding.toolbar.visibility = View.VISIBLE
            viewDataBinding.bottomMenu.visibility = View.VISIBLE
        }
    }


}
