/*
 * Shows the dialog_gallery_delete_loads layout with a single ok button that dismisses the dialog.
 * Unlike cancel, which the no-internet dialog uses, dismiss does not fire a cancel listener, and
 * nothing happens when no dialog exists.
 */
package by.pellarex.streamvision.ui.device.gallery

import app.ui.binding.SingleButtonBinding
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

class WaitDownloadToFinishDialogFragment : DataBindingDialogFragment<SingleButtonBinding>() {

    override val layoutId: Int = R.layout.dialog_gallery_delete_loads

    override fun setupViews() {
        binding.ok.setDebouncedClickListenerSimple {
            dialog?.dismiss()
        }
    }

}
