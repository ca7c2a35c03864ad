package app

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.user2.UserPolicity
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Back on a root tab asks to exit, Yes finishes. A UserPolicity broadcast shows its message and opens settings. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainTabsTest {

    @Before
    fun host() {
        AppHost.setUp()
    }

    private fun destination(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    private fun mainOnDevicesTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        assertEquals(R.id.devices, destination(activity))
        return activity
    }

    @Test
    fun backOnRootTabAsksToExitAndYesFinishes() {
        val activity = mainOnDevicesTab()
        activity.onBackPressed()
        AppHost.run(200)
        val dialog = activity.supportFragmentManager.findFragmentByTag("exit_dialog") as DialogFragment
        assertTrue(!activity.isFinishing)
        dialog.dialog!!.findViewById<View>(R.id.confirmButton).performClick()
        AppHost.run(200)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun userPolicityBroadcastShowsMessageAndOpensSettings() {
        val activity = mainOnDevicesTab()
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
            Intent(UserPolicity.USER_POLICITY).putExtra(UserPolicity.USER_POLICITY_DATA, UserPolicity.Forbidden as android.os.Parcelable))
        AppHost.run(500)
        assertEquals(R.id.settings, destination(activity))
        val screen = AppHost.describe(activity)
        assertTrue(screen, screen.contains(activity.getString(R.string.settings_account_is_blocked)))
    }
}
