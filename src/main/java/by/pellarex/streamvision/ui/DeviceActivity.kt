package by.pellarex.streamvision.ui

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.NavHostFragment
import app.device.connection.DeviceConnection
import app.device.connection.DeviceSession
import app.gallery.BaseActivity
import app.log.Logger
import app.ui.binding.LayoutBinding
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.WiFi
import app.ui.util.fillWithAddedViews
import com.yukon.streamvision2.R
import dagger.Lazy
import kotlinx.coroutines.flow.StateFlow

/**
 * Hosts the device graph (nav_player): viewfinder, device gallery, viewfinder settings, media
 * viewer, video edit, file info and load manager. The "type" extra (a ViewMode name, PLAYER by
 * default) picks the first screen. The activity ends when the device session it was opened for is
 * gone or Wi-Fi is lost.
 */
class DeviceActivity : BaseActivity<LayoutBinding>() {

    enum class ViewMode { PLAYER, GALLERY }

    lateinit var deviceConnection: Lazy<DeviceConnection>

    lateinit var deviceSession: DeviceSession

    lateinit var wifiStatus: StateFlow<WiFi>

    override val layoutResId: Int
        get() = R.layout.activity_device

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding.root.id = R.id.device_host_fragment
        (viewDataBinding.root as LinearLayout).fillWithAddedViews()
        if (savedInstanceState == null) {
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.device_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            val graph = host.navController.navInflater.inflate(R.navigation.nav_player)
            graph.setStartDestination(
                when (viewMode()) {
                    ViewMode.PLAYER -> R.id.player
                    ViewMode.GALLERY -> R.id.gallery
                }
            )
            host.navController.setGraph(graph, intent.extras)
        }

        deviceConnection.get().deviceStatus.observe(this) { status ->
            if (status !is DeviceStatus.CONNECTED || status.process !== deviceSession) {
                Logger.tag("DeviceActivity")
                Logger.i("device session ended: $status")
                finish()
            }
        }
        wifiStatus.asLiveData().observe(this) { wifi ->
            if (wifi is WiFi.DISCONNECTED) {
                Logger.tag("DeviceActivity")
                Logger.i("Wi-Fi lost")
                finish()
            }
        }
    }

    /**
     * An unknown or missing "type" opens the viewfinder.
     */
    private fun viewMode(): ViewMode =
        intent.getStringExtra("type")?.let { type -> ViewMode.values().firstOrNull { it.name == type } }
            ?: ViewMode.PLAYER

    /**
     * Shows or hides the system navigation bar; the viewfinder hides it while it is open.
     */
    fun showNavigation(show: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView) ?: return
        if (show) {
            controller.show(WindowInsetsCompat.Type.navigationBars())
        } else {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
