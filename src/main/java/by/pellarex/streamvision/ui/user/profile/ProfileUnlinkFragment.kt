/*
 * Shows the screen for unlinking one sign-in method that arrives through the navigation arguments.
 * The toolbar title comes from the method's provider id, and the body text comes from the view
 * model's account label. Tapping unlink looks up the matching credential in the auth manager's
 * current list and asks the manager to remove it. The busy flag blocks repeated taps until a
 * success or error callback clears it. `authManager` must be assigned before the first tap, or
 * reading it throws.
 */
package by.pellarex.streamvision.ui.user.profile

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.viewmodel.AccountLabelViewModel
import app.auth.viewmodel.ProfileUnlinkFragmentArgs
import app.diagnostics.AnalyticsLogger
import by.pellarex.auth.AuthListener
import app.core.user.AuthManager
import app.log.showErrorMessage
import app.ui.binding.ProgressToolbarBinding
import by.pellarex.streamvision.ui.base.ViewModelFragment
import app.ui.util.setDebouncedClickListenerSimple
import com.yukon.streamvision2.R
import java.util.Locale

class ProfileUnlinkFragment : ViewModelFragment<AccountLabelViewModel, ProgressToolbarBinding>() {

    private val args by navArgs<ProfileUnlinkFragmentArgs>()

    override fun getLabel(): String = "UnlinkSocial"
    override val viewModel by viewModelLazy(AccountLabelViewModel::class)
    override val layoutId: Int = R.layout.fragment_profile_unlink

    lateinit var authManager: AuthManager

    override fun onViewBound(viewDataBinding: ProgressToolbarBinding) {
        // Strips the domain suffix for display and logging, so "facebook.com" becomes "facebook"
        // and, after capitalizing, the title "Facebook".
        val authMethod = args.authMethod.providerId.removeSuffix(".com")
        viewDataBinding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        viewDataBinding.socialName.text = viewModel.getAccountLabel(args.authMethod)
        viewDataBinding.toolbar.title = authMethod.capitalize(Locale.UK)
        viewDataBinding.unlinkButton.setDebouncedClickListenerSimple {
            // Ignores taps while a removal started earlier is still pending.
            if (viewModel.busyFlag.get()) return@setDebouncedClickListenerSimple
            viewModel.let { _ ->
                val credential = authManager.credentialsLiveData.value?.firstOrNull {
                    it.providerId == args.authMethod.providerId
                } ?: return@let
                // Both listeners below reset this flag, so it stays set only while the request is
                // pending.
                viewModel.busyFlag.set(true)
                authManager.removeCredential(
                    credential,
                    AuthListener(viewLifecycleOwner) {
                        setSuccessListener {
                            viewModel.busyFlag.set(false)
                            // Logs the stripped name, not the full provider id.
                            AnalyticsLogger.logAccount("remove_cred_method", authMethod)
                            findNavController().navigateUp()
                        }
                        setErrorListener {
                            viewModel.busyFlag.set(false)
                            it.printStackTrace()
                            showErrorMessage(messageRes = R.string.setting_user_unlink_error)
                        }
                    }
                )
                Unit
            }
        }
    }
}
