/*
 * Hosts the main navigation graph behind a bottom navigation bar, and does the app-wide setup once
 * the first destination other than the splash is shown. At that moment a destination listener
 * starts collecting Wi-Fi state, shows the bar, requests permissions, observes device connection
 * status, applies any tab deep link and checks for an app update, then removes itself so all of
 * this happens once. Wi-Fi drops and device status changes lead to reconnects, snackbars and
 * analytics records. Play in-app updates run as flexible or immediate flows; each flow's request
 * code comes back through onActivityResult. A badge on the fourth bar item follows whether any of
 * the current user's devices has an update.
 */
package by.pellarex.streamvision.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.WiFi
import by.pellarex.user2.UserPolicity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.yukon.streamvision2.R
import app.avatar.CurrentUser
import app.diagnostics.AnalyticsLogger
import app.diagnostics.CrashlyticsLogger
import app.device.connection.DeviceConnection
import app.devices.DeviceRepository
import app.log.Logger
import app.log.MessagePresenter
import app.log.showActionMessage
import app.log.showInfoMessage
import app.snackbar.SnackbarManager
import app.ui.binding.NavigationBinding
import app.factory.AppViewModelFactory
import app.main.MainViewModel
import app.gallery.ResultActivity
import app.notification.NotificationChannelType
import app.ui.util.isPermissionGranted
import app.ui.util.showExitDialogIfBackStackIsEmpty
import app.ui.util.showPermissionsDeniedDialog
import app.ui.util.toDeviceAnalyticsError
import app.ui.util.toDeviceAnalyticsLog
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainActivity : ResultActivity<NavigationBinding>() {
    @set:Inject
    lateinit var deviceConnection: dagger.Lazy<DeviceConnection>
    @set:Inject
    lateinit var deviceProfile: DeviceRepository
    @set:Inject
    lateinit var wifiStatus: StateFlow<by.pellarex.connection.device.WiFi>
    @set:Inject
    lateinit var defaultFactory: AppViewModelFactory
    @set:Inject
    lateinit var user: LiveData<CurrentUser>

    private val logTag = "MainActivity"

    /**
     * Lazy, so the layout id is resolved only when the base activity first asks for it.
     */
    override val layoutResId by lazy { R.layout.activity_main }

    /**
     * Previous non-null device status seen by observeDeviceStatus, so a disconnect is reported
     * only when it follows CONNECTED.
     */
    private var deviceStatus: DeviceStatus? = null
    private lateinit var viewModel: MainViewModel

    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    /**
     * Registered only before a flexible update flow starts, and unregistered in onDestroy; it
     * offers to install once the download finishes.
     */
    private val installStateUpdatedListener by lazy {
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showAppUpdateDownloadedSnackbar()
            }
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val isAllGranted = permissions.all { it.value || it.key == ACCESS_COARSE_LOCATION }
            if (isAllGranted) viewModel.startFileObserver() else showPermissionsDeniedDialog { finish() }
        }

    /**
     * Reacts to Wi-Fi going CONNECTING or DISCONNECTED only while the device is CONNECTED, and
     * then asks the device connection to connect again.
     */
    private val wifiStatusCollector: suspend (by.pellarex.connection.device.WiFi) -> Unit by lazy {
        { wifi ->
            if (wifi is by.pellarex.connection.device.WiFi.CONNECTING || wifi is by.pellarex.connection.device.WiFi.DISCONNECTED) {
                if (deviceConnection.get().deviceStatus.value is by.pellarex.connection.device.DeviceStatus.CONNECTED) {
                    // findNavController throws when no controller is attached to that view, so a
                    // failed lookup becomes null and only skips the snackbar, not the reconnect.
                    val navController = try {
                        findNavController(R.id.main_host_fragment)
                    } catch (e: Exception) {
                        null
                    }
                    // The lost-connection message is shown only while the devices tab is the
                    // current destination.
                    if (navController != null && navController.currentDestination?.id == R.id.devices) {
                        showInfoMessage(
                            view = window.decorView,
                            messageRes = R.string.devices_popup_lost_connection,
                            bundle = SnackbarManager.actionBundle(resources.getDimension(R.dimen.snackbar_action_bar_margin))
                        )
                    }

                    deviceConnection.get().connect()
                }
            }
        }
    }

    /**
     * Selecting the settings item goes through the bottom navigation listener set in
     * setupNavigation, which navigates there.
     */
    override fun onPolicityReceived(policity: UserPolicity) {
        if (policity is UserPolicity.Forbidden) {
            viewDataBinding.bottomNavigation.selectedItemId = R.id.settings
        }
    }

    private fun checkForAppUpdate() {
        // The branches are tried in order, so a downloaded update is offered for install before
        // availability is looked at.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when {
                appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                    Logger.tag(logTag)
                    Logger.log("App Update is downloaded; asking for update")
                    showAppUpdateDownloadedSnackbar()
                }
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                    Logger.tag(logTag)
                    Logger.log("App update is available")
                    // Priorities 4 and 5 use a flexible flow, but priority 5 needs the installed
                    // version to be at least 3 days stale; unknown staleness counts as -1.
                    // Example: priority 5 with 2 stale days does nothing, with 3 days starts a
                    // flexible flow; priority 2 starts an immediate flow.
                    if (appUpdateInfo.updatePriority() > 3) {
                        if (appUpdateInfo.updatePriority() == 4 || (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 3) {
                            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                // The listener is registered before the flow starts so the
                                // DOWNLOADED state is not missed.
                                appUpdateManager.registerListener(installStateUpdatedListener)
                                startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                            }
                        }
                    } else {
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                    }
                }
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    Logger.tag(logTag)
                    Logger.log("App Update is not available")
                }
                appUpdateInfo.updateAvailability() == UpdateAvailability.UNKNOWN -> {
                    Logger.tag(logTag)
                    Logger.log("No info about App Updates")
                }
                // If an in-app update is already running, resume the update.
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    Logger.tag(logTag)
                    Logger.log("Resuming immediate app update")
                    // Resuming uses the immediate request code, so cancelling it finishes the
                    // activity in onActivityResult.
                    startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }

    private fun showAppUpdateDownloadedSnackbar() {
        // Indefinite, so the prompt stays until the user taps it; the action calls completeUpdate
        // to install the downloaded update.
        showActionMessage(
            messageRes = R.string.settings_app_update_is_downloaded,
            actionId = R.string.settings_app_update_button,
            duration = MessagePresenter.Duration.INDEFINITE,
            messageType = MessagePresenter.MessageType.InfoType,
            action = {
                appUpdateManager.completeUpdate()
                true
            }
        )
    }

    /**
     * The request code records which flow was started, so onActivityResult can tell an immediate
     * update apart from a flexible one.
     */
    private fun startUpdateFlow(info: AppUpdateInfo, updateType: Int) {
        appUpdateManager.startUpdateFlowForResult(
            info,
            updateType,
            this,
            if (updateType == AppUpdateType.IMMEDIATE) REQUEST_CODE_IMMEDIATE_UPDATE else REQUEST_CODE_FLEXIBLE_UPDATE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.tag("App init")
        Logger.log("main activity")

        super.onCreate(savedInstanceState)

        // Assigned here, before any destination change can reach checkPermissions or the
        // permission callback that use it.
        viewModel = ViewModelProvider(this, defaultFactory).get(MainViewModel::class.java)

        setupNavigation()
        createNotificationChannels()
        setupUpdateBadge()
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.getSystemService(this, NotificationManager::class.java)
                ?.createNotificationChannels(
                    NotificationChannelType.channels(this)
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards each result to the fragments inside the primary navigation fragment; orEmpty
        // turns a missing host into an empty loop.
        for (item in supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()) {
            item.onActivityResult(requestCode, resultCode, data)
        }
        // A cancelled or failed immediate update closes the activity; a flexible result never
        // does.
        if ((resultCode != Activity.RESULT_OK) && (requestCode == REQUEST_CODE_IMMEDIATE_UPDATE)) finish()
    }

    override fun onDestroy() {
        // Reading the lazy listener here creates it even if no flexible flow registered it.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The helper returns true when it handled back itself by showing the exit dialog, so
        // default back runs only when it returns false.
        if (!showExitDialogIfBackStackIsEmpty(R.id.main_host_fragment)) {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.tag(logTag)
        Logger.log("onNewIntent")
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        // Reads the arguments bundle that the Navigation library stores under this extras key;
        // only "news" and "settings" in its "tab" entry switch tabs, and any other value is
        // ignored.
        intent?.extras?.getBundle("android-support-nav:controller:deepLinkExtras")?.apply {
            getString("tab")?.let {
                when (it) {
                    "news" -> viewDataBinding.bottomNavigation.selectedItemId = R.id.news
                    "settings" -> viewDataBinding.bottomNavigation.selectedItemId = R.id.settings
                }
            }
        }
    }

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.nav_main)

        // Hidden until the first non-splash destination; showBottomNavigation reveals it.
        viewDataBinding.bottomNavigation.visibility = View.GONE
        NavigationUI.setupWithNavController(viewDataBinding.bottomNavigation, navController)
        // Set after setupWithNavController, so this listener takes its place and controls how tab
        // taps navigate.
        viewDataBinding.bottomNavigation.setOnNavigationItemSelectedListener {
            Logger.tag(logTag)
            Logger.log("BottomNavigation item clicked. CurrentId: ${navController.currentDestination?.id}, DestinationId: ${it.itemId}")
            // Tapping the current tab returns false and does not navigate again.
            if (it.itemId != navController.currentDestination?.id) {
                val navOptions = navOptions {
                    launchSingleTop = true
                    anim {
                        enter = R.animator.nav_default_enter_anim
                        exit = R.animator.nav_default_exit_anim
                        popEnter = R.animator.nav_default_pop_enter_anim
                        popExit = R.animator.nav_default_pop_exit_anim
                    }
                    // Non-inclusive popUpTo with launchSingleTop leaves a single copy of the tab's
                    // destination on top of the back stack.
                    popUpTo(it.itemId) { inclusive = false }
                }
                navController.navigate(it.itemId, null, navOptions)
                true
            } else false
        }

        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                // Runs once, on the first destination other than the splash, because the listener
                // removes itself in the next steps.
                if (destination.id != R.id.splash) {
                    // Collection runs in lifecycleScope, so it stops when the activity is
                    // destroyed.
                    wifiStatus.onEach(wifiStatusCollector).launchIn(lifecycleScope)
                    navController.removeOnDestinationChangedListener(this)
                    showBottomNavigation()
                    checkPermissions()
                    observeDeviceStatus(navController)
                    // Uses the activity's current intent, so a tab deep link in the launch intent
                    // is applied after the splash.
                    handleDeepLink(intent)
                    checkForAppUpdate()
                }
            }
        })
    }

    /**
     * Assumes the bottom navigation's first child is its menu view and that child 3 is the fourth
     * item; the safe casts skip the badge if the layout differs.
     */
    private fun setupUpdateBadge() {
        (viewDataBinding.bottomNavigation.getChildAt(0) as? ViewGroup)?.let { bottomNavigationMenu ->
            (bottomNavigationMenu.getChildAt(3) as? BottomNavigationItemView)?.let { profileItem ->
                LayoutInflater.from(this)
                    .inflate(R.layout.view_badge, profileItem, true)
                    .findViewById<View>(R.id.updateBadge)?.let { badge ->
                        user.switchMap { deviceProfile.devices }.observe(this) { devices ->
                            badge.post {
                                // Posted to the badge's queue, then shown if any device reports
                                // hasUpdate and hidden otherwise, including for an empty list.
                                badge.visibility =
                                    if (devices.any { it.hasUpdate }) View.VISIBLE else View.GONE
                            }
                        }
                    }
            }
        }
    }

    private fun observeDeviceStatus(navController: NavController) {
        // Null statuses are ignored and do not replace the stored previous status.
        deviceConnection.get().deviceStatus.observe(this) { status ->
            status?.let {
                when (status) {
                    is by.pellarex.connection.device.DeviceStatus.CONNECTED -> {
                        // Logs the device details from the connected process along with the status
                        // change.
                        CrashlyticsLogger.logMessage(
                            Log.INFO, status.process.info.value.toDeviceAnalyticsLog(),
                            "status -> CONNECTED"
                        )
                    }
                    is by.pellarex.connection.device.DeviceStatus.DISCONNECTED -> {
                        // Analytics and the log record only a CONNECTED to DISCONNECTED change, so
                        // repeated DISCONNECTED values or a failed attempt from CONNECTING add
                        // nothing here.
                        if (deviceStatus is by.pellarex.connection.device.DeviceStatus.CONNECTED) {
                            AnalyticsLogger.logAction(
                                "device",
                                "device_disconnect"
                            )
                            CrashlyticsLogger.logMessage(Log.INFO, message = "status -> DISCONNECTED")
                        }
                        // A disconnect with an error is always sent to the error log, but the
                        // failure message appears only on the devices tab.
                        status.error?.apply {
                            CrashlyticsLogger.logError(status.toDeviceAnalyticsError())
                            if (navController.currentDestination?.id == R.id.devices) {
                                showInfoMessage(
                                    messageRes = R.string.devices_popup_connect_failed,
                                    bundle = SnackbarManager.actionBundle(
                                        resources.getDimension(R.dimen.snackbar_action_bar_margin)
                                    )
                                )
                            }
                        }
                    }
                    // CONNECTING is not logged; it is only stored below.
                    else -> Unit
                }
                // Stored after the branches so the DISCONNECTED check above compares with the
                // previous status.
                deviceStatus = status
            }
        }
    }

    private fun checkPermissions() {
        val permissions = mutableListOf(ACCESS_COARSE_LOCATION)
        // Storage permissions are requested only up to API 29; newer versions ask for coarse
        // location alone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            permissions.add(READ_EXTERNAL_STORAGE)
            permissions.add(WRITE_EXTERNAL_STORAGE)
        }

        // Any missing permission launches one request for the whole list and stops the file
        // observer until the result callback decides.
        if (permissions.any { !isPermissionGranted(it) }) {
            permissionLauncher.launch(permissions.toTypedArray())
            viewModel.stopFileObserver()
        } else {
            viewModel.startFileObserver()
        }
    }

    private fun showBottomNavigation() {
        if (viewDataBinding.bottomNavigation.visibility != View.VISIBLE) {
            (supportFragmentManager.findFragmentById(R.id.main_host_fragment) as? NavHostFragment)?.view?.post {
                viewDataBinding.bottomNavigation.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Must stay distinct from each other and from any other request code forwarded to the
         * hosted fragments.
         */
        private const val REQUEST_CODE_FLEXIBLE_UPDATE = 11003
        private const val REQUEST_CODE_IMMEDIATE_UPDATE = 11002
    }
}
