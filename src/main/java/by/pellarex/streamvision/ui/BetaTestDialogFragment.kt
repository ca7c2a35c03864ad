package by.pellarex.streamvision.ui

import app.ui.binding.ButtonBinding2
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

/**
 * Shown by the onboarding screen: says that this is a beta version of the app. OK closes it.
 */
class BetaTestDialogFragment : DataBindingDialogFragment<ButtonBinding2>() {

    override val layoutId: Int = R.layout.dialog_beta_test

    override fun setupViews() {
        binding.title.setText(R.string.beta_test_title)
        binding.message.setText(R.string.beta_test_message)
        binding.okButton.setText(R.string.button_ok)
        binding.okButton.setDebouncedClickListenerSimple {
            dismiss()
        }
    }
}
