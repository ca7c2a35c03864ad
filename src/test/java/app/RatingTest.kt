package app

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import by.pellarex.streamvision.ui.DeviceActivity
import by.pellarex.streamvision.ui.MainActivity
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
import org.robolectric.shadows.ShadowLog
import java.net.DatagramSocket

/** The in-app review is asked for once the usage the app counts reaches its points limit. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RatingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        AppHost.setUp()
        // an earlier test's app may still hold the status port: this app gets a port of its own
        System.setProperty("device.port.status", DatagramSocket(0).use { it.localPort }.toString())
    }

    private fun reviewAsked() = ShadowLog.getLogsForTag("MainActivity").any { it.msg == "Launching In-App Review flow" }

    @Test
    fun reviewAskedAfterFourViewfinderSessions() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        try {
            AppHost.run(2500)
            // nothing counted yet: no review at the start (no count passes before the points limit is loaded)
            assertFalse(reviewAsked())
            // each session: connect, open the viewfinder from the device card, close it, disconnect by hand (50 points)
            repeat(4) { session ->
                main.findViewById<TextView>(R.id.connectAction).performClick()
                AppHost.run(3000)
                main.findViewById<View>(R.id.viewfinderArea).performClick()
                AppHost.run(300)
                val player = Robolectric.buildActivity(DeviceActivity::class.java, shadowOf(app).nextStartedActivity).setup()
                AppHost.run(1000)
                player.pause().stop().destroy()
                AppHost.run(300)
                main.findViewById<View>(R.id.device_more).performClick()
                AppHost.run(300)
                shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.disconnect).performClick()
                AppHost.run(1500)
                assertEquals(session == 3, reviewAsked())
            }
            // with no Play Store under Robolectric the review request fails: the attempt is stored as not shown
            AppHost.run(1000)
            SQLiteDatabase.openDatabase(app.getDatabasePath("review").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("select dialogShown from reviews", null).use {
                    assertEquals(1, it.count)
                    assertTrue(it.moveToFirst())
                    assertEquals(0, it.getInt(0))
                }
            }
        } finally {
            AppHost.endPreviousProcess()
            System.clearProperty("device.port.status")
        }
    }
}
