/*
 * Builds the settings screen: it binds auth and device-status values into the layout, keeps the
 * view model's device list fed from the repository, and wires each settings row to navigation, an
 * external intent or a view model call. Two coroutines collect the view model's request flows
 * while the view is started and turn each request into navigation or a delete dialog. A language
 * change goes through a child activity. The chosen locale is then saved to preferences, cached
 * news is cleared and the activity is recreated. Web links open only when the injected internet
 * flag reads true.
 */
package by.pellarex.streamvision.ui.user.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import app.core.user.AuthManager
import app.core.user.AuthManager.DeviceStatus2.REGISTERED
import app.avatar.CurrentUser
import app.device.connection.DeviceConnection
import app.devices.DeviceRepository
import app.news.data.NewsRepository
import app.snackbar.SnackbarManager
import app.log.showErrorMessage
import app.ui.binding.SettingsBinding3
import app.files.sync.SettingsDirections
import app.files.sync.SettingsViewModel
import app.ui.util.openMarket
import app.ui.util.putStringToPrefs
import app.ui.util.runWhenPlayServicesAvailable
import app.ui.util.setDebouncedClickListener
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showDeviceDeleteDialog
import by.pellarex.streamvision.ui.base.ViewModelFragment
import com.yukon.streamvision2.R
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

class SettingsFragment : ViewModelFragment<SettingsViewModel, SettingsBinding3>() {

    override val viewModel: SettingsViewModel by viewModelLazy(SettingsViewModel::class)

    override val layoutId: Int = R.layout.fragment_settings

    /**
     * Used only as a trigger in this fragment: each emission re-subscribes the device list, and
     * its value is never read.
     */
    @Inject lateinit var user: LiveData<CurrentUser>

    @Inject lateinit var deviceProfile: DeviceRepository

    /**
     * Wrapped in dagger Lazy, so the connection is created on the first get(), which happens only
     * when a connect request reaches the delete dialog.
     */
    @Inject lateinit var deviceConnection: Lazy<DeviceConnection>

    @Inject lateinit var authManager: AuthManager

    @Inject lateinit var newsManager: NewsRepository

    /**
     * Read synchronously by runIfOnline, so only its current value at click time matters and
     * nothing observes its changes.
     */
    @Inject lateinit var internetStatus: StateFlow<Boolean>

    override fun onResume() {
        super.onResume()
        // Refreshes the profile name on every resume, including on return from the profile and
        // login screens opened from this fragment.
        viewModel.updateProfileName()
    }

    override fun onViewBound(binding: SettingsBinding3) {
        binding.apply {
            setVariable(64, authManager.userStatus)
            setVariable(63, authManager.currentUser)
            setVariable(24, viewModel.connection.deviceStatus)

            // Each emission of user switches the observer to the repository's devices LiveData. It
            // is tied to viewLifecycleOwner, so the observer is removed when the view is
            // destroyed.
            user.switchMap {
                deviceProfile.devices
            }.observe(viewLifecycleOwner, viewModel.devicesObserver)

            // launchWhenStarted suspends collection while the view is below STARTED, so navigation
            // is never attempted from a stopped fragment. Each request supplies the serial passed
            // as the navigation argument.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.disconnectRequests.collect {
                    val action = SettingsDirections.toDeviceDetail(it.deviceSerial)
                    findNavController().navigate(action)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.connectRequests.collect {
                    // The trailing lambda is empty, so this fragment does nothing after the dialog
                    // finishes.
                    showDeviceDeleteDialog(
                        it,
                        deviceConnection.get(),
                        deviceProfile
                    ) {}
                }
            }

            // Set once at bind time. A null user or a null file leaves the icon from the layout in
            // place.
            authManager.currentUser.value?.file?.let {
                binding.profileField.setIconImage(it.absolutePath)
            }

            binding.syncCloudField.setDebouncedClickListenerSimple {
                // Registered users go straight to sync settings. Anyone else goes to the login
                // flow, but only if Play Services are available.
                if (authManager.userStatus.value == REGISTERED) {
                    findNavController().navigate(SettingsDirections.toSyncSettings())
                } else {
                    runWhenPlayServicesAvailable {
                        findNavController().navigate(SettingsDirections.toLoginFlow())
                    }
                }
            }

            binding.languageField.setDebouncedClickListenerSimple {
                // The result comes back in onActivityResult under REQUESTED_LOCATE.
                startActivityForResult(
                    Intent(requireContext(), AppLanguageSettingsActivity::class.java),
                    REQUESTED_LOCATE
                )
            }
            // Uses the debounced listener that takes an explicit 700L interval, unlike the other
            // rows.
            binding.phoneLogin.setDebouncedClickListener(700L) {
                runWhenPlayServicesAvailable {
                    findNavController().navigate(SettingsDirections.toLoginFlow())
                }
            }
            binding.privacyPolicyField.setDebouncedClickListenerSimple {
                runIfOnline {
                    findNavController().navigate(
                        SettingsDirections.toWebView(
                            privacyPolicyField.title,
                            getString(R.string.settings_login_privacy_policy_link)
                        )
                    )
                }
            }
            binding.licenseField.setDebouncedClickListenerSimple {
                runIfOnline {
                    findNavController().navigate(
                        SettingsDirections.toWebView(
                            licenseField.title,
                            getString(R.string.settings_login_license_agreement_link)
                        )
                    )
                }
            }
            binding.profileField.setDebouncedClickListenerSimple {
                findNavController().navigate(SettingsDirections.toProfileAction())
            }
            binding.devicesField.setDebouncedClickListenerSimple {
                viewModel.toggleExpanded()
            }
            binding.contactsField.setDebouncedClickListenerSimple {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // recipient goes into EXTRA_EMAIL as a one-element array, as that extra expects.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(getString(R.string.settings_login_support_link))
                )
                startActivity(
                    Intent.createChooser(
                        emailIntent,
                        getString(R.string.settings_support)
                    )
                )
            }
            binding.appVersionField.setDebouncedClickListenerSimple {
                context?.let { context ->
                    context.openMarket(requireActivity().packageName)
                }
            }
        }
    }

    override fun getLabel(): String = "Settings"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the language request is handled here. A missing intent or locale
        // extra ends silently without calling super.
        if (requestCode == REQUESTED_LOCATE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(KEY_LOCALE)?.let { locale ->
                context?.let { it.putStringToPrefs(KEY_LOCALE, locale) }
                newsManager.clearCache()
                // recreate() runs last, so the saved locale and the cleared news cache are in
                // place when the activity rebuilds.
                requireActivity().recreate()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Runs the task only while online, otherwise shows a no-internet snackbar.
    private fun runIfOnline(task: () -> Unit) {
        // When offline, a snackbar is shown with its action bar margin taken from resources, and
        // the task is dropped rather than queued.
        if (!internetStatus.value) {
            showErrorMessage(
                messageRes = R.string.alert_no_internet,
                bundle = SnackbarManager.actionBundle(
                    resources.getDimension(R.dimen.snackbar_action_bar_margin)
                ),
            )
        } else {
            task.invoke()
        }
    }

    companion object {
        private const val REQUESTED_LOCATE = 10028
        private const val KEY_LOCALE = "locale"
    }
}
