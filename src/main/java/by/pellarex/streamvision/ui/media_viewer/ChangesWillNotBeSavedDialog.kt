/*
 * Confirmation dialog: OK runs positiveAction and then dismisses, while cancel only dismisses,
 * both through debounced click listeners.
 */
package by.pellarex.streamvision.ui.media_viewer

import app.ui.binding.DialogButtonsBinding
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

class ChangesWillNotBeSavedDialog(private val positiveAction: () -> Unit) :
        DataBindingDialogFragment<DialogButtonsBinding>() {

    override val layoutId: Int = R.layout.dialog_changes_will_not_be_saved

    override fun setupViews() {
        binding.cancel.setDebouncedClickListenerSimple { dismiss() }
        binding.okButton.setDebouncedClickListenerSimple {
            // The action runs before dismiss().
            positiveAction()
            dismiss()
        }
    }
}
