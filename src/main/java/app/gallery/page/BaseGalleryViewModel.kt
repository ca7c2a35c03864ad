/*
 * Holds the gallery screen state as one GalleryState in uiState, built lazily from the first
 * repository in the map, and shares that same LiveData with one GalleryPageViewModel per
 * repository. Each update method copies the current state with one field changed and isFirstLoad
 * cleared, then posts it; when no state exists it builds a fresh one instead. Pages report back
 * through callbacks that set pageSelector, post file events or turn on selection mode. A forever
 * observer mirrors the device list into selectedDevices and is removed, along with page observers,
 * in onCleared.
 */
package app.gallery.page

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.avatar.CurrentUser
import app.cloud.ui.GalleryState
import app.files.util.FileManager
import app.log.Logger
import app.core.user.AuthManager.DeviceStatus2

import by.pellarex.devices.db.DeviceView
import by.pellarex.files.FileRepository
import by.pellarex.files.FileRepository.TYPE
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.streamvision.StreamVisionApp

import com.lokalise.sdk.LokaliseResources
import com.yukon.streamvision2.BR
import com.yukon.streamvision2.R

import app.gallery.SingleUseValue

import kotlinx.coroutines.flow.StateFlow

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * Map order matters: the first entry decides the initial device list, fileType and title, and each
 * entry becomes one pager page in iteration order.
 */
