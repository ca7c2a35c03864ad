/*
 * Owns at most one device socket connection and publishes its lifecycle as LiveData status.
 * connect() posts CONNECTING and starts a connection wired to shared handlers. When device info
 * arrives, CONNECTED is posted with a process wrapping that connection; a socket error clears the
 * connection and posts DISCONNECTED. Calling connect() while connected, or calling disconnect(),
 * closes everything and posts DISCONNECTED.
 */
package app.device.connection

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Binder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.log.Logger
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import kotlinx.coroutines.Job
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DeviceConnectionBinder(private val context: Context) : Binder(), DeviceConnection {

    private val tag = "DeviceConnection"

    /**
     * Null means no active connection; connect() relies on this to choose between opening and
     * closing.
     */
    @Volatile
    private var connection: DeviceConnection2? = null

    /**
     * Starts as DISCONNECTED, so observers get a value before any connect.
     */
    private val status = MutableLiveData<DeviceStatus>().apply { value = DeviceStatus.DISCONNECTED() }

    /**
     * Built once, on first connect, and passed to every socket connection, so the handlers read
     * the current connection field rather than capturing one.
     */
    private val callbacks: DeviceConnection2.InfoHandlers by lazy {
        DeviceConnection2.InfoHandlers().apply {
            setInfoHandler { info: Info, params: Set<ParameterInfo.ValuedParam> ->
                Logger.instance.let { logger ->
                    logger.tag(tag)
                    logger.info("connected:\ninfo  :  $info\nparams:  $params")
                }

                readWifiInfo().let { wifiInfo ->
                    val current = connection ?: return@let
                    DeviceStatus.CONNECTED(wifiInfo, DeviceProcess(info, params, current)).let {
                        status.postValue(it)
                        // Clock sync runs only when the preference is true; its result is only
                        // logged and its errors only printed.
                        if (readPreferenceBoolean(context, "device_date_auto_sync", defaultValue = false)) {
                            it.process.setParameter(
                                    Parameter.DATE_TIME,
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).format(Date()),
                                    ParameterCallback(Parameter.DATE_TIME).apply {
                                        setResultListener(DateTimeResultLogger::logResult)
                                        setErrorListener(ErrorPrinter)
                                    }
                            )
                        }
                    }
                }
            }
            setSocketErrorHandler { error: SocketException ->
                Logger.instance.let { logger ->
                    logger.tag(tag)
                    logger.error(error, "connection error:")
                }
                // Cleared so that the next connect() opens a fresh connection instead of
                // disconnecting.
                connection = null
                status.postValue(DeviceStatus.DISCONNECTED(error, readWifiInfo()))
            }
        }
    }

    override fun getDeviceStatus(): LiveData<DeviceStatus> = status

    // Opens a new connection when none is active, otherwise drops the current one.
    override fun connect() {
        connection.let {
            if (it == null) {
                Logger.instance.let { logger ->
                    logger.tag(tag)
                    logger.debug("connect:${readWifiInfo().ssid}")
                }
                status.postValue(DeviceStatus.CONNECTING(readWifiInfo()))
                connection = DeviceSocketConnection(
                        context,
                        Job(),
                        callbacks
                ).also(DeviceSocketConnection::start)
            } else {
                disconnect()
            }
        }
    }

    override fun disconnect() {
        Logger.instance.let { logger ->
            logger.tag(tag)
            logger.debug("disconnect")
        }
        // Closes the socket, then the process held by the last delivered CONNECTED status; a
        // status still pending in postValue is not seen.
        connection?.close()
        connection = null
        (status.value as? DeviceStatus.CONNECTED)?.process?.close()
        status.postValue(DeviceStatus.DISCONNECTED(network = readWifiInfo()))
    }

    /**
     * Reads the current Wi-Fi connection info, which goes into each posted status.
     */
    private fun readWifiInfo(): WifiInfo = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo

    /**
     * Reads from the private shared preferences file named after the app's process name.
     */
    private fun readPreferenceBoolean(context: Context, key: String, defaultValue: Boolean) = context
            .getSharedPreferences(context.applicationInfo.processName, Context.MODE_PRIVATE)
            .getBoolean(key, defaultValue)
}
