/*
 * Android service that hands one process-wide DeviceConnection to bound clients. onCreate takes
 * the shared connection, creating it on first use, onBind returns it as the binder, and onDestroy
 * disconnects it.
 */
package by.pellarex.connection

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.device.connection.DeviceConnection
import app.device.connection.DeviceConnectionBinder
import app.log.Logger

@SuppressLint("Registered")
class DeviceService : Service() {

    companion object {
        private var sharedConnection: DeviceConnection? = null
        /**
         * Creates the connection on first call and keeps it in the companion; it is not cleared on
         * destroy, so a recreated service reuses the instance that was disconnected.
         */
        fun getSharedConnection(context: Context): DeviceConnection {
            var connection = sharedConnection
            if (connection == null) {
                connection = DeviceConnectionBinder(context)
                sharedConnection = connection
            }
            return connection
        }
    }

    private val tag = "DeviceService"

    private lateinit var connection: DeviceConnection

    override fun onBind(intent: Intent?): IBinder? {
        Logger.tag(tag)
        Logger.info("onBind")
        return connection as IBinder
    }

    override fun onCreate() {
        super.onCreate()
        Logger.tag(tag)
        Logger.info("onCreate")
        connection = getSharedConnection(this)
    }

    override fun onDestroy() {
        Logger.tag(tag)
        Logger.debug("destroy")
        connection.disconnect()
        super.onDestroy()
    }
}
