package app.gallery

import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import app.files.sources.FileLoadManager
import app.log.Logger
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.streamvision.StreamVisionApp

/**
 * The files of one repository as the media viewer pages through them. setupArgs picks the
 * repository and its filters (file type and device folders, the same filters the gallery sets);
 * files then follows that repository's list. state holds the position of the page shown, and
 * selectedFileChanges follows the file last selected by its metadata id.
 */
open class FilesViewModel(
    private val repositories: Map<FileRepository.TYPE, FileRepository>,
    private val loadManagers: Map<FileLoadManager.TransferType, FileLoadManager>,
    app: StreamVisionApp
) : AndroidViewModel(app) {

    /**
     * Position of the page shown; the toolbar binding reads the title and date of the file there.
     */
    val state = ObservableInt(0)

    val files = MutableLiveData<List<FileModel>>()

    private var repository: FileRepository? = null
    private var fileList: LiveData<PagedList<FileModel>>? = null
    /**
     * The viewer pages through files, not the list's date headers (type UNKNOWN). The device sends no
     * previews: from its repository the viewer pages through the files copied to the phone.
     */
    private val fileListObserver = Observer<PagedList<FileModel>> {
        files.value = it.filter { file -> file != null && file.type != FileType.UNKNOWN &&
            (repository?.type != FileRepository.TYPE.DEVICE || file.inPhone) }
    }

    private val selectedMetadataId = MutableLiveData<String?>()

    /**
     * The selected file, again each time the list changes (its sources or its transfer may have
     * changed); null once the list no longer holds it.
     */
    val selectedFileChanges: LiveData<FileModel?> = MediatorLiveData<FileModel?>().apply {
        val update = { _: Any? ->
            val id = selectedMetadataId.value
            if (id != null) value = files.value?.firstOrNull { it?.metadata?.id == id }
        }
        addSource(files, update)
        addSource(selectedMetadataId, update)
    }

    /**
     * Pages are the same file when the metadata id matches; the content is unchanged while the
     * date and the set of sources are (FileModel.equals).
     */
    val diffCallback = object : DiffUtil.ItemCallback<FileModel>() {
        override fun areItemsTheSame(oldItem: FileModel, newItem: FileModel): Boolean =
            oldItem.metadata.id == newItem.metadata.id

        override fun areContentsTheSame(oldItem: FileModel, newItem: FileModel): Boolean =
            oldItem == newItem
    }

    /**
     * The file on the page shown, or null while the list is not loaded.
     */
    val currentFile: FileModel?
        get() = files.value?.getOrNull(state.get())

    /**
     * Shows repoType's files of the given type (UNKNOWN: every type) from the given devices' folders.
     * Calling it again with the same repository keeps the list already observed.
     */
    fun setupArgs(filter: FileType, devicesSerials: List<String>, repoType: FileRepository.TYPE) {
        val repo = repositories[repoType] ?: run {
            Logger.error("FilesViewModel: no repository for $repoType")
            return
        }
        val newFilters = setOf(
            repo.getCurrentPath() to devicesSerials,
            repo.getRootPath() to listOf(if (filter == FileType.UNKNOWN) "" else filter.name)
        )
        repo.applyFilters(newFilters, repo.type == FileRepository.TYPE.CLOUD)
        if (repo !== repository) {
            fileList?.removeObserver(fileListObserver)
            repository = repo
            fileList = repo.getFileList().also { it.observeForever(fileListObserver) }
        }
    }

    fun setCurrentPosition(position: Int) {
        state.set(position)
    }

    fun selectMetadata(metadataId: String) {
        selectedMetadataId.value = metadataId
    }

    /**
     * Queues the transfer the viewer offers for the file: a phone file goes up to the cloud, a
     * device or cloud file comes down to the phone.
     */
    fun processFile(file: FileModel) {
        val transferType = when (repository?.type) {
            FileRepository.TYPE.PHONE -> FileLoadManager.TransferType.CLOUD_UPLOAD
            FileRepository.TYPE.DEVICE -> FileLoadManager.TransferType.DEVICE_DOWNLOAD
            FileRepository.TYPE.CLOUD -> FileLoadManager.TransferType.CLOUD_DOWNLOAD
            null -> return
        }
        loadManagers[transferType]?.enqueueFiles(listOf(file), false, false)
    }

    override fun onCleared() {
        fileList?.removeObserver(fileListObserver)
        super.onCleared()
    }
}
