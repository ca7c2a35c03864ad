/*
 * Asks the user to confirm formatting device memory. Format runs the caller's positiveAction and
 * then dismisses, while Cancel only dismisses; both clicks are debounced.
 */
package by.pellarex.streamvision.ui.device

import app.ui.binding.DualButtonBinding
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

class FormatDeviceMemoryDialogFragment(private val positiveAction: () -> Unit) :
    DataBindingDialogFragment<DualButtonBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_format_device_memory

    override fun setupViews() {
        binding.cancel.setDebouncedClickListenerSimple { dismiss() }

        binding.format.setDebouncedClickListenerSimple {
            // The action runs before dismiss, so it executes while the dialog is still attached.
            positiveAction()
            dismiss()
        }
    }
}
