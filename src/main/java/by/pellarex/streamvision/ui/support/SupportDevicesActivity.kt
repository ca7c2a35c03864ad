/*
 * Shows the support-devices screen: the activity supplies its layout id through a lazily read
 * provider, and after the base onCreate it attaches the support devices navigation graph to the
 * host fragment.
 */
package by.pellarex.streamvision.ui.support

import android.os.Bundle
import app.gallery.BaseActivity
import app.ui.binding.BaseBinding3
import androidx.navigation.Navigation
import com.yukon.streamvision2.R

class SupportDevicesActivity : BaseActivity<BaseBinding3>() {

    /**
     * A function object returning the layout id; the private constructor leaves the companion
     * instance as the only one.
     */
    private class LayoutIdProvider private constructor() : Function0<Int> {

        override fun invoke(): Int =
            R.layout.activity_support_devices

        companion object {
            val instance = LayoutIdProvider()
        }
    }

    override fun getLabel(): String = "SupportDevices"

    /**
     * The lazy delegate calls the shared provider once, on first read, and keeps its result.
     */
    override val layoutResId: Int by lazy(LayoutIdProvider.instance)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attach the support devices navigation graph to the host fragment
        Navigation.findNavController(
            this,
            R.id.support_device_host_fragment
        ).setGraph(R.navigation.nav_support_devices)
    }
}
