/*
 * Tracks Wi-Fi state as a StateFlow. Its first value comes from scanning the current networks, and
 * the network callback registered in init then pushes CONNECTED, CONNECTING or DISCONNECTED
 * states. getVersion reports the signal strength of the current connection as a level from 0 to 9.
 * All members are lazy, so building the object touches the system services at once through init.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import app.device.connection.Versioned
import app.log.Logger
import by.pellarex.connection.device.WiFi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WifiConnection(private val context: Context): Versioned {

    fun toConnection(): Versioned = this
    /**
     * Here RSSI is bucketed into 10 levels, so the result lies in 0..9.
     */
    override fun getVersion(): Int = WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 10)

    private val tag = "WiFiConnection"

    /**
     * The !! throws if the system service cannot be obtained.
     */
    internal val wifiManager by lazy { ContextCompat.getSystemService(context, WifiManager::class.java)!! }
    internal val connectivityManager by lazy { ContextCompat.getSystemService(context, ConnectivityManager::class.java)!! }

    internal val networkCallback by lazy { object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
        // tryEmit on a MutableStateFlow always succeeds. It replaces the current value rather than
        // queueing it, so collectors see only the latest state.
        wifiStateFlow.tryEmit(when(wifiManager.wifiState) {
            WifiManager.WIFI_STATE_ENABLED -> WiFi.CONNECTED(wifiManager.connectionInfo)
            WifiManager.WIFI_STATE_ENABLING -> WiFi.CONNECTING(wifiManager.connectionInfo)
            else -> WiFi.DISCONNECTED()
        })
        Logger.tag = tag; Logger.debug("WIFI Available:${wifiManager.connectionInfo.ssid}")
        }

        /**
         * This is already treated as disconnected, although the network may last up to maxMsToLive
         * more milliseconds.
         */
        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            wifiStateFlow.tryEmit(WiFi.DISCONNECTED())
            Logger.tag = tag; Logger.debug("WIFI Losing")
        }

        override fun onLost(network: Network) {
            wifiStateFlow.tryEmit(WiFi.DISCONNECTED())
            Logger.tag = tag;Logger.debug("WIFI Lost")
        }

        override fun onUnavailable() {
            wifiStateFlow.tryEmit(WiFi.DISCONNECTED())
            Logger.tag = tag;Logger.debug("WIFI Unavailable")
        }

    }}

    // Initial state comes from the first network that has a Wi-Fi transport, if any
    internal val wifiStateFlow by lazy {
        // If a Wi-Fi network exists but the adapter is neither enabled nor enabling, the start
        // state is still DISCONNECTED.
        val activeNetwork = connectivityManager.allNetworks.firstOrNull { connectivityManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true }
        val state = when(activeNetwork){
            null -> WiFi.DISCONNECTED()
            else -> when(wifiManager.wifiState){
                WifiManager.WIFI_STATE_ENABLED -> WiFi.CONNECTED(wifiManager.connectionInfo)
                WifiManager.WIFI_STATE_ENABLING -> WiFi.CONNECTING(wifiManager.connectionInfo)
                else -> WiFi.DISCONNECTED()
            }
        }
        MutableStateFlow(state)
    }

    /**
     * This is a read-only view, so only the callback above can change the state.
     */
    internal val wifiFlow by lazy { wifiStateFlow.asStateFlow() }

    init {
        // Only networks with a Wi-Fi transport are reported. This first touch creates
        // connectivityManager and the callback.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), networkCallback)
    }

}
