/*
 * Shows a cloud file's details in a bottom sheet. A switch creates or removes the file's public
 * share link through the cloud repository, a button copies that link, and another button shares
 * the local phone copy. The binding's path holds the current link, and the switch's starting state
 * comes from it. When a request fails, the callback puts the switch back and sets a local flag so
 * the listener ignores that change. Destroying the sheet reports a rating trigger.
 */
package by.pellarex.streamvision.ui.cloud

import app.diagnostics.AnalyticsLogger
import app.files.load.CloudRepository
import app.log.showErrorMessage
import app.log.showSuccessMessage
import app.rating.RatingManager
import app.rating.Trigger
import app.ui.binding.FileDetailBinding
import app.ui.util.copyToClipboard
import app.ui.util.setDebouncedClickListener
import app.ui.util.shareFile
import by.pellarex.files.FileRepository
import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.PhoneFile
import by.pellarex.streamvision.ui.base.DataBindingBottomSheetFragment
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import javax.inject.Inject

class ShareFileDialogFragment(private val file: FileModel) :
    DataBindingBottomSheetFragment<FileDetailBinding>() {

    @Inject
    lateinit var internetStatus: StateFlow<Boolean>

    @Inject
    lateinit var repositories: Map<FileRepository.TYPE, FileRepository>

    @Inject
    lateinit var ratingManager: RatingManager

    /**
     * Looked up and cast from the injected map on every access; the cast throws if the CLOUD entry
     * is absent or is not a CloudRepository.
     */
    private val cloudRepository: CloudRepository
        get() = repositories[FileRepository.TYPE.CLOUD] as CloudRepository

    override val layoutId: Int
        get() = R.layout.dialog_share_file

    override val isFullScreen: Boolean
        get() = false

    override fun onDestroy() {
        // The trigger is reported before super.onDestroy runs.
        ratingManager.onTrigger(Trigger.CloseShareFileDialogTrigger)
        super.onDestroy()
    }

    override fun setupViews() {
        binding.setFile(file)

        binding.path = (file.cloud as? CloudFile)?.shareUrl

        // The switch starts on only when a share URL already exists, and it is set before the
        // listener is attached, so this first change sends no request.
        binding.linkSharing.isChecked = binding.path != null

        // Set when the switch is reset after a failed request, so the listener skips that change
        var ref = false
        binding.linkSharing.setOnCheckedChangeListener { _, isChecked ->
            if (ref) {
                ref = false
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                // file.cloud must be a CloudFile here; the callback receives the new URL, or null
                // when creation failed.
                cloudRepository.getCloudUrl(file.cloud as CloudFile) {
                    binding.path = it

                    if (it == null) {
                        // An offline status picks the no-internet text; otherwise the creation
                        // error text is shown.
                        val msg =
                            if (!internetStatus.value) R.string.alert_no_internet else R.string.media_viewer_share_create_error
                        dialog?.showErrorMessage(messageRes = msg)
                        // The flag must be set before unchecking, so that the listener call caused
                        // by the next line returns at once instead of deleting the link.
                        ref = true
                        binding.linkSharing.isChecked = false
                    }
                }
            } else {
                cloudRepository.deleteFromCloud(file.cloud as CloudFile) {
                    // A successful delete clears the link; a failed one keeps the previous path so
                    // copying still works.
                    binding.path = if (it) null else binding.path

                    if (!it) {
                        val msg =
                            if (!internetStatus.value) R.string.alert_no_internet else R.string.media_viewer_share_delete_error
                        dialog?.showErrorMessage(messageRes = msg)
                        ref = true
                        binding.linkSharing.isChecked = true
                    }
                }
            }
        }

        binding.copyLink.setDebouncedClickListener(2000L) {
            // Copying does nothing while no link exists.
            binding.path?.let {
                context?.copyToClipboard(it)
                dialog?.showSuccessMessage(messageRes = R.string.media_viewer_link_copied)
                AnalyticsLogger.logShare("share_by_link")
            }
        }

        binding.share.setDebouncedClickListener(2000L) {
            ratingManager.onTrigger(Trigger.ShareFileTrigger)
            // Shares the local copy named by the phone entry's localUrl.
            context?.shareFile(File((file.phone as? PhoneFile)?.localUrl))
            AnalyticsLogger.logShare("share_by_other")
        }

        AnalyticsLogger.logScreenView("FileSharing")
    }
}
