package app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.user.device.DeviceDetailFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yukon.streamvision2.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The known devices in settings after connecting, synced with the server, with the catalog and
 * the device images; the device detail screen (firmware check, ranged download checked by size
 * and CRC32, install on the device, which then reports the new version, the two toggles, deleting
 * the device); the device's log files uploaded as stats.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DevicesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val user = "user-" + System.nanoTime()

    @Before
    fun host() {
        AppHost.setUp()
        AppHost.signIn(user) // the account an earlier sign-in left on the phone
        ShadowStatFs.registerStats("/", 4 shl 20, 2 shl 20, 2 shl 20) // the phone's storage: 8 GiB free of 16
    }



    /** A device this account connected earlier (on another phone), as the server keeps it. */
    private fun knownOnServer(serial: String, sku: String, auto: Boolean) {
        AppHost.backend.devices.getOrPut(user) { ConcurrentHashMap() }[serial] = mapOf(
            "serial_number" to serial, "sku" to sku, "hardware_version" to "1", "software_version" to "1.0",
            "api_version" to "1", "magnification" to "1.0", "ssid" to serial,
            "last_connection_date" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(0)),
            "auto_connect" to auto, "auto_download_firmware" to auto
        )
    }

    /** The app from its start, connected to the stand-in device from the devices tab. */
    private fun startConnected(): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the devices tab offers to connect (or shows the device, when the app has connected on its own)
        AppHost.waitFor { activity.findViewById<View>(R.id.connectAction) != null || activity.findViewById<View>(R.id.deviceStatus) != null }
        activity.findViewById<TextView>(R.id.connectAction)?.performClick()
        AppHost.waitFor { activity.findViewById<View>(R.id.deviceStatus) != null }
        AppHost.run(2000)
        return activity
    }

    private fun FragmentActivity.openSettings(): RecyclerView {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.settings).performClick()
        AppHost.run(1000)
        return findViewById(R.id.deviceList)
    }

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int, millis: Long = 500) {
        findViewById<View>(id).performClick()
        AppHost.run(millis)
    }

    private val cacheDir get() = app.externalCacheDir ?: app.cacheDir

    @Test
    fun knownDevicesSyncedWithServer() {
        knownOnServer("NV20002", "NV2", auto = false)
        val list = startConnected().openSettings()

        // the device just connected and the one the server knew, named from the catalog
        assertEquals(
            setOf("SIM0001" to "Simulated scope", "NV20002" to "Night scope"),
            list.rows().map { it.text(R.id.serialLabel).substringAfterLast(" ") to it.text(R.id.nameLabel) }.toSet()
        )
        val onServer = AppHost.backend.devices[user].orEmpty()
        assertEquals(setOf("SIM0001", "NV20002"), onServer.keys)
        assertEquals("SIM", onServer["SIM0001"]?.get("sku"))
        // the catalog's device images and the default image, fetched from the server
        val images = File(app.filesDir, "device_images").list().orEmpty().toSet()
        assertTrue(images.toString(), images.containsAll(listOf("SIM.png", "NV2.png", "default_default.png")))
    }

    @Test
    fun deviceDetailUpdatesFirmwareTogglesAndDeletes() {
        knownOnServer("SIM0001", "SIM", auto = false)
        AppHost.backend.damagedFirmwareDownloads = 1
        val main = startConnected()
        val row = main.openSettings().rows().single()
        (row as ViewGroup).getChildAt(1).performClick() // the row's surface (the layout gives it no id)
        AppHost.run(500)
        val detail = AppHost.startNextActivity()!!
        AppHost.run(1500)
        fun label() = detail.findViewById<TextView>(R.id.software_update_label).text.toString()
        val firmwareFile = File(cacheDir, "SIM0001_1.1.bin")
        assertEquals("Stand-in", detail.findViewById<TextView>(R.id.brandNameText).text.toString())
        assertEquals(app.getString(R.string.settings_devices_check_update), label())

        detail.click(R.id.software_update_group, 1500) // the server has 1.1 for this 1.0 device
        assertEquals(app.getString(R.string.settings_devices_download_update), label())
        assertEquals("1.1", detail.findViewById<TextView>(R.id.newFirmwareTitle).text.toString())

        detail.click(R.id.software_update_group, 2000) // arrives damaged: its CRC32 fails
        assertEquals(app.getString(R.string.settings_devices_download_update), label())
        assertFalse(firmwareFile.exists())

        detail.click(R.id.software_update_group, 2000) // arrives whole
        assertEquals(app.getString(R.string.settings_devices_install_update), label())
        val firmware = javaClass.classLoader!!.getResourceAsStream("stubs/sim-1.1.bin")!!.readBytes()
        assertArrayEquals(firmware, firmwareFile.readBytes())

        // the device's data port takes no connection: the install fails and the firmware is kept
        System.setProperty("device.port.data", ServerSocket(0).use { it.localPort }.toString())
        detail.click(R.id.software_update_group, 3000)
        System.clearProperty("device.port.data")
        assertEquals(app.getString(R.string.settings_devices_install_update), label())
        assertTrue(firmwareFile.exists())

        detail.click(R.id.software_update_group, 3000) // fw_update, then the upload to the device
        assertTrue(AppHost.device.received.any { it.startsWith("fw_update") })
        assertArrayEquals(firmware, AppHost.device.firmware)
        assertEquals(app.getString(R.string.settings_devices_check_update), label())
        assertFalse(firmwareFile.exists())

        // restarted on it (the link drops), the device reports 1.1 when the devices tab connects again
        val host = (detail as FragmentActivity).supportFragmentManager.findFragmentById(R.id.device_detail_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as DeviceDetailFragment).deviceConnection.get().disconnect()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.devices).performClick()
        AppHost.waitFor { main.findViewById<View>(R.id.connectAction) != null }
        main.click(R.id.connectAction)
        fun version() = detail.findViewById<TextView>(R.id.softwareVersionText).text.toString()
        AppHost.waitFor { version() == "1.1" }
        AppHost.device.softwareVersion = "1.0" // the shared stand-in as the other tests find it
        assertEquals("1.1", version())

        val autoDownload = detail.findViewById<CompoundButton>(R.id.autoDownloadSwitch)
        val autoConnect = detail.findViewById<CompoundButton>(R.id.autoConnectRow)
        assertFalse(autoDownload.isChecked || autoConnect.isChecked)
        detail.click(R.id.autoDownloadSwitch)
        detail.click(R.id.autoConnectRow)
        assertTrue(autoDownload.isChecked && autoConnect.isChecked)
        AppHost.run(2000)
        assertFalse(firmwareFile.exists()) // auto-download finds nothing newer than the 1.1 it runs

        detail.click(R.id.removeDeviceRow)
        val dialog = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentByTag("devic_delete_dialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.delete).performClick()
        AppHost.run(1000)
        assertTrue(detail.isFinishing)
        assertFalse(AppHost.backend.devices[user].orEmpty().containsKey("SIM0001"))
    }

    @Test
    fun deviceLogsUploadedAsStats() {
        val earlier = synchronized(AppHost.backend.stats) { AppHost.backend.stats.size }
        startConnected()
        AppHost.run(9000) // the device sends its two log files
        // logs of this device and of another one of this account wait together; each device's go in its own upload
        knownOnServer("SIM0002", "SIM", false)
        File(cacheDir, "SIM0002_1_info.stt").writeText("info of SIM0002\n")
        File(cacheDir, "SIM0001_2_info.stt").writeText("info of SIM0001\n")
        // the app opened again: its start syncs the devices, then uploads the logs
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.run(8000)
        val uploads = synchronized(AppHost.backend.stats) { AppHost.backend.stats.drop(earlier).map { String(it, Charsets.ISO_8859_1) } }
        val sent = uploads.filter { "SIM0001" in it }.joinToString()
        assertTrue(Regex("filename=\"SIM0001_\\d+_jrnl.stt\"").containsMatchIn(sent))
        assertTrue(Regex("filename=\"SIM0001_\\d+_info.stt\"").containsMatchIn(sent))
        assertFalse(sent.contains(".bin\""))
        assertTrue(sent.contains("filename=\"SIM0001_2_info.stt\""))
        assertTrue(uploads.single { "SIM0002" in it }.contains("filename=\"SIM0002_1_info.stt\""))
        assertEquals(emptyList<String>(), cacheDir.list().orEmpty().filter { it.endsWith(".stt") })
    }
}
