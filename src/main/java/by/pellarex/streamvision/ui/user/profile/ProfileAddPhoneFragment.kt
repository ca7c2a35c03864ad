/*
 * Lets the user link a phone number to their account through SMS verification, or remove an
 * existing phone sign-in. On resume it either prefills the phone credential already held by
 * authManager or, when there is none, opens the Credentials hint picker, whose result fills the
 * phone field. Input masks write the phone text into viewModel.errorText and a complete six-digit
 * code into viewModel.hintText, and the get-code and submit buttons read those values back.
 * requestCode is called first with resend false to obtain a verificationId and resendToken, then
 * with resend true to submit the code against that session. The 30-second resendTimer controls the
 * get-code button between requests.
 */
package by.pellarex.streamvision.ui.user.profile

import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.core.user.AuthManager
import app.auth.viewmodel.BaseAuthViewModel
import app.diagnostics.AnalyticsLogger
import app.log.showErrorMessage
import app.log.showInfoMessage
import app.ui.binding.PinEntryBinding
import app.ui.util.formatDuration
import app.ui.util.formatPhoneNumber
import app.ui.util.hideKeyboard
import app.ui.util.isAutoRetrievalTimeOut
import app.ui.util.isCollisionException
import app.ui.util.isSmsCodeExpired
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showKeyboard
import by.pellarex.auth.credentials.firebase.Firebase
import by.pellarex.streamvision.ui.base.ViewModelFragment
import by.pellarex.streamvision.utils.LockRotationHelper
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.yukon.streamvision2.R

class ProfileAddPhoneFragment : ViewModelFragment<BaseAuthViewModel, PinEntryBinding>() {

    override val viewModel: BaseAuthViewModel by viewModelLazy(BaseAuthViewModel::class)
    override fun getLabel(): String = "ChangePhone"

    /**
     * Filled by the first onCodeSentListener callback of a fresh request and passed back into each
     * later Firebase.Phone, so a submitted code is checked against that session.
     */
    private var verificationId: String? = null
    private var resendToken: Parcelable? = null
    private var codeSent = false
    /**
     * Number of the phone credential already linked; the get-code button stays disabled while the
     * field still holds it, so the same number is not requested again.
     */
    private var currentPhone: String? = null

