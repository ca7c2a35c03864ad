package by.pellarex.streamvision.ui

import app.ui.binding.ConfirmDialogBindingBase
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

/**
 * Asks whether to leave the app when back is pressed on an empty back stack
 * (showExitDialogIfBackStackIsEmpty). Yes closes the host activity, No only closes the dialog.
 */
class ExitDialogFragment : DataBindingDialogFragment<ConfirmDialogBindingBase>() {

    override val layoutId: Int = R.layout.dialog_exit

    override fun setupViews() {
        binding.cancelButton.setDebouncedClickListenerSimple {
            dismiss()
        }

        binding.confirmButton.setDebouncedClickListenerSimple {
            dismiss()
            activity?.finish()
        }
    }
}
