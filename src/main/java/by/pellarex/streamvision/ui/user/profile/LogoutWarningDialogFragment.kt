/*
 * Dialog using the dialog_logout_warning layout. The logout button runs positiveAction and then
 * dismisses, and cancel only dismisses. Both buttons are wired through
 * setDebouncedClickListenerSimple.
 */
package by.pellarex.streamvision.ui.user.profile

import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import app.ui.binding.ButtonPairBinding2
import app.ui.util.setDebouncedClickListenerSimple
import com.yukon.streamvision2.R

class LogoutWarningDialogFragment(private val positiveAction: () -> Unit) : DataBindingDialogFragment<ButtonPairBinding2>() {
    override val layoutId: Int = R.layout.dialog_logout_warning

    override fun setupViews() {
        binding.cancel.setDebouncedClickListenerSimple {
            dismiss()
        }

        binding.logout.setDebouncedClickListenerSimple {
            positiveAction()
            dismiss()
        }
    }
}
