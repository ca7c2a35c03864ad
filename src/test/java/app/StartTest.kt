package app

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The app starts on the splash; the first run goes to onboarding, later runs to the devices tab. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {

    @Before
    fun host() {
        AppHost.setUp(firstRun = true)
    }

    private fun destination(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun firstRunShowsSplashThenOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(R.id.splash, destination(activity))
        AppHost.run(2500)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, started.component?.className)
    }

    @Test
    fun onceOnboardingIsSeenSplashLeadsToDevicesTab() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.applicationInfo.processName, Context.MODE_PRIVATE)
            .edit().putBoolean("onboarding_watched", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        assertEquals(R.id.devices, destination(activity))
        assertTrue(activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility == View.VISIBLE)
        val next = shadowOf(app).nextStartedActivity
        assertTrue(next == null || next.component?.className != OnboardingActivity::class.java.name)
    }
}
