/*
 * Provides the shared gallery screen for device, phone and cloud galleries: a toolbar with load,
 * delete and load-manager actions above a tabbed pager of pages. The view model's filterSelector
 * holds the selected tab, and nearly every handler uses it to pick the current page from
 * galleryItems and that page's repository type. Each page's selection stream decides which toolbar
 * actions are visible. The load action filters the selection down to files missing at the
 * destination, checks free space or cloud quota, and queues the rest on the matching
 * FileLoadManager. Back and navigation presses go first to the filter overlay, then to selection
 * mode, then to normal navigation.
 */
package by.pellarex.streamvision.ui.base.gallery

import android.content.res.Configuration
import androidx.activity.addCallback
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.diagnostics.ext.logScreen
import app.core.user.AuthManager
import app.log.showErrorMessage
import app.snackbar.SnackbarManager
import app.files.sources.FileLoadManager
import app.files.sources.FileLoadManager.TransferType
import app.files.util.FileManager
import app.files.util.getFreeMemory
import app.ui.binding.ToolbarLayoutBinding
import app.gallery.page.BaseGalleryViewModel
import app.cloud.ui.CloudNavDirections
import app.ui.gallery.inject.GalleryNavigation
import app.ui.bind.hideFilterOverlay
import app.load.manager.LoadManagerPagerDialogFragmentArgs
import app.ui.util.hasFreeCloudSpace
import app.ui.util.showAuthRequiredDialog
import app.ui.util.showGalleryFileDeleteDialog
import app.ui.util.safeNavigate
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.files.FileRepository
import by.pellarex.files.FileRepository.TYPE
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.PhoneFile
import by.pellarex.streamvision.ui.base.ViewModelFragment
import by.pellarex.streamvision.ui.base.gallery.filteroverlay.FilterOverlayFragment
import by.pellarex.streamvision.ui.cloud.CloudFragment
import by.pellarex.streamvision.ui.device.gallery.GalleryFragment
import com.yukon.streamvision2.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.withContext
import app.gallery.EventObserver

