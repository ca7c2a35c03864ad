package by.pellarex.streamvision.ui

import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.navArgs
import app.gallery.BaseActivity
import app.main.DeviceDetailActivityArgs
import app.ui.binding.BaseLayoutBinding
import com.yukon.streamvision2.R

/**
 * Hosts the device-detail graph (DeviceDetailFragment, and the delete dialog it opens). The
 * activity's deviceSerial argument becomes the start destination's argument.
 */
class DeviceDetailActivity : BaseActivity<BaseLayoutBinding>() {

    private val args by navArgs<DeviceDetailActivityArgs>()

    override val layoutResId: Int
        get() = R.layout.activity_device_detail

    override fun getLabel(): String = "DeviceDetail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every creation, as SupportDevicesActivity does; after a restore the controller
        // brings its saved back stack back onto the graph.
        Navigation.findNavController(this, R.id.device_detail_host_fragment)
            .setGraph(R.navigation.nav_device_detail, args.toBundle())
    }
}
