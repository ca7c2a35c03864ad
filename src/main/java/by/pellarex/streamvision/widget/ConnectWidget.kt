/*
 * A connect button widget that reflects device and Wi-Fi connection state. The deviceStatus
 * LiveData and the Wi-Fi StateFlow both drive the same button. Disconnected states enable it with
 * a localized message, connecting states disable it and start a progress ring, and connected
 * states stop the ring. Callers set deviceConnection, which moves the observer to the new
 * connection, and call bindWifiStatus to collect in a given scope. Every UI change is posted to
 * the view, so the collecting scope need not run on the main thread.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.WiFi
import app.device.connection.DeviceConnection
import com.lokalise.sdk.LokaliseResources
import com.yukon.streamvision2.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConnectWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up lazily, after init has inflated layout_connect; it is null if the layout lacks the
     * id.
     */
    private val connectButton: AppCompatButton? by lazy { findViewById<AppCompatButton>(R.id.connectAction) }
    private val localizedRes by lazy { LokaliseResources(context) }
    /**
     * On CONNECTED the text stays unchanged; the button is only disabled and the ring stopped.
     */
    private val deviceStatusObserver = Observer<DeviceStatus> { status ->
        if (status is DeviceStatus.DISCONNECTED) {
            post {
                connectButton?.isEnabled = true
                connectButton?.text =
                    localizedRes.getString(R.string.devices_connect_device_disconnected)
                stopAnimations()
            }
        } else if (status is DeviceStatus.CONNECTING) {
            post {
                connectButton?.isEnabled = false
                connectButton?.text =
                    localizedRes.getString(R.string.devices_connect_device_connecting)
                startAnimations()
            }
        } else if (status is DeviceStatus.CONNECTED) {
            post {
                connectButton?.isEnabled = false
                stopAnimations()
            }
        }
    }

    /**
     * The setter detaches the observer from the old connection before attaching it to the new one.
     * With a LifecycleOwner context the observer is lifecycle-bound; otherwise it observes forever
     * until it is removed here or in onDetachedFromWindow.
     */
    var deviceConnection: DeviceConnection? = null
        set(value) {
            field?.deviceStatus?.removeObserver(deviceStatusObserver)
            field = value

            if (context is LifecycleOwner) {
                field?.deviceStatus?.observe(context as LifecycleOwner, deviceStatusObserver)
            } else {
                field?.deviceStatus?.observeForever(deviceStatusObserver)
            }
        }

    lateinit var wiFiStatus: StateFlow<out WiFi>

    /**
     * On Wi-Fi CONNECTED, the button is re-enabled only while the device is still DISCONNECTED;
     * with no deviceConnection this branch does nothing.
     */
    private val wifiStatusObserver: suspend (WiFi) -> Unit by lazy {
        { status ->
            if (status is WiFi.DISCONNECTED) {
                post {
                    connectButton?.isEnabled = true
                    connectButton?.text =
                        localizedRes.getString(R.string.devices_connect_wifi_disconnected)
                    stopAnimations()
                }
            } else if (status is WiFi.CONNECTING) {
                post {
                    connectButton?.isEnabled = false
                    connectButton?.text =
                        localizedRes.getString(R.string.devices_connect_wifi_connecting)
                    startAnimations()
                }
            } else if (status is WiFi.CONNECTED) {
                if (deviceConnection?.deviceStatus?.value is DeviceStatus.DISCONNECTED) {
                    post {
                        connectButton?.isEnabled = true
                        connectButton?.text =
                            localizedRes.getString(R.string.devices_connect_wifi_connected)
                        stopAnimations()
                    }
                }
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_connect, this, true)

        // Index 0 is the first attribute in the ConnectWidget styleable; without it the tint falls
        // back to bluePrimary.
        context.obtainStyledAttributes(attrs, R.styleable.ConnectWidget).apply {
            val backgroundTint = getColor(0, ContextCompat.getColor(context, R.color.bluePrimary))
            recycle()
            connectButton?.backgroundTintList = ColorStateList.valueOf(backgroundTint)
        }
        // The default click disconnects the current connection; setOnConnectClickListener replaces
        // this handler.
        setOnConnectClickListener {
            val deviceConnection = deviceConnection
            deviceConnection?.disconnect()
        }
    }

    /**
     * Each call launches one more collector; earlier collectors keep running until their scope is
     * cancelled.
     */
    fun bindWifiStatus(status: StateFlow<out WiFi>, scope: CoroutineScope) {
        wiFiStatus = status
        status
            .onEach(wifiStatusObserver)
            .launchIn(scope)
    }

    override fun onDetachedFromWindow() {
        deviceConnection?.deviceStatus?.removeObserver(deviceStatusObserver)
        super.onDetachedFromWindow()
    }

    fun setOnConnectClickListener(callback: () -> Unit) {
        connectButton?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // This checks the widget's own enabled flag, not the button's.
                if (isEnabled) {
                    callback()
                }
            }
        })
    }

    /**
     * Stops any AnimatedVectorDrawable before removing all compound drawables.
     */
    fun stopAnimations() {
        connectButton?.run {
            this.compoundDrawables.forEach {
                val drawable = it as? AnimatedVectorDrawable
                drawable?.stop()
            }
        }
        connectButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    fun startAnimations() {
        // The ring is set first, so compoundDrawables holds it when start runs; it sits at the
        // right (end) position.
        connectButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.progress_dual_ring, 0)
        connectButton?.run {
            this.compoundDrawables.forEach {
                val drawable = it as? AnimatedVectorDrawable
                drawable?.start()
            }
        }
    }
}