    private val phoneUtils: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }
    /**
     * Lateinit and set from outside; it must be assigned before onResume runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var authManager: AuthManager
    /**
     * Registered in onViewBound and launched from onResume, which therefore depends on onViewBound
     * having run first.
     */
    private lateinit var phoneAccountResult: ActivityResultLauncher<IntentSenderRequest>

    override val layoutId: Int
        get() = R.layout.fragment_profile_add_phone

    /**
     * Counts down 30 seconds in one-second ticks, showing formatDuration's text on the get-code
     * button, then restores the label and re-enables the button; the isAdded checks keep late
     * ticks from touching the binding after the fragment is detached.
     */
    private val resendTimer: CountDownTimer = object : CountDownTimer(1000 * 30L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            if (isAdded) {
                viewDataBinding.getCodeButton.text =
                    millisUntilFinished.formatDuration { min, sec, _ ->
                        String.format("%d:%02d", sec, min)
                    }
            }
        }

        override fun onFinish() {
            if (isAdded) {
                viewDataBinding.getCodeButton.text =
                    getString(R.string.settings_login_get_code_button)
                viewDataBinding.getCodeButton.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        // Cancelled here so no tick or onFinish arrives once the fragment is gone.
        resendTimer.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        requireContext().hideKeyboard(view)
    }

    override fun onResume() {
        super.onResume()

        // Prefill runs only while errorText is blank, so a number already typed or picked is not
        // overwritten each time the fragment resumes.
        if (viewModel.errorText.value.isNullOrBlank()) {
            // Takes the first credential whose providerId contains "phone".
            authManager.credentialsLiveData.value?.find {
                it.providerId.contains("phone")
            }?.also { phoneCredential ->
                currentPhone = phoneCredential.phoneNumber
                viewDataBinding.phoneInput.setText(phoneCredential.phoneNumber)
                // Storing the number here keeps later resumes from repeating the prefill and
                // satisfies the non-blank check in the get-code handler.
                viewModel.errorText.value = phoneCredential.phoneNumber
                // Unlinking is only offered while another sign-in method remains
                if ((authManager.credentialsLiveData.value?.size ?: 0) < 2) {
                    viewDataBinding.unlinkBlock.isVisible = false
                }
            } ?: run {
                viewDataBinding.unlinkBlock.isVisible = false
                if (viewModel.errorText.value.isNullOrBlank()) {
                    // Posted to the root view so the picker launches on a later pass of the main
                    // thread, after onResume has returned.
                    viewDataBinding.root.post {
                        val hintRequest = HintRequest.Builder()
                            .setPhoneNumberIdentifierSupported(true)
                            .build()
                        val intent = Credentials.getClient(requireContext()).getHintPickerIntent(hintRequest)
                        phoneAccountResult.launch(
                            IntentSenderRequest.Builder(
                                intent.intentSender
                            ).build()
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewBound(viewDataBinding: PinEntryBinding) {
        val lockHelper = LockRotationHelper(activity)
        lockHelper.attach(viewLifecycleOwner)

        viewDataBinding.toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        // In the mask, 0 is a required digit and 9 an optional one, so maskFilled becomes true
        // once eight digits follow the plus, and up to fifteen digits are accepted.
        MaskedTextChangedListener.run {
            installOn(
                viewDataBinding.phoneInput, "+[000000009999999]", object :
                    MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String,
                        formattedValue: String
                    ) {
                        val formattedPhone = viewDataBinding.phoneInput.formatPhoneNumber(
                            formattedValue, "+"
                        )
                        // Every edit hides the visibleFlag state, and get-code is enabled only for
                        // a complete number that differs from currentPhone.
                        viewModel.visibleFlag.value = false
                        viewDataBinding.getCodeButton.isEnabled =
                            currentPhone != viewDataBinding.phoneInput.text?.toString() && maskFilled
                        // An incomplete number is stored as just "+", which is still non-blank.
                        viewModel.errorText.value = if (maskFilled) formattedPhone else "+"
                    }
                })

            // hintText holds the six digits only when all are entered and is null otherwise; the
            // submit handler refuses to run while it is blank.
            installOn(viewDataBinding.codeInput, "[000000]", object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    viewModel.busyFlag.value = false
                    viewModel.hintText.value = if (maskFilled.not()) null else extractedValue
                }
            })
        }
        // Stays disabled until onCodeSentListener reports that a code was sent.
        viewDataBinding.codeInput.isEnabled = false

        // The keyboard's send or done action behaves like tapping get-code.
        viewDataBinding.phoneInput.setOnEditorActionListener { v, actionId, event ->
            val shouldHandle = listOf(
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_DONE
            ).contains(actionId)
            when {
                shouldHandle -> {
                    viewDataBinding.getCodeButton.performClick()
                    true
                }
                else -> false
            }
        }

        viewDataBinding.getCodeButton.setDebouncedClickListenerSimple {
            if (!viewModel.errorText.value.isNullOrBlank()) run {
                // A new code is requested only when the field differs from the linked number and
                // libphonenumber judges it valid; otherwise visibleFlag is raised instead.
                val needInvalidatePin =
                    currentPhone != viewDataBinding.phoneInput.text?.toString() && isValidPhone(viewDataBinding.phoneInput.text as CharSequence)
                when {
                    needInvalidatePin -> {
                        viewDataBinding.codeInput.setText("+")
                        viewModel.visibleFlag.value = false
                        // Disabled until resendTimer finishes, resetCodeState runs, or the error
                        // listener in requestCode re-enables it.
                        viewDataBinding.getCodeButton.isEnabled = false
                        requestCode(
                            resend = false
                        )
                    }
                    else -> viewModel.visibleFlag.value = true
                }
            }
        }

        viewDataBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.busyFlag.value = false
                // Submission is enabled at exactly six characters and triggered automatically, so
                // typing the last digit submits the code without a tap.
                viewDataBinding.submitCodeButton.isEnabled = s != null && s.length == 6

                if (s != null && s.length == 6) {
                    viewDataBinding.submitCodeButton.performClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        viewDataBinding.codeInput.setOnEditorActionListener { v, actionId, event ->
            val shouldHandle = listOf(
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_DONE
            ).contains(actionId)
            when {
                shouldHandle -> {
                    viewDataBinding.submitCodeButton.performClick()
                    true
                }
                else -> false
            }
        }

        // requestCode(true) keeps the stored verificationId, so the code in hintText is verified
        // within the session opened by the first request.
        viewDataBinding.submitCodeButton.setDebouncedClickListenerSimple {
            if (!viewModel.hintText.value.isNullOrBlank()
                && !viewModel.errorText.value.isNullOrBlank()
            ) {
                viewModel.enabledFlag.value = true
                requestCode(true)
            }
        }

        // Removes the first phone credential; the screen closes on both success and error, and
        // only success is logged to analytics.
        viewDataBinding.unlinkButton.setDebouncedClickListenerSimple {
            authManager.credentialsLiveData
                .value
                ?.find {
                    it.providerId.contains("phone")
                }
                ?.let {
                    viewModel.enabledFlag.value = true

                    authManager.removeCredentialWithListener(it) {
                        setErrorListener {
                            activity?.onBackPressed()
                        }
                        setSuccessListener {
                            AnalyticsLogger.logAccount("remove_cred_method", "phone")
                            activity?.onBackPressed()
                        }
                    }
                }
        }

        // The picked Credential's id is the chosen phone number; when the picker is dismissed or
        // returns nothing, the keyboard opens on the phone field so the user can type one.
        phoneAccountResult =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                when (val phone = result.data
                    ?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)?.id
                ) {
                    null -> {
                        requireActivity().showKeyboard(viewDataBinding.phoneInput)
                    }
                    else -> {
                        viewDataBinding.phoneInput.setText(phone)
                        viewModel.errorText.value = phone
                    }
                }
            }
    }

    /**
     * Calling onFinish directly restores the button label and enables it at once, and cancel stops
     * the remaining ticks; submit stays disabled until a new code is typed.
     */
    private fun resetCodeState() {
        resendTimer.onFinish()
        resendTimer.cancel()
        viewDataBinding.submitCodeButton.isEnabled = false
    }

    private fun requestCode(resend: Boolean = true) {
        val phoneNumber = viewDataBinding.phoneInput.text.toString()
        viewModel.enabledFlag.value = true
        // A fresh request clears verificationId so onCodeSentListener stores the new session's id;
        // resendToken is kept and passed along.
        if (!resend) {
            verificationId = null
        }
        authManager.loginWithListener(
            requireActivity(), Firebase.Phone(
                phoneNumber,
                viewModel.hintText.value,
                verificationId, resendToken,
                onCodeSentListener = { verificationId, forceResendingToken ->
                    if (this.verificationId.isNullOrEmpty()) {
                        this.verificationId = verificationId
                        resendToken = forceResendingToken
                    }
                    if (isAdded && !resend) {
                        codeSent = true
                        resendTimer.start()
                        viewModel.enabledFlag.value = false
                        viewDataBinding.codeInput.isEnabled = true
                        viewDataBinding.codeInput.focus()
                    }
                }
            )
        ) {
            setErrorListener { throwable ->
                throwable.printStackTrace()

                if (isAdded) {
                    // Each known failure maps to a message; the auto-retrieval timeout shows an
                    // info message and yields null, so no error dialog follows, while unrecognised
                    // errors only set busyFlag.
                    val errorMessage = when {
                        throwable is FirebaseNetworkException -> {
                            getString(R.string.alert_no_internet)
                        }
                        throwable is FirebaseTooManyRequestsException -> {
                            getString(R.string.settings_user_code_request_limit_error)
                        }
                        throwable.isCollisionException() -> {
                            getString(R.string.settings_user_link_account_conflict_error)
                        }
                        throwable.isAutoRetrievalTimeOut() -> {
                            val text =
                                getString(R.string.settings_expired_sms_code)
                            showInfoMessage(message = text)
                            resetCodeState()
                            null
                        }
                        throwable.isSmsCodeExpired() -> {
                            // An expired code resets the timer and submit state so the user can
                            // request a fresh code at once.
                            resetCodeState()
                            getString(R.string.settings_expired_sms_code)
                        }
                        else -> {
                            viewModel.busyFlag.value = true
                            null
                        }
                    }

                    errorMessage?.let {
                        showErrorMessage(message = it)
                    }

                    // In every error case the progress flag is cleared and get-code is re-enabled,
                    // allowing another request.
                    viewModel.enabledFlag.value = false
                    viewDataBinding.getCodeButton.isEnabled = true
                }
            }

            // A successful link clears progress and leaves the screen.
            setSuccessListener {
                viewModel.enabledFlag.value = false
                activity?.onBackPressed()
            }
        }
    }

    private fun isValidPhone(number: CharSequence): Boolean {
        return try {
            // libphonenumber uses the "US" default region only for text without a leading plus; a
            // parse failure counts as an invalid number rather than propagating.
            val parsedNumber = phoneUtils.parse(number, "US")
            phoneUtils.isValidNumber(parsedNumber)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            false
        }
    }
}
