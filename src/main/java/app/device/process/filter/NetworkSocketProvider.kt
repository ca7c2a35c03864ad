/*
 * Emits one socket per call, made by the socket factory of the first Wi-Fi network the
 * connectivity service reports.
 */
package app.device.process.filter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.getSystemService
import java.net.Socket
import kotlinx.coroutines.flow.FlowCollector

// Emits a socket bound to a Wi-Fi network when one exists, otherwise a plain socket.
class NetworkSocketProvider(private val context: Context) {
    suspend fun provide(collector: FlowCollector<Socket>) {
        val cm = context.getSystemService<ConnectivityManager>()
        collector.emit(try {
            // A null service, no Wi-Fi match or null capabilities yields null; thrown errors are
            // printed and also yield null, and both fall back to Socket().
            cm?.allNetworks?.firstOrNull { cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true }
                    ?.socketFactory?.createSocket()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: Socket())
    }
}
