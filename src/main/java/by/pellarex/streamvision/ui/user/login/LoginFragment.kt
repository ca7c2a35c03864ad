/*
 * Shows the social and phone login screen inside an enclosing LoginFlowFragment. Each button goes
 * through runIfOnline, then either starts an AuthManager login whose success or error callbacks
 * are handed to the view model, or navigates to phone login. The view model reports back through
 * three channels that this fragment collects while its view is started. A successful auth is
 * logged and closes the whole flow, an error becomes a message, and a URL opens a web view.
 */
package by.pellarex.streamvision.ui.user.login

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.diagnostics.AnalyticsLogger
import app.core.user.AuthManager
import app.log.showErrorMessage
import app.ui.binding.ChannelBinding
import app.login.navigation.LoginFlowDirections
import app.login.navigation.PhotoUrlViewModel
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.auth.credentials.firebase.Firebase
import by.pellarex.streamvision.ui.base.ViewModelFragment
import by.pellarex.user2.UserPolicity
import com.yukon.streamvision2.BuildConfig
import com.yukon.streamvision2.R
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import retrofit2.HttpException

class LoginFragment : ViewModelFragment<PhotoUrlViewModel, ChannelBinding>() {

    override val viewModel: PhotoUrlViewModel by viewModelLazy(PhotoUrlViewModel::class)

    /**
     * Only the current value is read, so each check sees the connectivity state at the moment of
     * the click or emission.
     */
    @Inject
    lateinit var internetStatus: StateFlow<Boolean>

    @Inject
    lateinit var authManager: AuthManager

    override val layoutId: Int = R.layout.dialog_login
    override fun getLabel(): String = "Login"

    override fun onViewBound(viewDataBinding: ChannelBinding) {
        observeViewModel()
        setupSocialButtons()
    }

    /**
     * Gate for every button. When offline it shows the alert and does nothing else. While loading
     * is already true, the click is ignored without any message, so a second login cannot start in
     * parallel. The flag is set before the call runs.
     */
    private fun runIfOnline(showLoading: Boolean = true, call: () -> Unit) {
        if (!internetStatus.value) {
            showMessage(getString(R.string.alert_no_internet))
            return
        }

        if (viewModel.loading.value == true) {
            return
        }

        if (showLoading) {
            viewModel.loading.value = true
        }

        call.invoke()
    }

    private fun closeLoginFlow() {
        // Expects this fragment to sit two levels below LoginFlowFragment. With any other
        // hierarchy the safe cast yields null and nothing is dismissed.
        val parent = parentFragment?.parentFragment
        val flow = parent as? LoginFlowFragment
        flow?.dismiss()
    }

    private fun setupSocialButtons() {

        viewDataBinding.googleLogin.setDebouncedClickListenerSimple {
            runIfOnline {
                val appNamespace = BuildConfig.APPLICATION_ID
                // Stage builds use their own server client id
                val isStage = appNamespace.endsWith("stage")
                val clientId = if (isStage) {
                    getString(R.string.server_client_id_stage)
                } else {
                    getString(R.string.server_client_id)
                }
                authManager.loginWithListener(requireActivity(), Firebase.Google(clientId)) {
                    // The error label is capitalized ("Google") while the success label is
                    // lowercase ("google"). Keep each casing as the matching handler receives it.
                    setErrorListener { error ->
                        viewModel.errorHandler("Google", error)
                    }

                    setSuccessListener { user ->
                        viewModel.successHandler("google", user)
                    }
                }
            }
        }

        viewDataBinding.facebookLogin.setDebouncedClickListenerSimple {
            runIfOnline {
                authManager.loginWithListener(requireActivity(), Firebase.Facebook) {
                    setErrorListener { error ->
                        viewModel.errorHandler("Facebook", error)
                    }

                    setSuccessListener { user ->
                        viewModel.successHandler("facebook", user)
                    }
                }
            }
        }

        viewDataBinding.appleLogin.setDebouncedClickListenerSimple {
            runIfOnline {
                authManager.loginWithListener(requireActivity(), Firebase.Apple) {
                    setErrorListener { error ->
                        viewModel.errorHandler("Apple", error)
                    }

                    setSuccessListener { user ->
                        viewModel.successHandler("apple", user)
                    }
                }
            }
        }

        viewDataBinding.phoneLogin.setDebouncedClickListenerSimple {
            // Passes false because this button only navigates and starts no login, so it must not
            // set the loading flag. It is still blocked when offline or while a login is loading.
            runIfOnline(false) {
                val action = LoginFlowDirections.actionToPhoneLogin()
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Uses the same two-level parent lookup as closeLoginFlow. If that parent is missing, the
     * message is silently dropped.
     */
    private fun showMessage(message: String) {
        (parentFragment?.parentFragment as? LoginFlowFragment)?.showErrorMessage(message = message)
    }

    private fun observeViewModel() {
        // Collection pauses while the view is below STARTED. collectLatest cancels unfinished
        // handling of an earlier value when a new one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.authChannel.collectLatest {
                // The emitted value is logged as the sign-up method before the flow is dismissed.
                AnalyticsLogger.logAccount("sign_up_method", it)
                closeLoginFlow()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorChannel.collectLatest { (id, error) ->
                val errorCode = (error as? HttpException)?.code() ?: -1

                // Non-HTTP errors map to -1, so only an HttpException carrying the Forbidden code
                // shows the blocked-account text; everything else gets the generic message with
                // the id.
                val message = if (errorCode == UserPolicity.Forbidden.code) {
                    getString(R.string.settings_account_is_blocked)
                } else {
                    getString(R.string.settings_login_social_error, id)
                }

                showMessage(message)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.urlChannel.collectLatest { url ->
                if (internetStatus.value) {
                    // The title is picked by exact string match against the privacy policy link.
                    // Any other URL, for example a license link, is titled as the license.
                    val title = if (url == getString(R.string.settings_login_privacy_policy_link)) {
                        getString(R.string.settings_privacy_policy)
                    } else {
                        getString(R.string.settings_license)
                    }

                    val navAction = LoginFlowDirections.actionToWebViewActivity(title, url)
                    this@LoginFragment.findNavController().navigate(navAction)
                } else {
                    val error = getString(R.string.alert_no_internet)
                    showMessage(error)
                }
            }
        }
    }
}
