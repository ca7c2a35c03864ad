package app.ui.util

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.diagnostics.AnalyticsLogger
import app.ui.binding.FileDetailBinding2
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yukon.streamvision2.R

/**
 * Inflates the layout into T, wires the optional toolbar, runs block, then sets the content and
 * shows the dialog. Block runs before the dialog is visible, so its setup is in place on first
 * display.
 */
fun <T: ViewDataBinding> Context.showBottomSheetDialog(
    @LayoutRes layoutRes: Int,
    block: (BottomSheetDialog, T) -> Unit ): BottomSheetDialog {
    // Inflate binding
    val binding = DataBindingUtil.inflate<T>(
        LayoutInflater.from(this),
        layoutRes, null, false )
    // Create dialog
    val dialog = BottomSheetDialog(this)

    // Init toolbar if it exists
    binding.root.findViewById<MaterialToolbar>(R.id.toolbar)?.let { toolbar ->
        // On click toolbar - expand or collapse bottom sheet
        toolbar.setOnClickListener {
            // Expand or collapse dialog by clicking on title
            if (dialog.behavior.isExpanded()) {
                dialog.behavior.collapse()
            } else {
                dialog.behavior.expand()
            }
        }
        // Set back button to the toolbar
        toolbar.setNavigationOnClickListener {
            // The navigation icon only dismisses; it does not collapse the sheet first.
            dialog.dismiss()
        }
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.close) {
                dialog.dismiss()
                // True consumes the close item; any other item returns false and stays unhandled
                // here.
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
    }

    // Bind to view data class
    block(dialog, binding)

    // Set view to the dialog content and show it
    dialog.setContentView(binding.root)
    dialog.show()

    return dialog
}

/**
 * The dialog is passed to onDownload, so the caller decides whether a download also closes it.
 */
fun Context.showFileInfo(
    file: FileModel,
    repoType: FileRepository.TYPE,
    onDownload: ((BottomSheetDialog) -> Unit)? = null,
    onBind: ((FileDetailBinding2, DialogInterface) -> Unit)? = null) {
    showBottomSheetDialog<FileDetailBinding2>(R.layout.dialog_gallery_file_info) { dialog, binding ->
        // Ignore state collapsed
        dialog.behavior.skipCollapsed()
        // Expand bottom sheet dialog
        dialog.behavior.expand()

        // Bind file
        binding.file = file
        binding.type = repoType

        // On click button download
        binding.download.setDebouncedClickListener {
            // Nothing is dismissed here; with no onDownload the button does nothing.
            onDownload?.invoke(dialog)
        }
        // Extra bindings
        onBind?.invoke(binding, dialog)
        // Log event analytic
        AnalyticsLogger.logScreenView("FileInfo")
    }
}
