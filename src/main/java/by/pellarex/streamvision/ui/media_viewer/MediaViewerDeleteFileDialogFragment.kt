/*
 * Shows a confirmation dialog for deleting one media file from the phone, the cloud and/or the
 * connected device, and then runs the delete for the sources the user ticked. Setup offers only
 * the sources where the file exists and can be reached. On confirm, a background coroutine in the
 * view model's scope first checks every load manager and stops if the file is still transferring.
 * It then asks each chosen repository once for availability and updates the bottom menu. Back on
 * the main thread, it shows an error only for the source matching the viewer type and always
 * dismisses the dialog.
 */
package by.pellarex.streamvision.ui.media_viewer

import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.files.sources.FileLoadManager
import app.gallery.FilesViewModel
import app.log.showErrorMessage
import app.ui.binding.FileTypeSelectionBinding
import app.ui.binding.MainScreenBinding
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showWaitDownloadToFinishDialog
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.PhoneFile
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class MediaViewerDeleteFileDialogFragment(
    private val viewModel: FilesViewModel,
    private val databinding: MainScreenBinding,
    private val file: FileModel,
    private val mediaViewerType: FileRepository.TYPE,
    private val menu: Menu
    ) :
    DataBindingDialogFragment<FileTypeSelectionBinding>() {

    @Inject
    lateinit var connectionStatus: LiveData<DeviceStatus>

    @Inject
    lateinit var repositories: Map<FileRepository.TYPE, @JvmSuppressWildcards FileRepository>

    @Inject
    lateinit var loadManagers: Map<FileLoadManager.TransferType, @JvmSuppressWildcards FileLoadManager>

    @Inject
    lateinit var deleteState: StateFlow<Boolean>

    override val layoutId = R.layout.dialog_gallery_delete_from

    /**
     * Worked out again on each read. For example, a file that is in the phone and the cloud,
     * opened in the DEVICE viewer, gives only PHONE. The cloud is left out there, and the device
     * entry also needs the current status to be CONNECTED.
     */
    private val availableTypes: Set<FileRepository.TYPE>
        get() = setOfNotNull(
            if (file.inPhone) { FileRepository.TYPE.PHONE } else null,
            if (file.inCloud && mediaViewerType != FileRepository.TYPE.DEVICE)  { FileRepository.TYPE.CLOUD } else null,
            if (file.inDevice && connectionStatus.value is DeviceStatus.CONNECTED) { FileRepository.TYPE.DEVICE } else null
        )

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Keeps the DEVICE_DOWNLOAD loads whose receiverPath equals the phone file's localUrl and
     * passes each one to addLoad on the same manager. A null file compares against a null path.
     */
    private fun cancelDeviceDownloads(file: PhoneFile?) {
        loadManagers[FileLoadManager.TransferType.DEVICE_DOWNLOAD]?.loads?.value?.filter {
                it.receiverPath == file?.localUrl }?.forEach {
                loadManagers[FileLoadManager.TransferType.DEVICE_DOWNLOAD]?.addLoad(it)
            }
    }

    private fun setDeleteEnabled(enabled: Boolean) {
        binding.delete.isEnabled = enabled;
    }

    /**
     * These helpers run from the Default dispatcher, so the icon change is posted to the bottom
     * menu view's thread rather than set directly.
     */
    private fun showDownloadIcon() = uploadMenuItem?.let {
        databinding.bottomMenu.post {
            it.setIcon(R.drawable.ic_download_enabled)
        }
    }


    private fun showUploadIcon() = uploadMenuItem?.let {
        databinding.bottomMenu.post {
            it.setIcon(R.drawable.ic_upload_enabled)
        }
    }
    /**
     * Looked up anew on every use, and null when the bottom menu has no upload item.
     */
    private val uploadMenuItem: MenuItem?
        get() = databinding.bottomMenu.menu.findItem(R.id.upload)

    private fun clearMenu() = menu.clear()

    private var cache:HashMap<*,*>? = null

    override fun clearCache() {
        cache?.clear()
    }

    override fun setupViews() {
        binding.selectedId = 1
        binding.fileTypes = availableTypes
        binding.cancel.setDebouncedClickListenerSimple {
            dialog?.cancel() 
        }

        // Disabled first so repeated taps can't start a second delete while the coroutine runs.
        binding.delete.setDebouncedClickListenerSimple{
            setDeleteEnabled(false);
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                //Check if file isn't loading
                loadManagers.values.forEach {
                    if (it.isLoaded(file)) {
                        withContext(Dispatchers.Main) {
                            showWaitDownloadToFinishDialog(parentFragmentManager)
                            setDeleteEnabled(true)
                        }
                        return@launch
                    }
                }

                // The first value from observeAvailability is negated into an error flag. It stays
                // null when the source isn't ticked or has no repository, so that case never
                // counts as a failure.
                val deviceError = (if (binding.fromAllSources.isChecked || binding.fromDevice.isChecked) {
                    repositories[FileRepository.TYPE.DEVICE]?.observeAvailability(file)?.first()} else null)?.not()

                val phoneError = (if (binding.fromAllSources.isChecked || binding.fromPhone.isChecked) {
                    val res = repositories[FileRepository.TYPE.PHONE]?.observeAvailability(file)?.first()
                    // Clears linked device transfers to the phone copy, and adjusts the menu,
                    // whether or not the phone result came back true.
                    cancelDeviceDownloads(file.phone as? PhoneFile)
                    if (mediaViewerType == FileRepository.TYPE.CLOUD || mediaViewerType == FileRepository.TYPE.DEVICE) {
                        showDownloadIcon()
                    }
                    // Menu.clear touches views, so it switches to Main, unlike the posted icon
                    // changes.
                    if (mediaViewerType == FileRepository.TYPE.CLOUD) {
                        withContext(Dispatchers.Main) {
                            clearMenu()
                        }
                    }
                    res
                } else null)?.not()


                val cloudError = (if (binding.fromAllSources.isChecked || binding.fromCloud.isChecked) {
                    if (mediaViewerType == FileRepository.TYPE.PHONE) {
                        showUploadIcon()
                    }
                    repositories[FileRepository.TYPE.CLOUD]?.observeAvailability(file)?.first()
                } else null)?.not()


                withContext(Dispatchers.Main) {

                    // Only the source the viewer is showing can raise a message. A failed device
                    // delete seen from the PHONE viewer shows nothing, but it still re-enables the
                    // button below.
                    val errorResId = when {
                        mediaViewerType == FileRepository.TYPE.DEVICE && deviceError == true -> R.string.gallery_media_delete_error
                        mediaViewerType == FileRepository.TYPE.PHONE && phoneError == true -> R.string.gallery_media_delete_error
                        mediaViewerType == FileRepository.TYPE.CLOUD && cloudError == true -> R.string.alert_no_internet
                        else -> null
                    }
                    errorResId?.let {
                        activity?.showErrorMessage(messageRes = it)
                    }
                    if (deviceError == true || cloudError == true || phoneError == true) {
                        setDeleteEnabled(true)
                    }

                    // Dismissed on both success and error.
                    dialog?.dismiss()

                }
            }
        }
    }

}
