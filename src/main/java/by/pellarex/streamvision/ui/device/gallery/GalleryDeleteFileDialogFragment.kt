package by.pellarex.streamvision.ui.device.gallery

import androidx.lifecycle.viewModelScope
import app.files.sources.FileLoadManager
import app.gallery.page.BaseGalleryViewModel
import app.ui.binding.FileTypeSelectionBinding
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showWaitDownloadToFinishDialog
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Deletes the files selected on the gallery's current page, from the sources the user picks
 * (dialog_gallery_delete_from). sources are the places the selection lives in, the only choices
 * offered. deleteProcess deletes one file from the source the checked button names (its view id,
 * e.g. R.id.fromPhone) and emits whether that succeeded; it reports its own errors. While any
 * selected file is still being transferred nothing is deleted and the wait dialog is shown.
 */
class GalleryDeleteFileDialogFragment(
    private val viewModel: BaseGalleryViewModel,
    private val sources: Set<FileRepository.TYPE>,
    private val deleteProcess: (file: FileModel, width: Int, repoType: FileRepository.TYPE) -> Flow<Boolean>
) : DataBindingDialogFragment<FileTypeSelectionBinding>() {

    @Inject
    lateinit var fileSources: Map<FileLoadManager.TransferType, @JvmSuppressWildcards FileLoadManager>

    @Inject
    lateinit var repositories: Map<FileRepository.TYPE, @JvmSuppressWildcards FileRepository>

    override val layoutId = R.layout.dialog_gallery_delete_from

    override fun setupViews() {
        binding.selectedId = viewModel.galleryItems[viewModel.filterSelector.get()].selectedItems.value.size
        binding.fileTypes = sources
        binding.cancel.setDebouncedClickListenerSimple {
            dialog?.cancel()
        }
        binding.delete.setDebouncedClickListenerSimple {
            // Disabled so repeated taps cannot start a second deletion.
            binding.delete.isEnabled = false
            val page = viewModel.galleryItems[viewModel.filterSelector.get()]
            val files = page.selectedItems.value
            val checkedId = binding.typeGroup.checkedRadioButtonId
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                val loading = files.any { file -> fileSources.values.any { it.isLoaded(file) } }
                if (loading) {
                    withContext(Dispatchers.Main) {
                        showWaitDownloadToFinishDialog(parentFragmentManager)
                        binding.delete.isEnabled = true
                    }
                    return@launch
                }
                files.forEach { file ->
                    deleteProcess(file, checkedId, page.repository.type).first()
                }
                withContext(Dispatchers.Main) {
                    viewModel.updateSelectionMode(false)
                    dialog?.dismiss()
                }
            }
        }
    }
}
