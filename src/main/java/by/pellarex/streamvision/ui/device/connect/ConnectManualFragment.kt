/*
 * Shows the manual connect screen: a connect widget tied to the shared DeviceConnection and the
 * Wi-Fi state flow, plus a support link. A connect tap connects only when Wi-Fi is CONNECTED.
 * Otherwise it shows a snackbar message offset above the action bar. The support line navigates to
 * the support devices destination.
 */
package by.pellarex.streamvision.ui.device.connect

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.device.connection.DeviceConnection
import app.log.showInfoMessage
import app.snackbar.SnackbarManager
import app.ui.binding.ConnectBindingBase
import app.ui.navigation.connect.DevicesDirections
import by.pellarex.connection.device.WiFi
import by.pellarex.streamvision.ui.base.DataBindingFragment
import com.yukon.streamvision2.R
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ConnectManualFragment : DataBindingFragment<ConnectBindingBase>() {
    override fun getLabel(): String = "Device"
    override val layoutId: Int
        get() = R.layout.fragment_connect_manual

    @Inject
    lateinit var deviceConnection: Lazy<DeviceConnection>

    @Inject
    lateinit var wifiStatus: StateFlow<WiFi>

    override fun onViewBound(viewDataBinding: ConnectBindingBase) {
        with(viewDataBinding) {
            // get() on the Dagger Lazy creates the connection on first use, and later calls reuse
            // that same instance.
            connectWidget.deviceConnection = deviceConnection.get()
            // Wi-Fi status is collected in the view's lifecycleScope, not the fragment's.
            connectWidget.bindWifiStatus(wifiStatus, this@ConnectManualFragment.viewLifecycleOwner.lifecycleScope)
            connectWidget.setOnConnectClickListener {
                // Wi-Fi state is sampled once for each tap, from the flow's current value.
                if (wifiStatus.value is WiFi.CONNECTED) {
                    deviceConnection.get().connect()
                } else {
                    // The snackbar is offset by snackbar_action_bar_margin, passed through
                    // SnackbarManager's action bundle.
                    showInfoMessage(messageRes = R.string.devices_popup_wifi_enabled,
                                    bundle = SnackbarManager.actionBundle(connectWidget.resources.getDimension(R.dimen.snackbar_action_bar_margin)))
                }
            }

            supportLine.setOnClickListener {
                findNavController().navigate(DevicesDirections.toSupportDevices())
            }
        }
    }
}
