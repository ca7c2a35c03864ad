/*
 * Dialog using the dialog_delete_profile layout. The OK button calls positiveAction and then
 * dismisses, and cancel only dismisses. Both are wired through setDebouncedClickListenerSimple.
 */
package by.pellarex.streamvision.ui.user.profile

import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import app.ui.binding.ButtonPairBinding
import app.ui.util.setDebouncedClickListenerSimple
import com.yukon.streamvision2.R

class DeleteProfileDialog(private val positiveAction: () -> Unit) : DataBindingDialogFragment<ButtonPairBinding>() {

    override val layoutId = R.layout.dialog_delete_profile

    override fun setupViews() {
        binding.cancel.setDebouncedClickListenerSimple {
            dismiss()
        }

        binding.okButton.setDebouncedClickListenerSimple {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            positiveAction()
            dismiss()
        }
    }
}
