/*
 * Shows a dialog whose radio group picks a photo option and whose second button reports the
 * checked radio button id through okClicked. Choosing the takePhoto option fades the dialog window
 * to transparent over 100 ms before dismissing and reporting. Any other option dismisses and
 * reports at once. The first button dismisses without calling okClicked.
 */
package by.pellarex.streamvision.ui.user.profile

import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import app.ui.binding.ButtonGroupBinding
import com.yukon.streamvision2.R

class ChangePhotoDialogFragment(private val showTakePhotoOption: Boolean, private val okClicked: (Int) -> Unit) : DataBindingDialogFragment<ButtonGroupBinding>() {

    override val layoutId = R.layout.dialog_change_photo

    override fun setupViews() {
        binding.selected = showTakePhotoOption
        binding.secondButton.setOnClickListener {
            if (binding.options.checkedRadioButtonId == R.id.takePhoto) {
                // Fade the dialog out first, then dismiss it and report the choice
                dialog?.window?.decorView?.run {
                    // withEndAction waits until alpha reaches 0. If the dialog, window or
                    // decorView is null, the run block is skipped, so neither dismiss nor
                    // okClicked runs.
                    animate()?.withEndAction {
                        dismiss()
                        okClicked(binding.options.checkedRadioButtonId)
                    }?.alpha(0f)?.setDuration(100)?.start()
                }
            } else {
                dismiss()
                okClicked(binding.options.checkedRadioButtonId)
            }
        }
        binding.firstButton.setOnClickListener {
            dismiss()
        }
    }
}
