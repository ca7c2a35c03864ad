package app

import android.view.View
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.streamvision.ui.DeviceActivity
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.device.connect.LaunchFragment
import by.pellarex.streamvision.ui.support.SupportDevicesActivity
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog

/** The device area from the devices tab: connecting, its settings and its logs. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceTest {

    @Before
    fun host() {
        AppHost.setUp()
    }

    private fun launch(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LaunchFragment

    private fun status(activity: FragmentActivity) = launch(activity).deviceConnection.get().deviceStatus.value

    /**
     * Starts the app on the devices tab connected to the device: by the connect button, or by
     * itself when an earlier test left the device known with auto-connect on (shared stand-ins).
     */
    private fun startConnected(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.run(3000)
        if (status(controller.get()) is DeviceStatus.DISCONNECTED) {
            controller.get().findViewById<TextView>(R.id.connectAction).performClick()
        }
        AppHost.waitFor { destination(controller.get()) == R.id.connect2Fragment }
        AppHost.run(500)
        return controller
    }

    /** The devices tab connects to the device over Wi-Fi, shows its card, and takes its UDP status. */
    @Test
    fun devicesTabConnectsAndShowsTheDevice() {
        val activity = startConnected().get()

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

        // a status datagram that does not parse ends the session with an error, where the status would stop unseen
        AppHost.device.event("ev_test", "\"")
        AppHost.run(1000)
        assertTrue(status(activity) is DeviceStatus.DISCONNECTED)
    }

    private fun connectHost(activity: FragmentActivity) =
        launch(activity).childFragmentManager.findFragmentById(R.id.connectHostFragment) as NavHostFragment

    private fun destination(activity: FragmentActivity) = connectHost(activity).navController.currentDestination?.id

    /** The connected card's toolbar: its info item, or the more-menu popup's view. */
    private fun cardMenu(activity: FragmentActivity, item: Int): View? {
        val card = connectHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
        card.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)
        AppHost.run(300)
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
    }

    /**
     * The manual screen's support line, manual connect, the card's info sheet, the more menu's
     * auto-connect switch and disconnect, auto-connect on the known device's Wi-Fi at the next start,
     * and removing the device (the delete dialog).
     */
    @Test
    fun connectInfoDisconnectAutoConnectAndRemove() {
        var controller = startConnected()
        assertEquals(R.id.connect2Fragment, destination(controller.get()))

        // the info sheet shows what the device reported
        cardMenu(controller.get(), R.id.device_info)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("SIM0001", sheet.findViewById<TextView>(R.id.serialNumberValue).text.toString())
        assertEquals("SIM", sheet.findViewById<TextView>(R.id.skuValue).text.toString())
        assertEquals("1.0", sheet.findViewById<TextView>(R.id.softwareValue).text.toString())
        assertEquals("1", sheet.findViewById<TextView>(R.id.hardwareValue).text.toString())
        sheet.dismiss()

        // switch auto-connect off, then disconnect
        var popup = cardMenu(controller.get(), R.id.device_more)!!
        val switch = popup.findViewById<CompoundButton>(R.id.autoConnectSwitch)
        assertTrue(switch.isShown)
        if (switch.isChecked) switch.performClick()
        popup.findViewById<View>(R.id.disconnect).performClick()
        AppHost.run(1500)
        assertEquals(R.id.connectManualFragment, destination(controller.get()))
        assertTrue(status(controller.get()) is DeviceStatus.DISCONNECTED)

        // the manual screen's support line opens the supported devices
        controller.get().findViewById<View>(R.id.support_device_line).performClick()
        AppHost.run(300)
        assertEquals(SupportDevicesActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)

        // connect by hand: auto-connect stays off; switch it on and disconnect
        controller.get().findViewById<TextView>(R.id.connectAction).performClick()
        AppHost.waitFor { destination(controller.get()) == R.id.connect2Fragment }
        popup = cardMenu(controller.get(), R.id.device_more)!!
        popup.findViewById<CompoundButton>(R.id.autoConnectSwitch).apply { assertFalse(isChecked); performClick() }
        popup.findViewById<View>(R.id.disconnect).performClick()
        AppHost.run(1500)
        // (the switch only changes the phone's copy; a connect saves it to a signed-in user's server
        // list, whose copy the next start takes)
        controller.get().findViewById<TextView>(R.id.connectAction).performClick()
        AppHost.waitFor { destination(controller.get()) == R.id.connect2Fragment }
        AppHost.run(1500)
        // the next start on the device's Wi-Fi connects by itself
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.run(3000)
        AppHost.waitFor { destination(controller.get()) == R.id.connect2Fragment }
        assertEquals(R.id.connect2Fragment, destination(controller.get()))

        // remove the connected device: it is disconnected and leaves the app's device list
        cardMenu(controller.get(), R.id.device_more)!!.findViewById<View>(R.id.remove).performClick()
        AppHost.run(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete).performClick()
        AppHost.run(1500)
        assertEquals(R.id.connectManualFragment, destination(controller.get()))
        val devices = launch(controller.get()).deviceProfile.devices.apply { observeForever {} }
        AppHost.run(300)
        assertTrue(devices.value!!.none { it.deviceSerial == "SIM0001" })
    }

    /** Opens the settings section whose header shows [title] (scrolled to when an open section hides it). */
    private fun openSection(list: RecyclerView, title: Int) {
        val text = list.context.getString(title)
        fun header() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == text }
        if (header() == null) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            AppHost.run(300)
        }
        header()!!.findViewById<View>(R.id.header).performClick()
        AppHost.run(800)
    }

    /**
     * From the device card to the viewfinder's settings: a profile, auto power-off, units and
     * language change reaches the device as set<Key>?newValue=, the date/time auto-sync switch makes
     * the next connect set the device's clock, and formatting its memory (after the warning dialog)
     * sends format.
     */
    @Test
    fun deviceSettingsChangeSyncDateAndFormat() {
        val main = startConnected().get()
        main.findViewById<View>(R.id.viewfinderArea).performClick()
        AppHost.run(300)
        val device = AppHost.startNextActivity() as DeviceActivity
        AppHost.run(1000)
        device.findViewById<View>(R.id.settings).performClick()
        AppHost.run(1000)
        val list = device.findViewById<RecyclerView>(R.id.settingsRecycler)

        openSection(list, R.string.devices_settings_profile)
        list.findViewWithTag<View>("B").performClick()
        AppHost.run(1000)
        assertTrue(AppHost.device.received.contains("setProfile?newValue=1"))

        openSection(list, R.string.devices_settings_auto_power)
        list.findViewById<View>(R.id.option5Min).performClick()
        openSection(list, R.string.devices_settings_units)
        list.findViewById<View>(R.id.yards).performClick()
        openSection(list, R.string.devices_settings_language)
        list.findViewById<NumberPicker>(R.id.languages).let { shadowOf(it).onValueChangeListener.onValueChange(it, 0, 1) } // a turn of the wheel
        AppHost.run(1000)
        assertTrue(AppHost.device.received.containsAll(listOf("setAutoOff?newValue=2", "setUnits?newValue=1", "setLanguage?newValue=1")))

        openSection(list, R.string.devices_settings_date_time)
        list.findViewById<CompoundButton>(R.id.autoSync).apply { assertFalse(isChecked); performClick() }

        // the developer switches: recording on the device leaves the debug mode off
        openSection(list, R.string.devices_settings_developer)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHost.run(300)
        list.findViewById<CompoundButton>(R.id.secondarySwitch).performClick()
        AppHost.run(300)
        assertTrue(list.findViewById<CompoundButton>(R.id.secondarySwitch).isChecked)
        assertFalse(list.findViewById<CompoundButton>(R.id.primarySwitch).isChecked)

        val card = HashMap(AppHost.device.files)
        openSection(list, R.string.devices_settings_format)
        list.findViewById<View>(R.id.formatTitle).performClick()
        AppHost.run(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.format).performClick()
        AppHost.run(1000)
        assertTrue(AppHost.device.received.contains("format"))
        AppHost.device.files.putAll(card) // the shared stand-in's card, as the other tests find it

        // the next connect sets the device's clock from the phone
        cardMenu(main, R.id.device_more)!!.findViewById<View>(R.id.disconnect).performClick()
        AppHost.run(1500)
        main.findViewById<TextView>(R.id.connectAction).performClick()
        AppHost.run(3000)
        assertTrue(AppHost.device.received.any { it.matches(Regex("setdatetime\\?newValue=\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) })
    }

    /** After connecting, the device's two log files are read into the app's cache. */
    @Test
    fun deviceLogsAreFetchedIntoTheCache() {
        val activity = startConnected().get()
        // (a signed-in user's app uploads them as stats, and drops them, some seconds later)
        fun logs() = (activity.externalCacheDir ?: activity.cacheDir).listFiles { file -> file.name.startsWith("SIM0001_") }!!
            .associate { it.name.substringAfterLast('_') to it.readText() }
        val expected = mapOf("jrnl.stt" to "journal of SIM0001\n", "info.stt" to "info of SIM0001\n")
        AppHost.waitFor(4000) { logs() == expected }
        assertEquals(expected, logs())
    }
}
