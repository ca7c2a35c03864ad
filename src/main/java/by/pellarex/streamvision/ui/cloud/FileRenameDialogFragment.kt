package by.pellarex.streamvision.ui.cloud

import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import app.files.load.CloudRepository
import app.ui.binding.PhoneInputBinding
import app.cloud.ui.FileRenameDialogArgs
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showKeyboard
import d.a.j.i.validation.MinLengthValidation
import d.a.j.i.validation.NotEmptyValidation
import d.a.j.i.validation.ValidationFilter
import by.pellarex.files.FileRepository
import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.PhoneFile
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class FileRenameDialogFragment : DataBindingDialogFragment<PhoneInputBinding>() {
    @Inject lateinit var repositories: Map<FileRepository.TYPE, FileRepository>
    @Inject lateinit var internetStatus: StateFlow<Boolean>
    private val args by navArgs<FileRenameDialogArgs>()

    override val layoutId: Int = R.layout.dialog_file_rename

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun renameCloudFile(cloudFileName: String, callback: (Boolean) -> Unit) {
        (args.fileModel.cloud as? CloudFile)?.also { cloudFile ->
            (repositories[FileRepository.TYPE.CLOUD] as? CloudRepository)?.apply {
                checkCloudFile(cloudFile.copy(cloudName = cloudFileName)) { success ->
                    callback(success)
                    if (!success) {
                        // Offline failures get the no-internet message. Otherwise the cause is
                        // reported as unknown.
                        val errorTextId = if (internetStatus.value) R.string.error_unknown else R.string.alert_no_internet
                        showError(errorTextId)
                    }
                }
            }
        }
    }

    private fun renamePhoneFile(phoneFileName: String?) {
        phoneFileName?.also {
            (args.fileModel.phone as? PhoneFile)?.also { phoneFile ->
                repositories[FileRepository.TYPE.PHONE]?.apply {
                    uploadFile(phoneFile, it)
                    setSyncEnabled(true)
                }
            }
        }
        // This dismisses even when no phone rename happened, such as a cloud-only edit.
        dialog?.dismiss()
    }

    private fun submitRename() {
        val input = binding.inputField.text.toString()
        val newPhoneFileName = if (args.isEditPhone) {
            (args.fileModel.phone as? PhoneFile)?.run { "${localUrl.substringBeforeLast('/')}/$input.${localUrl.substringAfterLast('.')}" }
        } else null
        val cloudFileName = if (args.isEditCloud) {
            (args.fileModel.cloud as? CloudFile)?.run { "$input.${cloudName.substringAfterLast('.')}" }
        } else null

        // Rename only when neither new name is already taken
        var isPhoneDuplication = false
        var isCloudDuplication = false
        (repositories[FileRepository.TYPE.CLOUD] as? CloudRepository)?.loadFile(newPhoneFileName, cloudFileName) {
            isPhoneDuplication = it.first ?: isPhoneDuplication
            isCloudDuplication = it.second ?: isCloudDuplication
            if (isPhoneDuplication || isCloudDuplication) {
                showError(R.string.gallery_media_name_alredy_exists_error)
            } else {
                // The cloud rename goes first, and the phone file is renamed only after it
                // succeeds, so a failed cloud rename leaves the phone file untouched.
                if (cloudFileName != null) {
                    renameCloudFile(cloudFileName) { cloudSuccess ->
                        if (cloudSuccess) renamePhoneFile(newPhoneFileName)
                    }
                } else renamePhoneFile(newPhoneFileName)
            }
        }
    }

    private fun showError(@StringRes errorTextId: Int) {
        binding.title.text = getString(errorTextId)
        // A true flag here marks an error state. Save submits only while it is not true, and each
        // text change resets it to false before validating.
        binding.enabled = true
    }

    override fun setupViews() {
        // The extension is stripped so only the base name is edited. submitRename appends it
        // again.
        val initialName = args.fileModel.getFileName(args.repoType).substringBeforeLast('.')
        binding.inputField.apply {
            setText(initialName)
            setSelection(text?.length ?: 0)
        }
        binding.submitButton.text = getString(R.string.gallery_rename_file_save_button)
        val validation = ValidationFilter(
            listOf(
                NotEmptyValidation(),
                MinLengthValidation(1)
            )
        ) {
            val isEnabled = it.isNotEmpty()
            if (isEnabled) {
                binding.title.text = getString(R.string.alert_validation_error)
            }
            binding.enabled = isEnabled
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.enabled = false
                validation.reportFailures(s.toString())
            }
        })

        binding.backButton.setOnClickListener { dialog?.dismiss() }

        binding.submitButton.setDebouncedClickListenerSimple {
            if (binding.enabled != true) {
                submitRename()
            }
        }

        requireActivity().showKeyboard(binding.inputField)
    }
}
