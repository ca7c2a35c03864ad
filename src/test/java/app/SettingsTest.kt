package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.WebViewActivity
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity
import by.pellarex.streamvision.widget.SettingsFieldWidget
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The settings tab signed out; changing the app language from it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        AppHost.setUp()
    }

    /** The app from its start, on the settings tab chosen in the bottom navigation. */
    private fun openSettingsTab(): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.settings).performClick()
        AppHost.run(500)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment
        assertEquals(R.id.settings, host.navController.currentDestination?.id)
        return activity
    }

    private fun FragmentActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppHost.run(300)
    }

    @Test
    fun settingsTabSignedOut() {
        val activity = openSettingsTab()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.phoneLogin).visibility)
        assertEquals("v1.0.6", activity.findViewById<SettingsFieldWidget>(R.id.appVersionField).subtitle)

        activity.click(R.id.privacyPolicyField)
        val privacy = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        assertEquals(app.getString(R.string.settings_login_privacy_policy_link), privacy.getStringExtra("link"))

        activity.click(R.id.licenseField)
        val license = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, license.component?.className)
        assertEquals(app.getString(R.string.settings_login_license_agreement_link), license.getStringExtra("link"))

        activity.click(R.id.contactsField)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(app.getString(R.string.settings_login_support_link), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun changeAppLanguage() {
        val activity = openSettingsTab()
        activity.click(R.id.languageField)
        val request = shadowOf(activity).peekNextStartedActivityForResult().intent
        val languages = AppHost.startNextActivity() as AppLanguageSettingsActivity
        AppHost.run(500)
        val list = languages.findViewById<RecyclerView>(R.id.list)
        fun row(i: Int) = list.getChildAt(i)
        fun marked(i: Int) = shadowOf(row(i).findViewById<ImageView>(R.id.icon).drawable).createdFromResId == R.drawable.ic_radio_enabled
        // The current language (English here) is first and marked.
        assertEquals("English", row(0).findViewById<TextView>(R.id.subtitle).text.toString())
        assertTrue(marked(0))
        val other = row(1).findViewById<TextView>(R.id.subtitle).text.toString()
        row(1).performClick()
        AppHost.run(300)
        assertTrue(marked(1) && !marked(0))
        languages.findViewById<View>(R.id.checked).performClick()
        AppHost.run(300)
        assertTrue(languages.isFinishing)
        val result = shadowOf(languages)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val locale = result.resultIntent.getStringExtra("locale")!!
        shadowOf(activity).receiveResult(request, result.resultCode, result.resultIntent)
        AppHost.run(500)
        // Applied: stored, and the recreated screen shows the new language's name on the row.
        assertEquals(locale, app.getSharedPreferences(app.applicationInfo.processName, Context.MODE_PRIVATE).getString("locale", null))
        val shown = AppHost.topActivity() as MainActivity
        assertEquals(other, shown.findViewById<SettingsFieldWidget>(R.id.languageField).subtitle)
    }
}
