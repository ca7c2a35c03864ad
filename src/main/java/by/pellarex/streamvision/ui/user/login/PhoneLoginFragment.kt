/*
 * Collects a phone number for sign-in, starts phone verification through the injected AuthManager,
 * and navigates to the code-entry screen with the verification id and resend token. When the view
 * model holds no number yet, it waits for the navigation controller to report the phoneLogin
 * destination and then opens the system phone-number hint picker after a delay. A masked text
 * listener keeps viewModel.messages in step with the input. Submission reuses a saved verification
 * id and token when both exist, and results arrive through view-model channels collected in
 * observeFlows.
 */
package by.pellarex.streamvision.ui.user.login

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.core.user.AuthManager
import app.diagnostics.AnalyticsLogger
import app.log.showErrorMessage as showActivityErrorMessage
import app.log.showErrorMessage
import app.login.navigation.PhoneLoginFragmentDirections
import app.login.navigation.PhoneVerifyViewModel
import app.ui.binding.EditDialogBindingBase
import app.ui.util.formatPhoneNumber
import app.ui.util.isAutoRetrievalTimeOut
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showKeyboardWithDelay
import by.pellarex.auth.credentials.firebase.Firebase
import by.pellarex.streamvision.ui.base.ViewModelFragment
import by.pellarex.user2.UserPolicity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.yukon.streamvision2.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import retrofit2.HttpException

class PhoneLoginFragment : ViewModelFragment<PhoneVerifyViewModel, EditDialogBindingBase>() {

    override val layoutId: Int = R.layout.dialog_login_phone
    override val viewModel: PhoneVerifyViewModel by viewModelLazy(PhoneVerifyViewModel::class)

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Registered in onViewBound, so showPhonePickerDialog can only launch after that call has run.
     */
    private lateinit var phonePickerActivityLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Set when the picker returns no number, so onResume brings up the keyboard on the phone field
     * instead.
     */
    private var focusPending: Boolean = false

    override fun onResume() {
        super.onResume()

        if (focusPending) {
            requireContext().showKeyboardWithDelay(viewDataBinding.phoneInput, 100L)
        }
    }

    override fun onViewBound(viewDataBinding: EditDialogBindingBase) {
        // Receives the result of the hint picker launched by showPhonePickerDialog; for a phone
        // hint, the credential id is the chosen number.
        phonePickerActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            val credential: Credential? = result.data?.getParcelableExtra(Credential.EXTRA_KEY)
            val phone = credential?.id

            if (phone != null) {
                viewDataBinding.phoneInput.setText(phone)
                // setText runs the mask listener first, which already sets messages; this line
                // then overwrites that value with the raw picked number.
                viewModel.messages.value = phone
            } else {
                focusPending = true
            }
        }

        // Показываем выбор номера только после завершения анимации перехода.
        if (viewModel.messages.value.isNullOrEmpty()) {
            // The listener removes itself after its first callback, whatever the destination, so
            // each bind schedules the picker at most once.
            NavHostFragment.findNavController(this).addOnDestinationChangedListener(
                object : NavController.OnDestinationChangedListener {
                    override fun onDestinationChanged(
                        controller: NavController,
                        destination: NavDestination,
                        arguments: Bundle?
                    ) {
                        if (destination.id == R.id.phoneLogin) {
                            // The delay is the platform medium animation time plus 100 ms.
                            viewDataBinding.root.postDelayed(
                                {
                                    // The fragment may be detached before the delayed runnable
                                    // fires, and requireContext would then throw.
                                    if (this@PhoneLoginFragment.isAdded) {
                                        showPhonePickerDialog()
                                    }
                                },
                                resources.getInteger(
                                    android.R.integer.config_mediumAnimTime
                                ) + 100L
                            )
                        }
                        NavHostFragment.findNavController(this@PhoneLoginFragment)
                            .removeOnDestinationChangedListener(this)
                    }
                }
            )
        }

        observeFlows()

        viewDataBinding.codeButton.setDebouncedClickListenerSimple {
            submitPhone()
        }

        // Resetting the text to "+" goes through the mask listener, which stores "+" in messages
        // because the mask is incomplete.
        viewDataBinding.inputLayout.setEndIconOnClickListener {
            viewDataBinding.phoneInput.setText("+")
        }

