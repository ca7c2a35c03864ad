/*
 * Drives a nested navigation graph from the device connection state and starts automatic
 * connection over WiFi. Each status from the connection's LiveData waits until the fragment is
 * started, then picks a navigation target from the current destination. A connected status also
 * saves the device and its network name on the IO dispatcher. Separately, WiFi state is collected
 * for the view's lifetime, and a connected network whose SSID the repository recognises triggers
 * connect().
 */
package by.pellarex.streamvision.ui.device.connect

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.device.connection.DeviceConnection
import app.devices.DeviceRepository
import app.log.Logger
import app.ui.binding.FrameContainerBinding
import app.ui.navigation.connect.ConnectToManualDirections
import app.ui.navigation.connect.ConnectDirections
import app.ui.navigation.connect.DevicesDirections
import app.ui.util.toDeviceModel
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.WiFi
import by.pellarex.streamvision.ui.base.DataBindingFragment
import com.yukon.streamvision2.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LaunchFragment : DataBindingFragment<FrameContainerBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_launch

    /**
     * Resolved on first use inside the status handler; if the child NavHostFragment is not in
     * childFragmentManager by then, the !! throws NullPointerException.
     */
    private val navController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.connectHostFragment) as NavHostFragment?)!!.navController
    }

    @Inject lateinit var deviceConnection: dagger.Lazy<DeviceConnection>
    @Inject lateinit var wifiStatus: StateFlow<WiFi>
    @Inject lateinit var deviceProfile: DeviceRepository

    override fun onViewBound(viewDataBinding: FrameContainerBinding) {
        deviceConnection.get().deviceStatus.observe(viewLifecycleOwner, Observer { status ->
            lifecycleScope.launchWhenStarted {
                val currentStackId = navController.currentDestination?.id

                when (status) {
                    is DeviceStatus.CONNECTED -> {
                        // Returning here also skips saveDevice, so a repeated CONNECTED status on
                        // this screen does not save again; any other destination skips navigation
                        // but still saves.
                        if (currentStackId == R.id.connect2Fragment) return@launchWhenStarted
                        when (currentStackId) {
                            R.id.emptyConnect -> {
                                // The info value is cast to Info, so a different value type throws
                                // ClassCastException before navigating.
                                navController.navigate(
                                    ConnectDirections.toConnected((status.process.info.value as Info).serialNumber)
                                )
                            }
                            R.id.connectManualFragment -> {
                                navController.navigate(
                                    DevicesDirections.toManualToConnect((status.process.info.value as Info).serialNumber)
                                )
                            }
                        }

                        withContext(Dispatchers.IO) {
                            val device = (status.process.info.value as Info).toDeviceModel()
                            // Every double quote is stripped, so an SSID reported as "\"Cam_01\""
                            // is saved as Cam_01.
                            val networkName = status.network.ssid.replace("\"", "")
                            deviceProfile.saveDevice(device, networkName)
                        }
                    }
                    is DeviceStatus.DISCONNECTED -> {
                        // A disconnect while on the manual screen is ignored. The start screen
                        // moves to the connection screen, and connect2Fragment goes back to the
                        // manual screen.
                        if (currentStackId == R.id.connectManualFragment) return@launchWhenStarted
                        when (currentStackId) {
                            R.id.emptyConnect -> {
                                navController.navigate(ConnectDirections.toConnection())
                            }
                            R.id.connect2Fragment -> {
                                navController.navigate(ConnectToManualDirections.toManual())
                            }
                        }
                    }
                    is DeviceStatus.CONNECTING -> {
                        // CONNECTING only leaves the empty start destination; on other screens it
                        // changes nothing.
                        if (currentStackId == R.id.emptyConnect) {
                            navController.navigate(ConnectDirections.toConnection())
                        }
                    }
                }
            }
        })

        // Collection is cancelled when the view is destroyed, and a StateFlow hands its current
        // value to the collector first.
        wifiStatus.onEach(wifiFlow)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private val wifiFlow: suspend (WiFi) -> Unit by lazy {
        { wifi ->
            when {
                // Only a connected WiFi while the device is not yet connected starts a check;
                // every other combination is a no-op.
                wifi is WiFi.CONNECTED && deviceConnection.get().deviceStatus.value !is DeviceStatus.CONNECTED -> {
                    // Runs in the fragment's scope rather than the view's, and each qualifying
                    // emission starts its own coroutine.
                    lifecycleScope.launch {
                        val wifiName = wifi.info.ssid.replace("\"", "")
                        val deviceDi = deviceProfile.checkDevice(wifiName)
                        if (deviceDi) {
                            Logger.tag("LaunchFragment")
                            Logger.log("Auto connect")
                            // A known SSID connects; an unknown one is only logged.
                            deviceConnection.get().connect()
                        } else {
                            Logger.tag("LaunchFragment")
                            // The logged SSID is the raw value, quotes included, unlike the
                            // stripped name that was looked up.
                            Logger.log("No devices with SSID:${wifi.info.ssid}")
                        }
                    }
                }
            }
        }
    }
}
