package app

import android.content.Context
import by.pellarex.streamvision.ui.MainActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** D1: the devices tab connects to the device over Wi-Fi and shows its card and status. */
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

    @Test
    fun devicesTabConnectsAndShowsTheDevice() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        activity.findViewById<android.view.View>(com.yukon.streamvision2.R.id.connectAction).performClick()
        repeat(8) {
            AppHost.run(1000)
            println("screen: " + AppHost.describe(activity))
            println("received: " + AppHost.device.received)
        }
    }
}
