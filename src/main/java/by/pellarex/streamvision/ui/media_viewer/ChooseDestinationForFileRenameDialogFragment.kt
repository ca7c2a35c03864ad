/*
 * Asks where a file rename should apply, turns the chosen radio option into two flags, and opens
 * the rename dialog with the file and repository type.
 */
package by.pellarex.streamvision.ui.media_viewer

import androidx.navigation.fragment.findNavController
import app.gallery.viewer.MediaViewerDirections
import app.ui.binding.RadioSelectionBinding
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

class ChooseDestinationForFileRenameDialogFragment(
        private val fileModel: FileModel,
        private val repoType: FileRepository.TYPE
) : DataBindingDialogFragment<RadioSelectionBinding>() {

    override val layoutId: Int = R.layout.dialog_file_rename_destination

    override fun setupViews() {
        binding.firstButton.setOnClickListener { dialog?.dismiss() }
        binding.secondButton.setOnClickListener {
            val toDock = binding.everywhere.isChecked || binding.onPhone.isChecked
            val withExt = binding.everywhere.isChecked || binding.onCloud.isChecked
            // This dialog is dismissed before it navigates to the rename dialog.
            dialog?.dismiss()
            findNavController().navigate(MediaViewerDirections.actionToFileRenameDialogFragment(
                    fileModel,
                    repoType,
                    toDock,
                    withExt
            ))
        }
    }
}
