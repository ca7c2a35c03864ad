package by.pellarex.streamvision.ui.media_viewer

import app.ui.binding.PhoneInputBinding
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showKeyboard
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

/**
 * Asks for the name of the trimmed video saved as a new file (the name input of dialog_file_rename).
 * The field starts with currentName; Save hands the entered name to onSaveClicked, which returns
 * false when the name cannot be used (e.g. a file with it exists): the dialog then stays open and
 * says so, otherwise it closes. An empty name is not submitted.
 */
class SaveAsNewFileDialogFragment(
    private val currentName: String,
    private val onSaveClicked: (newName: String) -> Boolean
) : DataBindingDialogFragment<PhoneInputBinding>() {

    override val layoutId: Int = R.layout.dialog_file_rename

    override fun setupViews() {
        binding.nameInput.apply {
            setText(currentName)
            setSelection(text?.length ?: 0)
        }
        binding.save.text = getString(R.string.gallery_rename_file_save_button)
        binding.backButton.setOnClickListener { dialog?.dismiss() }
        binding.save.setDebouncedClickListenerSimple {
            val newName = binding.nameInput.text?.toString()?.trim().orEmpty()
            when {
                newName.isEmpty() -> showError(R.string.alert_validation_error)
                onSaveClicked(newName) -> dialog?.dismiss()
                else -> showError(R.string.gallery_media_name_alredy_exists_error)
            }
        }
        requireActivity().showKeyboard(binding.nameInput)
    }

    /** The layout shows the error line while the binding's enabled flag is set. */
    private fun showError(textId: Int) {
        binding.errorDescription.text = getString(textId)
        binding.enabled = true
    }
}
