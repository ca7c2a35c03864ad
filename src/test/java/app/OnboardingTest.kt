package app

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity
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

/** The first run shows onboarding with the beta-test dialog; next pages on, skip finishes with RESULT_OK and main opens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingTest {

    @Before
    fun host() {
        AppHost.setUp(firstRun = true)
    }

    private fun destination(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun onboardingNextSkipThenMain() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        AppHost.run(200)
        val beta = onboarding.supportFragmentManager.findFragmentByTag("beta_test_dialog") as DialogFragment
        beta.dialog!!.findViewById<View>(R.id.okButton).performClick()
        AppHost.run(200)
        assertTrue(onboarding.supportFragmentManager.findFragmentByTag("beta_test_dialog") == null)
        assertTrue(app.getSharedPreferences(app.applicationInfo.processName, Context.MODE_PRIVATE)
            .getBoolean("onboarding_watched", false))

        val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
        onboarding.findViewById<View>(R.id.nextButton).performClick()
        AppHost.run(200)
        assertEquals(1, pager.currentItem)
        onboarding.findViewById<View>(R.id.skip).performClick()
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)

        shadowOf(main).receiveResult(intent, shadowOf(onboarding).resultCode, shadowOf(onboarding).resultIntent)
        AppHost.run(500)
        assertEquals(R.id.devices, destination(main))
    }
}
