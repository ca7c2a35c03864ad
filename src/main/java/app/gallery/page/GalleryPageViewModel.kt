/*
 * Backs one gallery page with a paged file list from a FileRepository and keeps a multi-selection
 * of files and per-day date headers. In the list, a header is an entry of type UNKNOWN that marks
 * one day. Gallery state arrives through an observer that either switches selection mode or pushes
 * device and file-type filters into the repository. New pages are handed to a FileGalleryAdapter,
 * and each later insert or change re-applies the selected day headers to the newly loaded items.
 * Clicks and long clicks on items and headers change selectedItems and selectedHeaders and report
 * the selected count through onItemsSelectedChanged.
 */
package app.gallery.page

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.avatar.CurrentUser
import app.cloud.ui.GalleryState
import app.files.util.FileManager
import app.log.Logger
import app.paging.repo.PageListeners
import app.ui.util.Outcome
import app.ui.util.isSameDay
import app.util.*
import by.pellarex.devices.db.DeviceView
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.PhoneFile
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GalleryPageViewModel(
    val galleryState: LiveData<GalleryState>,
    private val onItemsSelectedChanged: (Int) -> Unit,
    private val onFileInfoRequested: (FileModel) -> Unit,
    private val onNeedSelectionMode: () -> Unit,
    val currentUser: LiveData<CurrentUser>,
    val internetStatus: StateFlow<Boolean>,
    val repository: FileRepository,
    private val phoneFileManager: FileManager,
    app: StreamVisionApp
) : AndroidViewModel(app) {

    /**
     * Built on first access, which happens in init when itemsObserver is attached, so the
     * repository list is created once per view model.
     */
    val files: LiveData<PagedList<FileModel>> by lazy {
        repository.getFileList()
    }

    /**
     * Holds the orientation the resources report at construction time; it is not updated by this
     * class.
     */
    var orientation = ObservableInt(app.resources.configuration.orientation)

    // Re-applies the selected date headers to pages loaded later
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            selectItemsByDate(adapter.currentList)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            selectItemsByDate(adapter.currentList)
        }
    }

    /**
     * Outside selection mode the tap opens file info; inside it, the tap toggles the item by
     * metadata id and reports the new selected count.
     */
    private val onItemClick = { _: View, item: FileModel ->
        viewModelScope.launch {
            if (!selectionMode.value) {
                if (item.inPhone && repository.type == FileRepository.TYPE.PHONE) {
                    phoneFileManager.deleteFile(item.phone as PhoneFile)
                }
                onFileInfoRequested(item)
            } else {
                val isSelected = selectedItems.value.find { it.metadata.id == item.metadata.id } != null
                if (isSelected) unselectItem(item) else selectItem(item)
                onItemsSelectedChanged(selectedItems.value.size)
            }
        }
        Unit
    }

    /**
     * Returns true so the long click is consumed; selection mode is requested before the item is
     * selected, and the count is reported after.
     */
    private val onItemLongClick = { _: View, item: FileModel ->
        viewModelScope.launch {
            onNeedSelectionMode()
            selectItem(item)
            onItemsSelectedChanged(selectedItems.value.size)
        }
        true
    }

    /**
     * Header taps do nothing unless selection mode is on; membership is checked by equality on the
     * header model.
     */
    private val onHeaderClick = { header: FileModel ->
        if (selectionMode.value) {
            viewModelScope.launch {
                val isSelected = selectedHeaders.value.contains(header)
                if (isSelected) unselectHeader(header) else selectHeader(header)
                onItemsSelectedChanged(selectedItems.value.size)
            }
        }
    }

    /**
     * Copies the devices only when they differ as a set, then builds two filters: the current path
     * mapped to the device serials, and the root path mapped to one file-type name. UNKNOWN maps
     * to an empty string, so for example devices A and B with UNKNOWN give (current to [A, B]) and
     * (root to [""]).
     */
    private fun updateRepository(devices: List<DeviceView>, fileType: FileType) {
        val equals = devices.toSet() == selectedDevices
        if (!equals) {
            selectedDevices.clear()
            selectedDevices.addAll(devices)
        }
        updateFileTypeFilter(fileType)
        Logger.debug(
            "BaseGalleryPageVM $this",
            "Update ${repository.type} repo: " +
                    "file type: ${fileTypeFilter.get()}; " +
                    "devices: ${selectedDevices.map { it.deviceSerial }}; " +
                    "force: ${repository.type == FileRepository.TYPE.CLOUD}"
        )
        val oldFilter = repository.listPaths(repository.getCurrentPath())
        val newFilterAll = repository.getCurrentPath() to selectedDevices.map { it.deviceSerial }
        val newFilterTypes = repository.getRootPath() to listOf(
            if (fileType == FileType.UNKNOWN) "" else fileType.name
        )
        // Filters are applied only if either path's existing value differs from its new one, so a
        // repeated identical state causes no reload.
        val isFilterChanged = !(oldFilter == newFilterAll && repository.listPaths(
            repository.getRootPath()
        ) == newFilterTypes)

        if (isFilterChanged)
            // The second argument is true only for the cloud repository, matching the force flag
            // shown in the log above.
            repository.applyFilters(
                setOf(newFilterAll, newFilterTypes),
                repository.type == FileRepository.TYPE.CLOUD
            )
    }

    /**
     * Lazy because it needs diffCallback and the selection flows, which are declared later in the
     * class; it is first created in init.
     */
    val adapter: FileGalleryAdapter by lazy {
        FileGalleryAdapter(
            selectedItems,
            selectedHeaders,
            selectionMode,
            repository.type,
            onItemClick,
            onItemLongClick,
            onHeaderClick,
            viewModelScope,
            diffCallback,
            currentUser
        )
    }

    private val itemsObserver = Observer<PagedList<FileModel>> { files -> adapter.submitList(files) }

    /**
     * Items count as the same only when id, display name, storage flags, the phone new flag,
     * duration and loading progress all match, so a progress tick is seen as a different item.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<FileModel>() {
        override fun areItemsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
            return oldItem.metadata.id == newItem.metadata.id &&
                    oldItem.getFileName(repository.type) == newItem.getFileName(repository.type) &&
                    oldItem.inDevice == newItem.inDevice &&
                    oldItem.inPhone == newItem.inPhone &&
                    oldItem.inCloud == newItem.inCloud &&
                    (oldItem.phone as? PhoneFile)?.isNew == (newItem.phone as? PhoneFile)?.isNew &&
                    oldItem.duration == newItem.duration &&
                    oldItem.loading?.loadingId == newItem.loading?.loadingId &&
                    oldItem.loading?.progress == newItem.loading?.progress
        }

        override fun areContentsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
            return oldItem.metadata.id == newItem.metadata.id &&
                    oldItem.metadata.date == newItem.metadata.date
        }

        // Any non-null payload makes the adapter send a partial change, which in turn fires
        // dataObserver.onItemRangeChanged.
        override fun getChangePayload(oldItem: FileModel, newItem: FileModel): Any {
            return Any()
        }
    }

    /**
     * Starts as an error outcome; nothing in this class changes it.
     */
    val viewState = ObservableField<Outcome>(Outcome.ErrorOutcome())

    /**
     * True until the first page has loaded or failed (the one-shot listeners below clear it).
     */
    val loading = MutableStateFlow(true)

    private val selectionMode = MutableStateFlow(false)

    /**
     * Public and mutable; every method here replaces the whole list on each change instead of
     * changing it in place.
     */
    val selectedItems = MutableStateFlow(listOf<FileModel>())
    private val selectedHeaders = MutableStateFlow(listOf<FileModel>())

    /**
     * Last device list given to updateRepository; compared as a set so order alone does not count
     * as a change.
     */
    private val selectedDevices = mutableSetOf<DeviceView>()
    private val fileTypeFilter = ObservableField(FileType.UNKNOWN)

    /**
     * A state whose selection flag differs from the current mode only switches the mode, and its
     * devices and file type are not applied. Turning selection off clears both lists and reports
     * zero.
     */
    private val stateObserver by lazy { Observer<GalleryState> { state ->
        Logger.debug("BaseGalleryPageVM $this", "new state: $state")
        if (state == null) return@Observer
        viewModelScope.launch {
            if (selectionMode.value != state.isSelectionEnabled) {
                selectionMode.emit(state.isSelectionEnabled)
                if (!state.isSelectionEnabled) {
                    selectedItems.emit(listOf())
                    selectedHeaders.emit(listOf())
                    onItemsSelectedChanged(0)
                }
            } else {
                updateRepository(state.devices, state.fileType)
            }
        }
    } }

    init {
        // A device repository that is not syncing gets sync switched off before the list is first
        // loaded.
        if (!repository.isSyncing() && repository.type == FileRepository.TYPE.DEVICE) {
            repository.setSyncEnabled(false)
        }
        galleryState.observeForever(stateObserver)
        val listeners = PageListeners()
        // The first prepend or error event ends loading and detaches the listeners, so later page
        // loads do not touch loading again.
        listeners.setPrependListener {
            Logger.debug("BaseGalleryPageVM $this", "finish load ${repository.type}")
            loading.value = false
            repository.setListener(null)
        }
        listeners.setAppendListener {
            Logger.debug("BaseGalleryPageVM $this", "start load ${repository.type}")
        }
        listeners.setErrorListener {
            Logger.debug("BaseGalleryPageVM $this", "error load ${repository.type}")
            loading.value = false
            repository.setListener(null)
            it.printStackTrace()
        }
        repository.setListener(listeners)
        // Both observeForever registrations stay until removeObservers runs; onCleared detaches
        // only the adapter observer.
        files.observeForever(itemsObserver)
        registerDataObserver()
    }

    private fun registerDataObserver() {
        adapter.registerAdapterDataObserver(dataObserver)
    }

    private fun unregisterDataObserver() {
        adapter.unregisterAdapterDataObserver(dataObserver)
    }

    /**
     * Copies the header list first so selecting items cannot change the list being iterated. For
     * each selected day, all loaded non-header items of that day are selected again and the count
     * is reported once per header.
     */
    private fun selectItemsByDate(items: List<FileModel>?) {
        if (items == null) return
        viewModelScope.launch {
            val headers = selectedHeaders.value.toList()
            headers.forEach { header ->
                Logger.debug("BaseGalleryPageVM $this", "selectItemsIfDateIsSelected: ${header.metadata.date}")
                val itemsByHeader = getItemsByHeader(header, items)
                Logger.debug(
                    "BaseGalleryPageVM $this",
                    "selectItemsIfDateIsSelected: ${itemsByHeader.joinToString { it.metadata.date.toString() }}"
                )
                selectItems(itemsByHeader)
                onItemsSelectedChanged(selectedItems.value.size)
            }
        }
    }

    /**
     * Keeps only non-header items on the header's calendar day; headers themselves have type
     * UNKNOWN.
     */
    private fun getItemsByHeader(
        header: FileModel,
        items: List<FileModel>
    ) = items.filterNotNull().filter {
        it.metadata.date.isSameDay(header.metadata.date) && it.type != FileType.UNKNOWN
    }

    /**
     * Same result as getItemsByHeader for a non-header item: loaded non-header entries on the
     * item's day.
     */
    private fun getItemsByDate(
        selectedItem: FileModel,
        items: List<FileModel>
    ) = items.filterNotNull().filter {
        selectedItem.metadata.date.isSameDay(it.metadata.date)
    }.filter {
        it.type != FileType.UNKNOWN
    }

    /**
     * Throws when the loaded list has no UNKNOWN entry on the item's day, so callers need the
     * header's page to be loaded.
     */
    private fun getDateHeader(
        item: FileModel,
        items: List<FileModel>
    ): FileModel {
        val headers = items.filterNotNull().filter { it.type == FileType.UNKNOWN }
        return headers.find { item.metadata.date.isSameDay(it.metadata.date) }
            ?: throw IllegalStateException("Header for item ($item) not found")
    }

    private fun logSelection() {
        Logger.info(
            "ITEMS", "Regular: ${selectedItems.value.size}, Headers: ${selectedHeaders.value.size}\n" +
                    "Files: ${selectedItems.value.map { it.name }}\n" +
                    "Headers: ${selectedHeaders.value.map { it.metadata.date }}"
        )
    }

    /**
     * An item that is already present, matched by id, is removed and then appended. Selecting [a,
     * b] when a is selected gives [..., a, b] without duplicates, with a moved to the end.
     */
    suspend fun selectItems(items: List<FileModel>) {
        items.forEach {
            val item = selectedItems.value.find { item -> item.metadata.id == it.metadata.id }
            if (item != null) {
                val list = selectedItems.value.toMutableList()
                list.remove(item)
                selectedItems.emit(list)
            }
            selectedItems.emit(selectedItems.value + it)
        }
        logSelection()
    }

    /**
     * Returns early if no list is loaded yet; a header counts as selected when one with an equal
     * date, not merely the same day, is already there.
     */
    suspend fun selectHeader(header: FileModel) {
        val items = files.value?.let {
            it.filterNotNull()
        } ?: return
        if (selectedHeaders.value.find { it.metadata.date == header.metadata.date } != null) {
            Logger.info("BaseGalleryPageVM $this", "$header is already selected")
            return
        }
        selectedHeaders.emit(selectedHeaders.value + header)
        val itemsByHeader = getItemsByHeader(header, items)
        if (itemsByHeader.isEmpty()) Logger.debug("getItemsByHeader", "empty")
        Logger.debug("getItemsByHeader", itemsByHeader.joinToString { it.name })
        selectItems(itemsByHeader)
    }

    /**
     * After adding the item, the day header is added once every loaded item of that day is
     * selected. For example, with three photos on one day, the third selection also selects the
     * header. containsAll compares models by equality, not by id.
     */
    suspend fun selectItem(item: FileModel) {
        val items = files.value?.let {
            it.filterNotNull()
        } ?: return
        if (selectedItems.value.find { it.metadata.id == item.metadata.id } != null) {
            Logger.info("BaseGalleryPageVM $this", "$item is already selected")
            return
        }
        selectedItems.emit(selectedItems.value + item)
        val itemsByDate = getItemsByDate(item, items)
        if (selectedItems.value.containsAll(itemsByDate)) {
            val header = getDateHeader(item, items)
            if (!selectedHeaders.value.contains(header)) selectedHeaders.emit(selectedHeaders.value + header)
        }
        logSelection()
    }

    /**
     * Removes every selected item equal to one of the header's loaded items, then the header, so
     * items of that day on unloaded pages stay selected.
     */
    suspend fun unselectHeader(header: FileModel) {
        val items = files.value?.let {
            it.filterNotNull()
        } ?: return
        if (selectedHeaders.value.find { it.metadata.date == header.metadata.date } == null) {
            Logger.info("BaseGalleryPageVM $this", "$header is already not selected")
            return
        }
        val itemsByHeader = getItemsByHeader(header, items)
        selectedItems.emit(selectedItems.value.filter { it !in itemsByHeader })
        selectedHeaders.emit(selectedHeaders.value - header)
        logSelection()
    }

    /**
     * Removing one item always removes its day header if present, because the day is no longer
     * fully selected; getDateHeader can throw here as well.
     */
    suspend fun unselectItem(item: FileModel) {
        val items = files.value?.let {
            it.filterNotNull()
        } ?: return
        val selectedItem = selectedItems.value.find { it.metadata.id == item.metadata.id }
        if (selectedItem == null) {
            Logger.info("BaseGalleryPageVM $this", "$item is already unselected")
            return
        }
        selectedItems.emit(selectedItems.value - selectedItem)
        val header = getDateHeader(item, items)
        if (header in selectedHeaders.value) selectedHeaders.emit(selectedHeaders.value - header)
        logSelection()
    }

    override fun onCleared() {
        unregisterDataObserver()
    }

    /**
     * Sets the field only on change so its observers are not notified for the same value.
     */
    private fun updateFileTypeFilter(fileType: FileType) {
        if (fileType != fileTypeFilter.get()) fileTypeFilter.set(fileType)
    }

    /**
     * Detaches the list and state observers and the repository page listeners.
     */
    fun removeObservers() {
        files.removeObserver(itemsObserver)
        galleryState.removeObserver(stateObserver)
        repository.setListener(null)
    }
}
