/*
 * Binds the app to DeviceService and holds the service's shared DeviceConnection.
 * bindDeviceService must run before getConnection or getDeviceStatus, or the lateinit field
 * throws. It also works as a SuspendBooleanSource whose check resumes with true. When the service
 * goes away, a DISCONNECTED status is pushed into the connection's LiveData.
 */
package app.di

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import app.device.connection.DeviceConnection
import app.log.Logger
import app.di.component.SuspendBooleanSource
import by.pellarex.connection.DeviceService
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.streamvision.StreamVisionApp
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeviceServiceConnection: ServiceConnection, SuspendBooleanSource {

    val tag = "DeviceConnectionModule"

    private var connectedListener : (() -> Unit)? = null
    private lateinit var connection : DeviceConnection

    /**
     * The continuation is resumed straight away when bindDeviceService has not run. Otherwise
     * resuming is left to whenConnected.
     */
    override suspend fun check(): Boolean = suspendCoroutine {
        when (::connection.isInitialized) {
            true -> whenConnected(ConnectedResumeListener(it))
            else -> it.resume(true)
        }
    }

    fun getConnection() = connection

    /**
     * Only one pending listener is kept, so a second call made before the connection is assigned
     * replaces the first.
     */
    internal fun whenConnected(listener : () -> Unit) {
        when (::connection.isInitialized) {
            false -> connectedListener = listener
            else -> listener.invoke()
        }
    }

    fun getDeviceStatus() = getConnection().deviceStatus

    fun bindDeviceService(context: StreamVisionApp) : SuspendBooleanSource {
        val service = Intent(context, DeviceService::class.java)
        context.bindService(service, this, Context.BIND_AUTO_CREATE)
        // This is assigned right after bindService returns, before onServiceConnected arrives, so
        // whenConnected runs listeners at once from this point on.
        connection = DeviceService.getSharedConnection(context)
        return this
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        Logger.tag = tag
        Logger.info("DeviceService connected")
        // `also` clears the pending listener after it runs, so it fires at most once.
        connectedListener?.invoke().also { connectedListener = null }
    }

    /**
     * postValue is used so the update can be made off the main thread. It only happens when the
     * status is in fact a MutableLiveData.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        Logger.tag = tag
        Logger.debug("DeviceService disconnected")
        (connection.deviceStatus as? MutableLiveData<DeviceStatus>)?.postValue(DeviceStatus.DISCONNECTED(IllegalStateException("DeviceService is disconnected")))
    }

    /**
     * It adapts a continuation to the listener type. Resuming the same continuation twice throws
     * IllegalStateException.
     */
    private class ConnectedResumeListener(private val continuation: Continuation<Boolean>) : () -> Unit {
        override fun invoke() = continuation.resume(true)
    }
}
