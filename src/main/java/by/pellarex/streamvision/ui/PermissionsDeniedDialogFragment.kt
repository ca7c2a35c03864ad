package by.pellarex.streamvision.ui

import app.ui.binding.TextButtonBinding2
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

/**
 * Tells the user that the app will be closed because a permission it needs was denied. Its only
 * button runs positiveAction (the caller closes the activity) and closes the dialog.
 */
class PermissionsDeniedDialogFragment(private val positiveAction: () -> Unit) :
    DataBindingDialogFragment<TextButtonBinding2>() {

    override val layoutId: Int = R.layout.dialog_permissions_denied

    override fun setupViews() {
        binding.actionButton.setDebouncedClickListenerSimple {
            positiveAction()
            dismiss()
        }
    }
}