abstract class BaseGalleryViewModel(
    private val devicesLiveData: LiveData<List<DeviceView>>,
    private val app: StreamVisionApp,

    private val userStatus: LiveData<DeviceStatus2>,
    val currentUser: LiveData<CurrentUser>,
    private val phoneFileManager: FileManager,
    val repositories: Map<TYPE, FileRepository>,
    private val internetStatus: StateFlow<Boolean>
) :
    AndroidViewModel(app) {
    /**
     * Filled by openFileCallback whenever a page requests file info; postValue delivers it
     * asynchronously on the main thread.
     */
    val fileEvents = MutableLiveData<SingleUseValue<FileModel>>()

    /**
     * Holds the last Int a page reported through onItemsSelectedChanged.
     */
    val pageSelector = ObservableInt(0)
    /**
     * Starts checked and changes only through toggleMyDeviceFilter.
     */
    val itemState = ObservableBoolean(true)
    val uiState:
            MutableLiveData<GalleryState>
            by lazy {

                // Only the first repository is consulted; an empty map makes first() throw
                // NoSuchElementException.
                val repository = repositories.values.first()
                // Outside the device repository only devices that have a folder in the repository are listed
                val repositorySerials = if (repository.type == TYPE.DEVICE) {
                    // In the device repository every known device is listed, or none if the device
                    // LiveData has no value yet.
                    devicesLiveData.value ?: emptyList()
                } else {
                    // Keeps devices whose serial equals a folder name under the current path; with
                    // folders [A, C] and devices A and B, only A remains.
                    repository.listPaths(repository.getCurrentPath()).let { rootFolders ->
                        devicesLiveData.value?.filter { device ->
                            rootFolders.contains(
                                device.deviceSerial
                            )
                        } ?: emptyList()
                    }
                }
                Logger.i(
                    TAG,
                    "Init repo:${repository.type} file type:${fileType} devices:${repositorySerials.map { it.deviceSerial }}"
                )
                // isFirstLoad is true only in this initial state, since every update method clears
                // it.
                MutableLiveData(
                    GalleryState(
                        fileType,
                        false,
                        app.resources.configuration.orientation,
                        repositorySerials,
                        isFirstLoad = true,
                        fileSubtitleRes,
                        TITLERES
                    )
                )
            }

    /**
     * Refilled wholesale by devicesObserver on each device list emission.
     */
    val selectedDevices = mutableListOf<DeviceView>()

    private val devicesObserver = Observer<List<DeviceView>> {
        selectedDevices.clear()
        selectedDevices.addAll(it)
    }
    val filterSelector = ObservableInt(0)
    private val openFileCallback: (FileModel) -> Unit =
        { value ->
            fileEvents.postValue(SingleUseValue(value))
        }
    private val pageCallback = { value: Int -> pageSelector.set(value) }


    /**
     * Pages are built in the map's iteration order, so page index matches the position that
     * itemLabelProvider titles, and all pages share the same uiState instance.
     */
    val galleryItems: List<GalleryPageViewModel>
            by lazy {
                repositories.map {
                    // A page asking for selection mode turns it on in the shared state through
                    // updateSelectionMode(true).
                    GalleryPageViewModel(
                        galleryState = uiState,
                        onItemsSelectedChanged = pageCallback,
                        onFileInfoRequested = openFileCallback,
                        onNeedSelectionMode = { updateSelectionMode(true) },
                        currentUser = currentUser,
                        internetStatus = internetStatus,
                        repository = it.value,
                        phoneFileManager = phoneFileManager,
                        app = app
                    )
                }

            }
    /**
     * Posted by the login click listener bound into every page.
     */
    val loginEvent = MutableLiveData<SingleUseValue<Unit>>()

    val itemBinding = object : OnItemBind<GalleryPageViewModel> {
        override fun onItemBind(itemBinding: ItemBinding<Any>, position: Int, item: GalleryPageViewModel?) {
            // All pages use the same layout and receive the userStatus LiveData and a login
            // listener as binding extras.
            itemBinding.set(BR.viewModel, R.layout.layout_gallery_page)
            itemBinding.bindExtra(BR.userStatus, userStatus)
            itemBinding.bindExtra(BR.loginClickListener) {
                loginEvent.postValue(SingleUseValue(Unit))
            }
        }
    }

    private val localizedResources by lazy { LokaliseResources(app) }
    val itemLabelProvider = object : BindingViewPagerAdapter.PageTitles<GalleryPageViewModel> {
        override fun getPageTitle(position: Int, item: GalleryPageViewModel?): CharSequence =
            when (position) {
                0 -> localizedResources.getString(R.string.gallery_medialist_phone)
                else -> localizedResources.getString(R.string.gallery_medialist_cloud)

            }
    }
    /**
     * Recomputed on each read from the first repository: the device gallery title for a DEVICE
     * repository, the general gallery title otherwise.
     */
    private val TITLERES: Int
        get() = if (repositories.values.first().type == TYPE.DEVICE) {
            R.string.devices_gallery_title
        } else {
            R.string.menu_gallery
        }
    /**
     * Reads fileType, so each access lists the repository root again.
     */
    private val fileSubtitleRes: Int
        get() {
            return when (fileType) {
                FileType.VIDEO -> R.string.devices_gallery_videos_only_subtitle
                FileType.PHOTO -> R.string.devices_gallery_image_only_subtitle
                else -> R.string.devices_gallery_all_files_subtitle
            }
        }
    val fileType: FileType
        get() {
            val repository = repositories.values.first()
            // The first directory name under the first repository's root is read as a FileType
            // constant name; with no entries the type is UNKNOWN.
            val typeName = repository.listPaths(repository.getRootPath()).getOrNull(0)
            return if (typeName == null) {
                FileType.UNKNOWN
            } else {
                // The folder name must match a FileType constant exactly, since valueOf rejects
                // other names with IllegalArgumentException.
                FileType.valueOf(typeName)
            }
        }

    /**
     * A null argument flips the current state; a Boolean sets it directly.
     */
    fun toggleMyDeviceFilter(manualStateChecked: Boolean? = null) {
        itemState.set(manualStateChecked ?: !itemState.get())
    }

    fun updateDevices(devices: List<DeviceView>) {
        val value = uiState.value
        // An existing state changes only devices and isFirstLoad; the fallback starts with UNKNOWN
        // type and selection off.
        val newState = value?.copy(
            devices = devices,
            isFirstLoad = false
        ) ?: GalleryState(
            FileType.UNKNOWN,
            false,
            app.resources.configuration.orientation,
            devices,
            false,
            fileSubtitleRes, TITLERES
        )
        // postValue applies asynchronously, so uiState.value read right after this call may still
        // be the old state.
        uiState.postValue(newState)
    }

    fun updateFileFilter(fileType: FileType, filterLabelId: Int) {
        val value = uiState.value
        // filterLabelId becomes the toolbar subtitle, but the fallback state uses fileSubtitleRes
        // derived from the repository and an empty device list.
        val newState = value?.copy(
            fileType = fileType,
            isFirstLoad = false,
            toolbarSubtitleResId = filterLabelId
        ) ?: GalleryState(
            fileType,
            false,
            app.resources.configuration.orientation,
            emptyList(),
            false,
            fileSubtitleRes, TITLERES
        )
        uiState.postValue(newState)
    }

    fun updateOrientation(orientation: Int) {
        // Orientation is pushed into each page's own observable before the shared state is posted,
        // and reading galleryItems here builds the pages if needed.
        galleryItems.forEach {
            it.orientation.set(orientation)
        }
        val value = uiState.value
        val newState = value?.copy(
            orientation = orientation,
            isFirstLoad = false
        ) ?: GalleryState(
            FileType.UNKNOWN,
            false,
            orientation,
            emptyList(),
            false,
            fileSubtitleRes, TITLERES
        )
        uiState.postValue(newState)
    }

    fun updateSelectionMode(isSelectionEnabled: Boolean) {
        val value = uiState.value
        val newState = value?.copy(
            isSelectionEnabled = isSelectionEnabled,
            isFirstLoad = false
        ) ?: GalleryState(
            FileType.UNKNOWN,
            isSelectionEnabled,
            app.resources.configuration.orientation,
            emptyList(),
            false,
            fileSubtitleRes, TITLERES
        )
        uiState.postValue(newState)
    }

    init {
        // observeForever has no lifecycle owner, so onCleared must remove this observer
        // explicitly.
        devicesLiveData.observeForever(devicesObserver)
    }

    override fun onCleared() {
        devicesLiveData.removeObserver(devicesObserver)
        // Reading galleryItems here builds the pages if they were never created, then removes
        // their observers.
        galleryItems.forEach { it.removeObservers() }
        super.onCleared()
    }

    companion object {
        private const val TAG: String = "BaseGalleryVM"
    }
}