abstract class BaseGalleryFragment<VM : BaseGalleryViewModel> :
    ViewModelFragment<VM,ToolbarLayoutBinding>(), CoroutineScope {

    /**
     * Auth status read when Load is pressed: on non-device pages an UNREGISTERED value opens the
     * login prompt instead of loading. It is also passed to the layout.
     */
    @Inject lateinit var status: LiveData<AuthManager.DeviceStatus2?>
    /**
     * Connection state of the device; only a DeviceStatus.CONNECTED value supplies a serial to the
     * media viewer and allows device copies to be deleted.
     */
    @Inject lateinit var connection: LiveData<DeviceStatus?>
    @Inject lateinit var phoneFileManager: FileManager
    /**
     * Load managers keyed by transfer direction; every lookup uses ?. so a missing entry silently
     * skips the enqueue or removal.
     */
    @Inject lateinit var loadManagers: Map<TransferType,@JvmSuppressWildcards FileLoadManager>



    /**
     * Every subclass inflates this same layout, which provides the toolbar, arrow and pagerLayout
     * bindings used throughout.
     */
    override val layoutId: Int
        get() = R.layout.fragment_cloud

    /**
     * The context is built on first access and pairs the IO dispatcher with a SupervisorJob, so
     * one failing child coroutine does not cancel the others.
     */
    private val coroutineContextLazy: Lazy<CoroutineContext> = lazy { Dispatchers.IO + SupervisorJob() }

    override val coroutineContext: CoroutineContext
        get() = coroutineContextLazy.value

    // Shows the load action only while the list holds files that can be transferred from the current page
    private val loadItemCallback by lazy {
        object : ObservableList.OnListChangedCallback<ObservableList<FileModel>>() {
            override fun onChanged(sender: ObservableList<FileModel>?) {}

            override fun onItemRangeChanged(sender: ObservableList<FileModel>?, positionStart: Int, itemCount: Int) {}

            override fun onItemRangeInserted(sender: ObservableList<FileModel>?, positionStart: Int, itemCount: Int) {
                updateLoadItem(sender ?: arrayListOf())
            }

            override fun onItemRangeMoved(sender: ObservableList<FileModel>?, fromPosition: Int, toPosition: Int, itemCount: Int) {}

            override fun onItemRangeRemoved(sender: ObservableList<FileModel>?, positionStart: Int, itemCount: Int) {
                updateLoadItem(sender ?: arrayListOf())
            }

            fun updateLoadItem(items: List<FileModel>) {
                viewDataBinding.toolbar.postDelayed({
                    val type = viewModel.galleryItems[viewModel.filterSelector.get()].repository.type
                    viewDataBinding.toolbar.menu.findItem(R.id.load)?.isVisible = items.any {
                        when(type){
                            TYPE.DEVICE->it.inDevice && !it.inPhone
                            TYPE.PHONE->it.inPhone && !it.inCloud
                            TYPE.CLOUD->it.inCloud && !it.inPhone
                            else->false
                        }
                    }
                }, requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            }
        }
    }

    /**
     * Label comes from the repository type of the selected page, e.g. a selected cloud page yields
     * "CloudGallery"; other types give null.
     */
    override fun getLabel(): String? = with(viewModel.galleryItems[viewModel.filterSelector.get()]){
            when(repository.type){
                TYPE.DEVICE-> "DeviceGallery"
                TYPE.PHONE-> "PhoneGallery"
                TYPE.CLOUD-> "CloudGallery"
                else-> null
            }
        }


    /**
     * Read synchronously through .value; false is treated as offline for every non-device check.
     */
    @Inject lateinit var internetStatus: StateFlow<Boolean>

    /**
     * Runs inside the binding, so toolbar, arrow, titleView and pagerLayout below refer to its
     * views.
     */
    override fun bindViewModelToBinding(viewDataBinding: ToolbarLayoutBinding) = viewDataBinding.run {
        super.bindViewModelToBinding(viewDataBinding)
        viewModel.uiState.observe(viewLifecycleOwner){
            titleView.text = getString(it.toolbarTitleResId)
            subtitleView.text = getString(it.toolbarSubtitleResId)
        }
        // 64 is the layout variable that receives the auth status
        setVariable(64, this@BaseGalleryFragment.status)
        // While the filter overlay is open (arrow selected), any menu click only closes the
        // overlay and is consumed.
        toolbar.setOnMenuItemClickListener { menuItem ->
            when {
                arrow.isSelected->{
                    closeFilterOverlay()
                    true
                }
                else->when(menuItem.itemId){
                    R.id.load->{
                        val type = with(viewModel.galleryItems[viewModel.filterSelector.get()]){
                            repository.type
                        }
                        when {
                            type!=TYPE.DEVICE && this@BaseGalleryFragment.status.value==AuthManager.DeviceStatus2.UNREGISTERED->{
                                showAuthPopup()
                                true
                            }
                            !internetStatus.value && type!=TYPE.DEVICE->{
                                showErrorMessage(messageRes = R.string.alert_no_internet)
                                true
                            }
                            else->{
                                // The selection is copied into a list so the transfer works on a
                                // fixed snapshot.
                                val selectedFiles = with(viewModel.galleryItems[viewModel.filterSelector.get()]){
                                    selectedItems.value.toList()
                                }
                                // Only files missing at the destination are kept, and size sums
                                // their metadata sizes. E.g. selecting device files of 100, 200
                                // and 300 bytes where the 300-byte file is already on the phone
                                // gives size 300 and two queued files.
                                val filteredByMemoryFiles = arrayListOf<FileModel>()

                                var size = 0L
                                when(type){
                                    TYPE.DEVICE->{
                                        selectedFiles.filterTo(filteredByMemoryFiles){
                                            it.inDevice && !it.inPhone
                                        }
                                        filteredByMemoryFiles.forEach{
                                            size+=it.metadata.size
                                        }
                                        // The whole batch is refused if it doesn't fit in local
                                        // storage: nothing is queued and selection mode stays on.
                                        if(size>FileManager.storagePath().getFreeMemory()){
                                            showErrorMessage(
                                                messageRes = R.string.devices_popup_not_enough_memory
                                            )
                                            return@setOnMenuItemClickListener true
                                        }
                                        loadManagers[TransferType.DEVICE_DOWNLOAD]?.enqueueFiles(filteredByMemoryFiles, false, false)

                                    }
                                    TYPE.PHONE->{
                                        selectedFiles.filterTo(filteredByMemoryFiles){
                                            it.inPhone && !it.inCloud
                                        }
                                        filteredByMemoryFiles.forEach{
                                            size+=it.metadata.size
                                        }

                                        // The phone page uploads to the cloud, so the limit is the
                                        // current user's cloud space rather than local storage.
                                        if(!viewModel.currentUser.hasFreeCloudSpace(size)){
                                            showErrorMessage(
                                                messageRes = R.string.settings_cloud_not_enough_memory

                                            )
                                            return@setOnMenuItemClickListener true
                                        }
                                        loadManagers[TransferType.CLOUD_UPLOAD]?.enqueueFiles(filteredByMemoryFiles, false, false)
                                    }
                                    // The cloud page downloads to phone storage and uses the same
                                    // local free-memory check as the device page.
                                    TYPE.CLOUD->{
                                        selectedFiles.filterTo(filteredByMemoryFiles){
                                            it.inCloud && !it.inPhone
                                        }
                                        filteredByMemoryFiles.forEach{
                                            size+=it.metadata.size
                                        }
                                        if(size>FileManager.storagePath().getFreeMemory()){
                                            showErrorMessage(
                                                messageRes = R.string.devices_popup_not_enough_memory
                                            )
                                            return@setOnMenuItemClickListener true
                                        }
                                        loadManagers[TransferType.CLOUD_DOWNLOAD]?.enqueueFiles(filteredByMemoryFiles, false, false)
                                    }
                                }

                                // Selection mode ends only after an enqueue; the early returns
                                // above leave it on so the user can adjust the selection.
                                viewModel.updateSelectionMode(false)
                                true
                            }
                        }
                    }
                    R.id.delete->{
                        deleteSelected()
                        true
                    }
                    R.id.download_manager->{
                        openLoadManagerDialog()
                        true
                    }
                    else-> super.onOptionsItemSelected(menuItem)
                }
            }
        }

        // Priority order: close the overlay, then leave selection mode, then navigate. Navigation
        // happens only while a navigation icon is shown. GalleryFragment finishes the activity
        // when the back stack has nothing to pop; other subclasses navigate up.
        toolbar.setNavigationOnClickListener {
            when {
                arrow.isSelected->{
                    closeFilterOverlay()
                }
                viewModel.uiState.value?.isSelectionEnabled == true -> {
                    viewModel.updateSelectionMode(false)
                }
                toolbar.navigationIcon != null -> {
                    val navController = findNavController()
                    if (this@BaseGalleryFragment is GalleryFragment) {
                        if (!navController.popBackStack())
                            requireActivity().finish()
                    } else navController.navigateUp()
                }
            }
            Unit
        }

        // Cloud screens, and device-gallery files that already have a phone copy, open in the
        // media viewer. Any other file goes to the file info screen.
        viewModel.fileEvents.observe(viewLifecycleOwner, EventObserver { file ->
            when{
                this@BaseGalleryFragment is CloudFragment || (this@BaseGalleryFragment is GalleryFragment && file.inPhone) ->{

                    openFile(file)

                }
                else-> findNavController().safeNavigate(GalleryNavigation.actionGalleryToFileInfo(
                    file))
            }
        })


        // The page change listener stores the position in filterSelector, which all the handlers
        // read to find the current page.
        pagerLayout.tabLayout.setupWithViewPager(pagerLayout.viewPager)
        pagerLayout.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.filterSelector.set(position)
                logScreen()

                // Only position 1 triggers the offline warning, shown with the action-bar snackbar
                // margin.
                if(!internetStatus.value && position==1)showErrorMessage(
                    messageRes = R.string.alert_no_internet,
                    bundle = SnackbarManager.actionBundle(resources.getDimension(R.dimen.snackbar_action_bar_margin)))
            }
        })
        // One collector per page in the view lifecycle scope. collectLatest drops an unfinished
        // visibility computation when that page's selection changes again. The type is read from
        // the page currently selected by filterSelector, not from the page that emitted.
        viewModel.galleryItems.forEach { page ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                page.selectedItems.collectLatest { items ->
                    val type = with(viewModel.galleryItems[viewModel.filterSelector.get()]){
                        repository.type
                    }

                    // The any() check runs on Default, and the menu update is posted to the
                    // toolbar's message queue. Load is shown only if a file is missing at the
                    // destination; Delete is shown for any non-empty selection.
                    val flag = withContext(Dispatchers.Default){
                        items.any{
                           when(type){
                                TYPE.DEVICE->it.inDevice && !it.inPhone
                               TYPE.PHONE->it.inPhone && !it.inCloud
                               TYPE.CLOUD->it.inCloud && !it.inPhone
                               else->false
                            }
                        }
                    }
                    toolbar.post {
                        toolbar.menu.findItem(R.id.load)?.isVisible = flag
                        toolbar.menu.findItem(R.id.delete)?.isVisible = !items.isNullOrEmpty()
                    }
                }
            }
        }
        // The callback is tied to this fragment's lifecycle. When neither the overlay nor
        // selection mode needs handling, it disables itself and re-dispatches back, so the next
        // handler or the activity default runs. It stays disabled afterwards.
        requireActivity().onBackPressedDispatcher.addCallback(this@BaseGalleryFragment, true) {
            val filterOverlayFragment = requireActivity().supportFragmentManager
                .findFragmentByTag("filter") as? FilterOverlayFragment
            if(filterOverlayFragment!=null){
                filterOverlayFragment.hideFilterOverlay(arrow)
            }else {
                when {
                    viewModel.uiState.value?.isSelectionEnabled == true -> {
                        viewModel.updateSelectionMode(false)
                    }
                    isEnabled -> {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
        // Each login event shows the auth dialog; confirming opens the login flow.
        viewModel.loginEvent.observe(viewLifecycleOwner, EventObserver {
            showAuthRequiredDialog {
                findNavController().safeNavigate(CloudNavDirections.galleryToLoginFlow())
            }

        })
    }

    /**
     * The overlay is found by the "filter" tag in the activity's fragment manager; nothing happens
     * when it isn't shown.
     */
    private fun closeFilterOverlay(){
        val filterOverlayFragment = requireActivity().supportFragmentManager
            .findFragmentByTag("filter") as? FilterOverlayFragment
        if(filterOverlayFragment!=null){
            filterOverlayFragment.hideFilterOverlay(viewDataBinding.arrow)
        }
    }


    /**
     * Orientation is pushed on resume as well as on configuration change, so the view model also
     * gets changes made while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateOrientation(resources.configuration.orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.updateOrientation(newConfig.orientation)
    }

    /**
     * Every subclass except GalleryFragment clears the phone file cache when stopped.
     */
    override fun onStop() {
        super.onStop()
        if(this@BaseGalleryFragment !is GalleryFragment)
            phoneFileManager.clearCache()
    }

    /**
     * Handed to the delete dialog: given a file, a source menu id and the page type, it returns a
     * flow whose value reports whether that file passes the repository availability check. Device
     * and phone pages check cloud, phone or both; cloud pages and unknown ids emit false.
     * Subclasses may override it.
     */
    open val fileChecker:(file: FileModel, id: Int, repoType: TYPE)-> Flow<Boolean> = { file, id, repoType->
        with(viewModel){
            when(repoType){
                TYPE.DEVICE,
                TYPE.PHONE->when(id){
                    // single() expects exactly one value from each check. The cloud check
                    // completes before the phone check starts, and true is emitted only if both
                    // report true.
                    R.id.fromAllSources-> flow {
                        val cloudResult = checkFileInRepository(file,repositories[TYPE.CLOUD]).single()
                        // Whenever the phone check completes, pending device downloads targeting
                        // that phone file are removed.
                        val phoneResult = checkFileInRepository(file,repositories[TYPE.PHONE]).onCompletion {
                            removeLoadedPhoneFile(file.phone as? PhoneFile)
                        }.single()
                        emit(cloudResult && phoneResult)
                    }
                    R.id.fromCloud-> checkFileInRepository(file,repositories[TYPE.CLOUD])
                    R.id.fromPhone-> checkFileInRepository(file,repositories[TYPE.PHONE]).onCompletion{

                        //dropping the phone file's pending downloads from the load manager
                        removeLoadedPhoneFile(file.phone as? PhoneFile)
                    }
                    else-> flow { emit(false) }
                }
                else-> flow { emit(false) }
            }
        }
    }

    /**
     * A null repository or null availability flow yields a single false. Otherwise each value is
     * relayed, and every false also shows a snackbar: the no-internet text when offline on a
     * non-device repository, else the delete error.
     */
    fun checkFileInRepository(file: FileModel, repo: FileRepository?): Flow<Boolean>{
        return if(repo!=null){
            val repoFlow = repo.observeAvailability(file)
            if(repoFlow!=null){
                // flowOn(Main) moves the upstream, including showErrorMessage, onto the main
                // thread whatever the collector's dispatcher.
                flow<Boolean> {
                    repoFlow.collect {
                        if(!it){
                            showErrorMessage(
                                messageRes = if (!internetStatus.value && repo.type != TYPE.DEVICE)
                                    R.string.alert_no_internet
                                else R.string.gallery_media_delete_error,
                                bundle = SnackbarManager.actionBundle(getMarginForRepository(repo)))
                        }
                        emit(it)
                    }
                }.flowOn(Dispatchers.Main)
            }else flow { emit(false) }
        }else{
            flow { emit(false) }
        }
    }

    /**
     * Removes every device-download load whose receiverPath equals the phone file's localUrl. E.g.
     * a phone file at localUrl X cancels every queued device download writing to X.
     */
    fun removeLoadedPhoneFile(phoneFile: PhoneFile?){
        (FileLoadManager.TransferType.DEVICE_DOWNLOAD)?.let{ transferType->
            loadManagers[transferType]?.run {
                loads.value?.filter {
                    it.receiverPath == phoneFile?.localUrl
                }?.forEach {
                    removeLoad(it)
                }
            }
        }
    }

    /**
     * Device pages get no snackbar offset; the other pages lift it by the action-bar margin
     * dimension.
     */
    private fun getMarginForRepository(repo: FileRepository) =
        if (repo.type == TYPE.DEVICE) 0f
        else resources.getDimension(R.dimen.snackbar_action_bar_margin)

    /**
     * The dialog is told to show the device load manager only when opened from GalleryFragment.
     */
    private fun openLoadManagerDialog(){
        val args = LoadManagerPagerDialogFragmentArgs.Builder().apply{
            setDeviceLoadManager(this@BaseGalleryFragment is GalleryFragment)
        }.build().toBundle()

        findNavController().safeNavigate(R.id.action_gallery_to_load_manager,args)
    }

    /**
     * Repository choice: GalleryFragment always uses DEVICE. Other subclasses use preferredRepo,
     * else PHONE when filterSelector is 0 and CLOUD otherwise.
     */
    fun openFile(file: FileModel,preferredRepo: TYPE? = null){
        val isGallery = this@BaseGalleryFragment is GalleryFragment
        val rep = if(isGallery) TYPE.DEVICE
        else preferredRepo ?: if(viewModel.filterSelector.get()==0){
            TYPE.PHONE
        }else TYPE.CLOUD

        // For DEVICE, the array holds the connected device's serial, or is empty when not
        // connected. For other repositories it holds every device serial in the UI state, so two
        // known devices give a two-element array.
        val device = when (rep) {
            TYPE.DEVICE -> (connection.value as? DeviceStatus.CONNECTED)?.process?.info?.value?.serialNumber
                ?.let { arrayOf(it) } ?: emptyArray()
            else -> (viewModel.uiState.value?.devices?.map { it.deviceSerial }?.toTypedArray()) ?: emptyArray()
        }
        // A missing UI state or file type falls back to FileType.UNKNOWN.
        val filterType = viewModel.uiState.value?.fileType ?: FileType.UNKNOWN

        // The same media viewer arguments go through the device gallery or the cloud navigation
        // graph, depending on the subclass.
        findNavController().safeNavigate(when(isGallery){
            true->GalleryNavigation.actionToMediaViewer(file.metadata.id, rep,filterType,device)
            else->CloudNavDirections.actionToMediaViewer(file.metadata.id,rep,filterType,device)
        })


    }

    /**
     * When pageSelector reads 0, only the no-selection snackbar is shown. Otherwise the deletable
     * repositories are collected: PHONE for any phone copy, CLOUD only on CloudFragment, DEVICE
     * only while connected. E.g. a file in phone and device with the device disconnected gives
     * {PHONE}. The result is always true.
     */
    private fun deleteSelected(): Boolean {
        val page = viewModel.galleryItems[viewModel.filterSelector.get()]
        if(viewModel.pageSelector.get()==0){
            showErrorMessage(
                messageRes = R.string.gallery_no_selected_items,
                bundle = SnackbarManager.actionBundle(
                    getMarginForRepository(page.repository)))
        }else{
            val repositorySet = HashSet<TYPE>()
            page.selectedItems.value
                .forEach { model->
                    if (model.inPhone) {
                        repositorySet.add(TYPE.PHONE)
                    }
                    if (model.inCloud && this is CloudFragment) {
                        repositorySet.add(TYPE.CLOUD)
                    }
                    if (model.inDevice && connection.value is DeviceStatus.CONNECTED)
                        repositorySet.add(TYPE.DEVICE)
            }
            showGalleryFileDeleteDialog(viewModel,
                repositorySet, fileChecker)
        }
        return true
    }

    /**
     * Same prompt as the login event, but the login flow is opened with needShowAuthPopup set.
     */
    private fun showAuthPopup() {
            showAuthRequiredDialog {
                findNavController().safeNavigate(
                    CloudNavDirections.galleryToLoginFlow()
                        .setNeedShowAuthPopup(true))

            }
    }
}
