/*
 * Shows the cloud gallery through the shared gallery base class, backed by a CloudFilesViewModel
 * created lazily. Once the view is bound, if the current user's state has vibration set and the
 * device status is REGISTERED, it starts a job on the IO dispatcher. That job loads the phone
 * repository's files and queues those not marked inCloud with the cloud-upload load manager.
 */
package by.pellarex.streamvision.ui.cloud

import androidx.lifecycle.LiveData
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.files.sources.FileLoadManager
import app.ui.binding.ToolbarLayoutBinding
import app.cloud.ui.CloudFilesViewModel
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.ui.base.gallery.BaseGalleryFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CloudFragment : BaseGalleryFragment<CloudFilesViewModel>() {

    @Inject lateinit var repositories: Map<FileRepository.TYPE, FileRepository>
    @Inject lateinit var user: LiveData<CurrentUser>
    @Inject lateinit var userStatus: LiveData<AuthManager.DeviceStatus2>
    /**
     * Created on first access; the viewModel override returns this same instance each time.
     */
    private val cloudViewModel by viewModelLazy(CloudFilesViewModel::class)

    override val viewModel: CloudFilesViewModel get() = cloudViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewBound(viewDataBinding: ToolbarLayoutBinding) {
        super.onViewBound(viewDataBinding)
        // Both checks read the LiveData values as they are at this moment, so a null user, a null
        // state or a null status skips the upload.
        if (user.value?.state?.vibration == true && userStatus.value == AuthManager.DeviceStatus2.REGISTERED) {
            // Upload the phone files that are not in the cloud yet
            GlobalScope.launch(Dispatchers.IO) {
                // A missing phone repository ends the job without queuing anything.
                val phoneFiles = repositories[FileRepository.TYPE.PHONE]?.loadFiles() ?: return@launch
                val notInCloud = phoneFiles.filter { !it.inCloud }
                // loadManagers comes from the base class, and if it has no CLOUD_UPLOAD entry
                // nothing is queued. Both flags default to false when the user or its state is
                // null.
                loadManagers[FileLoadManager.TransferType.CLOUD_UPLOAD]?.enqueueFiles(
                    notInCloud,
                    user.value?.state?.soundEnabled ?: false,
                    user.value?.state?.analytics ?: false
                )
            }
        }
    }
}
