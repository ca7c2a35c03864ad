package app.ui.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import app.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.net.InetSocketAddress
import java.net.Socket
import okhttp3.internal.closeQuietly

/**
 * Reports whether a test connection succeeds on Wi-Fi or cellular networks that have internet
 * capability. Checks run on the IO dispatcher, and `reachable` starts as false.
 */
class NetworkMonitor(context: Context) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed check coroutine from cancelling the scope, so later callbacks
     * can still launch checks.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    enum class NetworkType {
        UNKNOWN, WIFI, MOBILE
    }

    private val connectivityManager = context
        .getSystemService<ConnectivityManager>()
        ?: error("Couldn't resolve connectivity manager")

    private val reachabilityState = MutableStateFlow(false)
    val reachable = reachabilityState.asStateFlow()


    /**
     * Lazy so that the instance registered in init is the same one checkReachability calls again
     * when it finds a cellular network.
     */
    private val callbackLazy: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(network)

                if(networkCapabilities != null) {
                    val hasWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    Logger.tag("InternetStatus")
                    Logger.debug("Available[${getNetworkType(network)}]:if not reachable - ${if (hasWifi) "request" else "none"}")

                    // A non-Wi-Fi network becomes the process default, so sockets created without
                    // a Network use it.
                    if(!hasWifi) {
                        connectivityManager.bindProcessToNetwork(network)
                    }

                    // On Wi-Fi a failed check falls back to cellular. Otherwise the result is only
                    // recorded.
                    checkReachability(network, hasWifi)

                    if(networkCapabilities != null) return
                }
                // Reached only when the capabilities are null. The check then runs with the
                // cellular fallback on.
                checkReachability(network, true)
            }

            override fun onLost(network: Network) {
                Logger.tag("InternetStatus")
                Logger.debug("onLost[${getNetworkType(network)}]")
                // A null network makes the check use a plain Socket on the process default route.
                checkReachability(null, true)
            }

            override fun onUnavailable() {
                Logger.tag("InternetStatus")
                Logger.debug("onUnavailable")
                checkReachability(null, true)
            }
        }
    }


    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            callbackLazy
        )
    }

    /**
     * With requestType true, a failed check looks for cellular. With false, the result is
     * published as is.
     */
    private fun checkReachability(network: Network?, requestType: Boolean) {
        launch {
            var socket: Socket? = null
            val isReachable: Boolean = try {
                Logger.tag("InternetStatus")
                Logger.debug("Check[${network?.let { getNetworkType(it) } ?: NetworkType.UNKNOWN}]")
                // A socket from the network's own factory pins the check to that network instead
                // of the default route.
                val newSocket = network?.socketFactory?.createSocket() ?: Socket()
                socket = newSocket
                // Any exception, including the 1000 ms connect timeout, counts as unreachable.
                newSocket.connect(InetSocketAddress(by.pellarex.files.BaseWorker.probeHost, by.pellarex.files.BaseWorker.probePort), 1000)
                true
            } catch (ex: Exception) {
                Logger.tag("InternetStatus")
                Logger.warn("Check[${network?.let { getNetworkType(it) } ?: NetworkType.UNKNOWN}] exception:${ex.message}")
                false
            } finally {
                socket?.let { it.closeQuietly() }
            }

            // When a cellular network already exists, it goes to onAvailable, which binds it and
            // checks without further fallback. The state update below is then skipped.
            if(isReachable || !requestType) {
                Logger.tag("InternetStatus")
                Logger.debug("isReachable[${network?.let { getNetworkType(it) } ?: NetworkType.UNKNOWN}]: $isReachable")
            } else {
                Logger.tag("InternetStatus")
                Logger.debug("Request[${NetworkType.MOBILE}]")
                val mobileNetwork = connectivityManager.allNetworks.firstOrNull {
                    connectivityManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                }

                if(mobileNetwork != null) {
                    callbackLazy.onAvailable(mobileNetwork)
                    return@launch
                } else {
                    try {
                        connectivityManager.requestNetwork(
                            NetworkRequest.Builder()
                                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                                .build(),
                            object : ConnectivityManager.NetworkCallback() {
                                init {
                                    // isReachable is false in this branch, so false is published
                                    // as the callback object is built.
                                    reachabilityState.value = isReachable && requestType
                                }
                            })
                        return@launch
                    } catch (e: Exception) {
                        Logger.tag("InternetStatus")
                        Logger.error(e, "Request${NetworkType.MOBILE}")
                    }
                }
            }

            // Reached when the check succeeds, when the fallback is off, or when requesting a
            // cellular network threw.
            reachabilityState.value = isReachable
        }
    }

    /**
     * A network that reports both transports counts as WIFI.
     */
    private fun getNetworkType(network: Network): NetworkType {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return when {
            capabilities == null -> NetworkType.UNKNOWN
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            else -> NetworkType.UNKNOWN
        }
    }

}
