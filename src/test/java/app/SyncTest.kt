package app

import android.accounts.Account
import android.accounts.AccountManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.cloud.CloudFragment
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The cloud-sync settings; a new phone file uploaded by itself when cloud sync is on. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SyncTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val accounts get() = AccountManager.get(app)
    private val user = "sync-" + System.nanoTime()

    @Before
    fun host() {
        AppHost.setUp()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The session the login leaves, with the cloud-sync settings as [settings] (account user data). */
    private fun signIn(vararg settings: Pair<String, String>): Account {
        AppHost.signIn(user, Bundle().apply {
            putString("id", user)
            settings.forEach { (key, value) -> putString(key, value) }
        })
        return accounts.getAccountsByType(app.packageName).single()
    }

    private fun cloudNames() = AppHost.backend.files[user].orEmpty().map { it.name }

    private fun MainActivity.openTab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(id).performClick()
        AppHost.run(2500)
    }

    /**
     * The quota bar shows what the server's quota headers said (here on the gallery's cloud list);
     * turning auto-upload on and leaving the screen stores the switches in the account and uploads the
     * phone files not yet in the cloud.
     */
    @Test
    fun cloudSyncSettings() {
        val account = signIn()
        AppHost.putCloudFile(user, "old.jpg", ByteArray(3072), "2023-11-01T10:00:00", id = "old")
        val photo = AppHost.putPhoto("new.jpg")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        main.openTab(R.id.gallery)
        assertEquals(listOf("old.jpg"), cloudNames())
        main.openTab(R.id.settings)
        main.findViewById<View>(R.id.syncCloudField).performClick()
        AppHost.run(500)
        val screen = Robolectric.buildActivity(SyncSettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        AppHost.run(500)
        val sync = screen.get()
        assertEquals("3.0 KB of 1 GB used", sync.findViewById<TextView>(R.id.memoryUsed).text.toString())
        val auto = sync.findViewById<SwitchCompat>(R.id.autoSwitch)
        val wifiOnly = sync.findViewById<SwitchCompat>(R.id.notifySwitch)
        assertFalse(auto.isChecked)
        assertFalse(wifiOnly.isEnabled)
        auto.performClick()
        AppHost.run(300)
        assertTrue(wifiOnly.isEnabled)
        wifiOnly.performClick()
        screen.pause().stop()
        AppHost.waitFor { cloudNames().size == 2 }
        assertEquals("true", accounts.getUserData(account, "cloudSync"))
        assertEquals("false", accounts.getUserData(account, "cloudSyncWiFi"))
        assertEquals(setOf("old.jpg", "new.jpg"), cloudNames().toSet())
        assertTrue(AppHost.backend.files[user]!!.first { it.name == "new.jpg" }.bytes.contentEquals(photo.readBytes()))
    }

    /**
     * A new phone file stays on the phone while cloud sync is off, and while it is on but the phone is
     * on mobile data (Wi-Fi only); on Wi-Fi it is uploaded when the gallery shows.
     */
    @Test
    fun autoUploadFollowsTheSetting() {
        signIn("cloudSync" to "false")
        AppHost.putPhoto("kept.jpg")
        val off = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        off.openTab(R.id.gallery)
        AppHost.run(3000)
        assertEquals(emptyList<String>(), cloudNames())

        // What the auto-upload switch sets (Wi-Fi only stays on); the gallery shows again, first on mobile data.
        val host = off.supportFragmentManager.findFragmentById(R.id.main_host_fragment)!!
        host.childFragmentManager.fragments.filterIsInstance<CloudFragment>().single().user.value!!.state.vibration = true
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val mobile = ShadowNetworkCapabilities.newInstance()
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.allNetworks.forEach { shadowOf(connectivity).setNetworkCapabilities(it, mobile) }
        off.openTab(R.id.settings)
        off.openTab(R.id.gallery)
        AppHost.run(3000)
        assertEquals(emptyList<String>(), cloudNames())

        AppHost.wifiConnected()
        off.openTab(R.id.settings)
        off.openTab(R.id.gallery)
        AppHost.waitFor { cloudNames().isNotEmpty() }
        assertEquals(listOf("kept.jpg"), cloudNames())
    }
}
