package app

import android.Manifest
import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.files.util.FileManager
import app.files.util.getDefaultFilesDir
import java.net.DatagramSocket
import org.robolectric.shadows.ShadowStatFs
import by.pellarex.streamvision.ui.DeviceActivity
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.device.player.PlayerFragment
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager

/** The viewfinder of a connected device. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        AppHost.setUp()
        AppHost.avcDecoder()
        AppHost.microphone()
        // an earlier test's app may still hold the status port: this app gets a port of its own
        System.setProperty("device.port.status", DatagramSocket(0).use { it.localPort }.toString())
        // the phone's storage: 2 GiB free in the app's media folder
        ShadowStatFs.registerStats(app.getDefaultFilesDir(), 1 shl 20, 1 shl 19, 1 shl 19)
        signal(-50)
    }

    /** The Wi-Fi signal the phone reads (level 0..9 from the RSSI). */
    private fun signal(rssi: Int) {
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("\"SIM0001\""); shadowOf(it).setRssi(rssi) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        // Robolectric's calculateSignalLevel ignores the RSSI and scales a set share: the level Android gives it
        val level = ((rssi + 100) * 9 / 45).coerceIn(0, 9)
        ShadowWifiManager.setSignalLevelInPercent(((level + 0.5f) / 9).coerceAtMost(1f))
    }

    /** Connects from the devices tab as DeviceTest does, then opens the viewfinder from the device card. */
    private fun openPlayer(): ActivityController<DeviceActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        main.findViewById<TextView>(R.id.connectAction).performClick()
        AppHost.run(3000)
        main.findViewById<View>(R.id.viewfinderArea).performClick()
        AppHost.run(300)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(DeviceActivity::class.java, intent).setup().also { AppHost.run(1000) }
    }

    private fun shows(activity: DeviceActivity, text: Int) = AppHost.describe(activity).contains(app.getString(text))

    @Test
    fun liveStreamShowsAndReportsNoStream() {
        val controller = openPlayer()
        val player = controller.get()
        try {
            val decoded = AppHost.decodedFrames.get()
            AppHost.surfacesAvailable(player)
            AppHost.run(3000)
            assertTrue(AppHost.decodedFrames.get() - decoded > 25)
            assertEquals(View.GONE, player.findViewById<View>(R.id.no_stream).visibility)

            AppHost.device.videoOn = false
            AppHost.run(2500)
            assertEquals(View.VISIBLE, player.findViewById<View>(R.id.no_stream).visibility)
            AppHost.device.videoOn = true
            AppHost.run(2500)
            assertEquals(View.GONE, player.findViewById<View>(R.id.no_stream).visibility)

            // 5 fps, under the player's 15, on a signal of level 6 (-70 dBm): the weak Wi-Fi warning, the player stays
            assertFalse(shows(player, R.string.error_low_wifi_pwr))
            AppHost.device.fps = 5
            signal(-70)
            AppHost.run(2500)
            assertTrue(AppHost.describe(player), shows(player, R.string.error_low_wifi_pwr))
            assertFalse(player.isFinishing)
        } finally {
            signal(-50)
            AppHost.device.videoOn = true
            AppHost.device.fps = 25
            controller.pause().stop().destroy()
            AppHost.run(300)
            AppHost.endPreviousProcess()
            System.clearProperty("device.port.status")
        }
    }

    @Test
    fun photoAndVideoOnPhoneAndOnDevice() {
        val controller = openPlayer()
        val player = controller.get()
        try {
            AppHost.surfacesAvailable(player)
            AppHost.run(2500)
            // on the phone: a photo of the stream, then a recording
            val media = FileManager.DEFAULT_FILES_DIR
            val before = media.listFiles().orEmpty().toSet()
            player.findViewById<View>(R.id.recordIcon).performClick()
            AppHost.run(1500)
            val photo = media.listFiles().orEmpty().toSet().minus(before).single { it.name.endsWith(".jpg") }
            assertTrue(photo.length() > 0)
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            player.findViewById<View>(R.id.record).performClick()
            AppHost.run(3000)
            player.findViewById<View>(R.id.record).performClick()
            AppHost.run(2000)
            val video = media.listFiles().orEmpty().toSet().minus(before).single { it.name.endsWith(".mp4") }
            // Robolectric's codecs carry the recording's sound, not its picture (README, Start)
            assertTrue(video.length() > 0)

            // on the device: the flag the viewfinder settings' developer switch sets (DeviceTest taps
            // that switch)
            val fragment = player.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as PlayerFragment
            fragment.currentUser.value!!.state.recordOnDevice = true

            val received = AppHost.device.received.size
            player.findViewById<View>(R.id.recordIcon).performClick()
            AppHost.run(1500)
            player.findViewById<View>(R.id.record).performClick()
            AppHost.run(2000)
            player.findViewById<View>(R.id.record).performClick()
            val sent = { AppHost.device.received.drop(received) }
            // each saved-file event makes the app list the folder again
            AppHost.waitFor { sent().count { it == "ls?path=1:/img_0000" } >= 2 }
            assertTrue(sent().containsAll(listOf("snapshot", "start_video", "stop_video")))
            assertTrue(sent().count { it == "ls?path=1:/img_0000" } >= 2)
        } finally {
            controller.pause().stop().destroy()
            AppHost.run(300)
            AppHost.endPreviousProcess()
            System.clearProperty("device.port.status")
        }
    }

    @Test
    fun imageParametersFromThePlayer() {
        AppHost.device.readOnly += "PiP"
        val controller = openPlayer()
        val player = controller.get()
        try {
            // IR: the panel's level 2, sent to the device; the icon follows the value it pushes back
            player.findViewById<View>(R.id.setting_ir).performClick()
            AppHost.run(200)
            player.findViewById<View>(R.id.irLevel2).performClick()
            AppHost.run(2500)
            assertTrue(AppHost.device.received.contains("setIR?newValue=2000"))
            val icon = player.findViewById<ImageView>(R.id.setting_ir).drawable.constantState
            assertEquals(ContextCompat.getDrawable(player, R.drawable.ic_ir_2)!!.constantState, icon)

            // a value list (operating mode): the value picked in its panel is sent to the device
            player.findViewById<View>(R.id.setting_view_mode).performClick()
            AppHost.run(300)
            player.findViewById<RecyclerView>(R.id.paramList).let { it.getChildAt(it.childCount - 1).performClick() }
            AppHost.run(2500)
            assertTrue(AppHost.device.received.contains("setModeView?newValue=2"))

            // PiP is read-only on this device: refused before anything is sent
            player.findViewById<View>(R.id.setting_pip).performClick()
            AppHost.run(1000)
            assertFalse(AppHost.device.received.any { it.startsWith("setPiP") })
            assertTrue(AppHost.describe(player), shows(player, R.string.devices_popup_no_response))

            // guest mode (AccessLevel 1): the parameter buttons go and the guest message shows
            synchronized(AppHost.device.params) { AppHost.device.params["AccessLevel"] = 1 }
            AppHost.run(2000)
            assertNull(player.findViewById<View>(R.id.setting_ir))
            assertEquals(View.GONE, player.findViewById<View>(R.id.bottom_bar).visibility)
            assertTrue(AppHost.describe(player), shows(player, R.string.devices_popup_guest_mode))
        } finally {
            synchronized(AppHost.device.params) { AppHost.device.params["AccessLevel"] = 0; AppHost.device.params["ModeView"] = 0 }
            AppHost.device.readOnly.clear()
            controller.pause().stop().destroy()
            AppHost.run(300)
            AppHost.endPreviousProcess()
            System.clearProperty("device.port.status")
        }
    }
}
