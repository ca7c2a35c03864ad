/*
 * Shows the dialog_no_internet layout, whose cancel button cancels the dialog. Because cancel is
 * used, a cancel listener runs as well as the dismissal, and the call is skipped when no dialog
 * exists.
 */
package by.pellarex.streamvision.ui.device.gallery

import app.ui.binding.ButtonRowBinding
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

class NoInternetDialogFragment : DataBindingDialogFragment<ButtonRowBinding>() {

    override val layoutId: Int = R.layout.dialog_no_internet

    override fun setupViews() {
        binding.cancel.setDebouncedClickListenerSimple { dialog?.cancel() }
    }

}
