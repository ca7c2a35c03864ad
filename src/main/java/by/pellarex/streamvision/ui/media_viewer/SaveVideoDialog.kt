/*
 * Save prompt for edited video: done passes the overwrite option's checked state to block and then
 * dismisses, while primaryButton only dismisses.
 */
package by.pellarex.streamvision.ui.media_viewer

import app.ui.binding.RadioButtonsBinding
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

class SaveVideoDialog(private val block: (doReplace: Boolean) -> Unit) :
        DataBindingDialogFragment<RadioButtonsBinding>() {

    override val layoutId: Int = R.layout.dialog_video_editor_save_file

    override fun setupViews() {
        binding.done.setDebouncedClickListenerSimple {
            // block gets the checkbox state as read at the moment of the click.
            block(binding.overwrite.isChecked)
            dismiss()
        }
        binding.primaryButton.setOnClickListener { dismiss() }
    }
}
