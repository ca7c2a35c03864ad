package app

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.device.connect.LaunchFragment
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** D1: the devices tab connects to the device over Wi-Fi, shows its card, and takes its UDP status. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceTest {

    @Before
    fun host() {
        AppHost.startProviders()
        AppHost.pointAtStandIns()
        AppHost.wifiConnected()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.applicationInfo.processName, Context.MODE_PRIVATE)
            .edit().putBoolean("onboarding_watched", true).commit()
    }

    private fun launch(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LaunchFragment

    @Test
    fun devicesTabConnectsAndShowsTheDevice() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        activity.findViewById<TextView>(R.id.connectAction).performClick()
        AppHost.run(3000)

        assertTrue(AppHost.device.received.containsAll(listOf("setStatusport?newValue=5008", "getDeviceInfo", "getParams")))
        val connect = launch(activity).childFragmentManager.findFragmentById(R.id.connectHostFragment) as NavHostFragment
        assertEquals(R.id.connect2Fragment, connect.navController.currentDestination?.id)
        assertEquals("SIM0001", connect.navController.currentBackStackEntry?.arguments?.getString("deviceSerial"))
        assertEquals("Simulated scope", activity.findViewById<TextView>(R.id.deviceStatus).text.toString())

        // the stand-in's status datagrams carry a new battery level to the connected session
        val status = launch(activity).deviceConnection.get().deviceStatus.value as DeviceStatus.CONNECTED
        synchronized(AppHost.device.params) { AppHost.device.params["Battery"] = 55 }
        AppHost.run(2500)
        synchronized(AppHost.device.params) { AppHost.device.params["Battery"] = 80 }
        assertEquals(55, status.process.getParams().value!!.first { it == Parameter.BATTERY }.value)
    }
}
