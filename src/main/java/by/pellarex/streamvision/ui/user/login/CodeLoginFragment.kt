/*
 * Runs the screen where the user enters the SMS code for a phone login. A six-character code goes
 * to the auth manager together with the phone number and the current verification id. Results come
 * back through the view model's auth and error channels, which are collected while the screen is
 * resumed. A 30-second countdown keeps the resend control disabled. Resending asks for a new SMS
 * with the resend token from the navigation arguments and replaces the stored verification id when
 * a new one arrives. The countdown starts on bind and is forced to finish on destroy.
 */
package by.pellarex.streamvision.ui.user.login

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import by.pellarex.auth.credentials.firebase.Firebase
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.ui.base.ViewModelFragment
import by.pellarex.user2.UserPolicity
import com.yukon.streamvision2.R
import app.diagnostics.AnalyticsLogger
import app.core.user.AuthManager
import app.log.showErrorMessage
import app.files.sources.FileLoadManager
import app.ui.binding.PinEntryBinding2
import app.login.navigation.CodeLoginFragmentArgs
import app.login.navigation.LoginFormViewModel
import app.ui.util.formatDuration
import app.ui.util.isAutoRetrievalTimeOut
import app.ui.util.isSmsCodeExpired
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showKeyboard
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.min
import retrofit2.HttpException

/**
 * Takes the phone number, verification id and resend token from its navigation arguments and
 * expects to sit two fragment levels below a LoginFlowFragment.
 */
class CodeLoginFragment: ViewModelFragment<LoginFormViewModel, PinEntryBinding2>() {

    override val layoutId: Int = R.layout.dialog_login_code
    override val viewModel: LoginFormViewModel by viewModelLazy(LoginFormViewModel::class)

    @Inject
    lateinit var loadingState: StateFlow<Boolean>

    private val args by navArgs<CodeLoginFragmentArgs>()
    /**
     * Looks at the grandparent fragment, not the parent. If that is not a LoginFlowFragment, the
     * value is null, and close and showError do nothing.
     */
    private val loginFlow get() = parentFragment?.parentFragment as? LoginFlowFragment
    /**
     * Set from the navigation arguments on bind and overwritten by onCodeSentListener after a
     * resend, so submitCode sends the latest id received.
     */
    private lateinit var verificationId: String
    /**
     * The error collector reads this to decide whether a failed submit may re-enable the resend
     * control, which submitCode disables.
     */
    private var resendTimerFinished = false

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var providers: Map<FileLoadManager.TransferType, @JvmSuppressWildcards FileLoadManager>

    @Inject
    lateinit var repositories: Map<FileRepository.TYPE, @JvmSuppressWildcards FileRepository>