        // Only the ENTER key-down submits and is consumed; the matching key-up and all other keys
        // fall through to default handling.
        viewDataBinding.phoneInput.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        submitPhone()
                        true
                    }

                    else -> false
                }
            } else false
        }

        // In the mask, each 0 is a required digit and each 9 is optional, so 8 to 15 digits follow
        // the plus. For example, "+12345678" is completed and stored as the formatted number,
        // while "+1234567" stores only "+".
        MaskedTextChangedListener.installOn(
            viewDataBinding.phoneInput,
            "+[000000009999999]",
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    completed: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    val prefix = "+"

                    val phone = viewDataBinding.phoneInput.formatPhoneNumber(formattedValue, prefix)

                    viewModel.busy.value = false

                    // Compared before messages is overwritten, so saveVerification() with no
                    // arguments runs only when the stored number actually changes.
                    if (viewModel.messages.value != phone) {
                        viewModel.saveVerification()
                    }
                    viewModel.messages.value = if (completed) phone else prefix
                }
            }
        )
    }

    /**
     * Walks two fragment levels up and dismisses the LoginFlowFragment found there; it returns
     * null when that ancestor is missing or of another type.
     */
    private fun dismissFlow(): Unit? {
        val parent: Fragment? = parentFragment
        val fragment = parent?.parentFragment

        return (fragment as? LoginFlowFragment)?.dismiss()
    }

    private fun navigateToVerification(
        phone: String,
        verificationId: String,
        forceResendingToken: Parcelable
    ) {
        // Saving the pair lets a later submit skip a new code request and navigate straight away.
        viewModel.saveVerification(verificationId, forceResendingToken)

        NavHostFragment.findNavController(this).navigate(
            PhoneLoginFragmentDirections.actionToCodeLogin(
                phone,
                verificationId,
                forceResendingToken
            )
        )
    }

    private fun showFlowMessage(message: String) {
        val parent: Fragment? = parentFragment
        val fragment = parent?.parentFragment

        (fragment as? LoginFlowFragment)?.showErrorMessage(message = message)
    }

    /**
     * The hint request asks for phone-number identifiers only, and its intent sender is launched
     * through the launcher registered in onViewBound.
     */
    private fun showPhonePickerDialog() {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val credentialsClient = Credentials.getClient(requireContext())

        val intent = credentialsClient.getHintPickerIntent(hintRequest)

        val request = IntentSenderRequest.Builder(intent.intentSender)
            .build()

        phonePickerActivityLauncher.launch(request)
    }

    private fun submitPhone() {
        val phoneInput = this.viewDataBinding.phoneInput

        val phone = phoneInput.text.toString()

        if (viewModel.validatePhone(phone)) {
            val savedId = viewModel.verificationId
            val savedToken = viewModel.forceResendingToken

            // A new code is requested when either value is missing. For example, an id of "" with
            // a token present still requests a new one, while a non-empty id with a token goes
            // straight to navigation.
            if (savedId.isNullOrEmpty() || savedToken == null) {
                // Loading stays on until the code-sent callback arrives. Errors reach
                // errorHandler, whose result is collected from errorChannel in observeFlows.
                viewModel.loading.value = true

                authManager.loginWithListener(
                    requireActivity(),
                    Firebase.Phone(
                        phone,
                        verificationId = savedId,
                        forceResendingToken = savedToken,
                        onCodeSentListener = { verificationId, forceResendingToken ->
                            viewModel.loading.value = false

                            navigateToVerification(phone, verificationId, forceResendingToken)
                        }
                    )
                ) {
                    setErrorListener {
                        viewModel.errorHandler("Phone", it)
                    }
                    setSuccessListener {
                        viewModel.successHandler("phone", it)
                    }
                }
            } else {
                navigateToVerification(phone, savedId, savedToken)
            }
        }
    }

    private fun observeFlows() {
        // Collection is tied to the fragment lifecycle, not the view lifecycle. Each sign-up
        // method emitted is logged to analytics, and then the whole flow is dismissed.
        lifecycleScope.launchWhenCreated {
            viewModel.authChannel.collectLatest { signUpMethod ->
                AnalyticsLogger.logAccount("sign_up_method", signUpMethod)
                dismissFlow()
            }
        }

        // Errors are collected only while the view is resumed, and collectLatest cancels the
        // handling of an older error if a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.errorChannel.collectLatest { error ->
                val throwable = error.second
                // Every error calls saveVerification() with no arguments before the message is
                // chosen.
                viewModel.saveVerification()

                when {
                    throwable is FirebaseNetworkException -> {
                        showFlowMessage(getString(R.string.alert_no_internet))
                    }

                    throwable is FirebaseTooManyRequestsException -> {
                        showFlowMessage(
                            getString(R.string.settings_user_code_request_limit_error)
                        )
                    }

                    // An auto-retrieval timeout shows no message at all.
                    throwable.isAutoRetrievalTimeOut() -> Unit
                    else -> {
                        // Errors that are not HTTP errors map to -1, so they reach the generic
                        // message unless Forbidden's code is also -1.
                        val code = (throwable as? HttpException)?.code() ?: -1

                        if (code == UserPolicity.Forbidden.code) {
                            // The blocked-account message goes to the activity because the flow is
                            // dismissed right after it.
                            activity?.showActivityErrorMessage(
                                message = getString(R.string.settings_account_is_blocked)
                            )

                            dismissFlow()
                        } else {
                            showFlowMessage(
                                getString(R.string.settings_user_code_request_error)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getLabel(): String = "PhoneLogin"
}
