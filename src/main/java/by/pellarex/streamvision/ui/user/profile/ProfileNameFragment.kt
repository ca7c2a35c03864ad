/*
 * Edits the user's name in a single text field and saves it from the toolbar's check item. Each
 * text change runs nameValidator, whose callback writes the result into viewModel.savingFlag,
 * which is true while any rule fails. The check item saves only when that flag is false and
 * internetStatus reports a connection. It then navigates up without waiting for the save. The
 * keyboard is shown when the view is bound and hidden again in onResume.
 */
package by.pellarex.streamvision.ui.user.profile

import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.fragment.findNavController
import app.auth.viewmodel.UserNameViewModel
import app.log.showErrorMessage
import app.ui.binding.EditFieldBinding
import app.ui.util.hideKeyboard
import app.ui.util.showKeyboard
import by.pellarex.streamvision.ui.base.ViewModelFragment
import by.pellarex.streamvision.utils.LockRotationHelper
import com.yukon.streamvision2.R
import d.a.j.i.validation.MinLengthValidation
import d.a.j.i.validation.NegatedRegexValidation
import d.a.j.i.validation.RegexValidation
import d.a.j.i.validation.Validation
import d.a.j.i.validation.ValidationFilter
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class ProfileNameFragment : ViewModelFragment<UserNameViewModel, EditFieldBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_profile_name

    override fun getLabel(): String = "ChangeName"

    override val viewModel by viewModelLazy(UserNameViewModel::class)

    @Inject
    lateinit var internetStatus: StateFlow<Boolean>

    // Non-empty; only word characters, digits, '_', '-' and whitespace; no leading whitespace; no double whitespace
    val nameValidator: ValidationFilter by lazy {
        // Any failed rule sets savingFlag to true, which blocks the check item. For example, "
        // Bob" fails the leading-whitespace rule, so the flag becomes true. Text that passes all
        // four rules clears it.
        ValidationFilter(
                listOf<Validation>(
                        MinLengthValidation(1),
                        RegexValidation("[\\w\\d_\\-\\s]*"),
                        NegatedRegexValidation("^\\s+.*"),
                        NegatedRegexValidation(".*\\s{2,}.*"))) { failedValidations ->
            viewModel.savingFlag.set(failedValidations.isNotEmpty())
        }
    }

    override fun onViewBound(viewDataBinding: EditFieldBinding) {
        LockRotationHelper(activity).attach(viewLifecycleOwner)
        viewDataBinding.nameInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Validation runs only after an edit, so until the first change savingFlag
                    // keeps whatever value the view model already holds. A null Editable is
                    // ignored.
                    s?.let { nameValidator.reportFailures(it.toString()) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            }
        )
        context?.showKeyboard(viewDataBinding.nameInput)

        // Deferred with post, so the cursor goes to the end of the text the field holds once
        // queued work has run. Null text gives position 0.
        viewDataBinding.nameInput.post {
            viewDataBinding.nameInput.setSelection(viewDataBinding.nameInput.getText()?.length ?: 0)
        }

        // Returns true only when a save was started and navigation happened. An invalid name does
        // nothing. Missing internet shows an alert and keeps the screen open.
        viewDataBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.checked -> {
                    if (!viewModel.savingFlag.get()) {
                        if (!internetStatus.value) {
                            showErrorMessage(messageRes = R.string.alert_no_internet)
                        } else {
                            // UpdateNameAction logs "update_name" when invoked, and the lambda
                            // handles save failure. The fragment may already be gone by then,
                            // because navigateUp follows immediately.
                            viewModel.saveName(UpdateNameAction) { showErrorMessage(messageRes = R.string.settings_profile_update_error) }
                            findNavController().navigateUp()
                            return@setOnMenuItemClickListener true
                        }
                    }
                }
            }
            return@setOnMenuItemClickListener false
        }

        viewDataBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun onResume() {
        super.onResume()
        requireContext().hideKeyboard(requireView())
    }
}