    override fun onViewBound(viewDataBinding: PinEntryBinding2) {
        // The phone number is kept in messages; resendCode reads it back from there and does
        // nothing when it is null.
        viewModel.messages.value = args.phone
        verificationId = args.verificationId
        viewDataBinding.codeButton.setDebouncedClickListenerSimple {
            submitCode()
        }

        viewDataBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.busy.value = false
                viewDataBinding.description.visibility = View.VISIBLE
                // Reaching six characters submits on its own, so the button and the Enter key are
                // extra ways to submit. Every edit clears busy and shows the description again.
                if (s?.length == 6) {
                    submitCode()
                }
            }
        })

        viewDataBinding.codeInput.setOnKeyListener { v, keyCode, event ->
            // If the event is a key-down event on the "enter" button
            if ((event.action == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                submitCode()
                true
            } else {
                false
            }
        }
        viewDataBinding.timer.setDebouncedClickListenerSimple {
            resendCode()
        }

        observeStates()

        startTimer()
    }

    private fun submitCode() {
        // Only an input of exactly six characters reaches the auth manager. For example, five
        // digits only sets busy to true.
        if (viewDataBinding.codeInput.text?.length == 6) {
            viewModel.loading.value = true
            // Resend stays disabled while the request is in flight. The error collector turns it
            // back on only if the countdown has already finished.
            viewDataBinding.timer.isEnabled = false
            val verificationCode = viewDataBinding.codeInput.text.toString()
            authManager.loginWithListener(
                requireActivity(),
                Firebase.Phone(
                    args.phone,
                    code = verificationCode,
                    verificationId = this.verificationId
                )
            ) {
                setErrorListener {
                    viewModel.errorHandler("", it)
                }
                setSuccessListener {
                    viewModel.successHandler("phone", it)
                }
            }
        } else {
            viewModel.busy.value = true
        }
    }

    private fun resendCode() {
        viewModel.messages.value?.let { phone ->
            viewDataBinding.codeInput.setText("")
            // No code is passed here, only the stored resend token, so this call asks for a new
            // SMS instead of verifying one.
            val token = args.forceResendingToken
            authManager.loginWithListener(
                requireActivity(),
                Firebase.Phone(
                    phone,
                    forceResendingToken = token,
                    onCodeSentListener = { verificationId, _ ->
                        this.verificationId = verificationId
                    }
                )
            ) {
                setErrorListener {
                    viewModel.errorHandler("", it)
                }
                setSuccessListener {
                    viewModel.successHandler("phone", it)
                }
            }
            // Restarts the 30-second countdown, which disables the resend control again.
            startTimer()
        }

    }


    private fun close() = loginFlow?.dismiss()

    override fun onDestroy() {
        resetTimer()
        super.onDestroy()
    }

    /**
     * Calling onFinish directly switches the label and enabled state at once. The cancel that
     * follows stops any further ticks.
     */
    private fun resetTimer() {
        viewDataBinding.timer.isEnabled = true
        resendTimer.onFinish()
        resendTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested on every resume, including the return from background.
        requireContext().showKeyboard(viewDataBinding.codeInput)
    }

    override fun getLabel(): String = "PhoneCodeLogin"

    private fun showError(error: String) {
        loginFlow?.let { parent ->
            parent.showErrorMessage(message = error)
        }
    }

    private fun startTimer() {
        resendTimerFinished = false
        resendTimer.start()
        viewDataBinding.timer.isEnabled = false
    }
    /**
     * Counts down 30,000 ms in 1,000 ms steps. startTimer resets the finished flag before each
     * start.
     */
    private val resendTimer = object : CountDownTimer(30000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Ticks can arrive after the fragment has detached, so the view is only touched while
            // it is added.
            if (isAdded) {
                // Adding 1,000 and capping at 30,000 rounds the remaining time up to the next
                // second. For example, 29,990 ms becomes 30,990 and is capped to 30,000, while
                // 14,500 becomes 15,500. The result is shown as minutes and two-digit seconds.
                viewDataBinding.timer.text = min(millisUntilFinished + 1000, 30000L).formatDuration { seconds, minutes, _ ->
                    String.format("%d:%02d", minutes, seconds)
                }
            }
        }

        override fun onFinish() {
            resendTimerFinished = true
            if (isAdded) {
                viewDataBinding.timer.text = getString(R.string.settings_button_getnewcode)
                viewDataBinding.timer.isEnabled = true
            }
        }
    }

    private fun observeStates() {
        // launchWhenResumed pauses collection while the screen is not resumed. collectLatest
        // cancels an unfinished handler when a newer value arrives.
        lifecycleScope.launchWhenResumed {
            viewModel.authChannel.collectLatest { registration ->
                AnalyticsLogger.logAccount("sign_up_method", registration)
                close()
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.errorChannel.collectLatest { error ->
                if (resendTimerFinished) viewDataBinding.timer.isEnabled = true
                val errorText = when (error.second) {
                    is FirebaseNetworkException -> getString(R.string.alert_no_internet)
                    is FirebaseTooManyRequestsException -> getString(R.string.settings_user_code_request_limit_error)
                    else -> {
                        // An auto-retrieval timeout shows no message; it only clears busy.
                        if (error.second.isAutoRetrievalTimeOut()) {
                            viewModel.busy.value = false
                            return@collectLatest
                        } else if (error.second.isSmsCodeExpired()) {
                            showError(getString(R.string.settings_expired_sms_code))
                            viewModel.busy.value = true
                            resetTimer()
                            return@collectLatest
                        } else {
                            // Falls back to -1 when the error is not an HttpException. Only the forbidden
                            // code shows a message and closes the flow; other errors here are
                            // silent.
                            val code = (error.second as? HttpException)?.code() ?: -1
                            if (code == UserPolicity.Forbidden.code) {
                                activity?.showErrorMessage(message = getString(R.string.settings_account_is_blocked))
                                close()
                            }
                            return@collectLatest
                        }
                    }
                }
                // Only network and too-many-requests errors get here. Their message is shown and
                // the description is hidden until the next edit shows it again.
                showError(errorText)
                viewDataBinding.description.visibility = View.INVISIBLE
            }
        }
    }

}
