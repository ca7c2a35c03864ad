package app

import android.os.Looper
import by.pellarex.streamvision.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * The start command (README): the app in its host, Robolectric. Starts the stand-ins on loopback,
 * shows Wi-Fi as connected, creates the application named in the manifest and the launcher activity,
 * then prints what the screen shows whenever it changes, for `-Dstart.seconds` (default 20).
 * Run only on request: `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {
    @Test
    fun start() {
        AppHost.startProviders()
        AppHost.pointAtStandIns()
        AppHost.wifiConnected()
        AppHost.avcDecoder()
        AppHost.microphone()
        AppHost.trackActivities()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 20
        var last = ""
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            AppHost.run(250)
            AppHost.startNextActivity()
            AppHost.topActivity()?.let { AppHost.surfacesAvailable(it) }
            val screen = AppHost.describe(AppHost.topActivity() ?: controller.get())
            if (screen != last) println("screen: $screen").also { last = screen }
        }
    }
}
