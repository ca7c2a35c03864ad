package app

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.widget.SettingsFieldWidget
import by.pellarex.streamvision.ui.user.login.GooglePlayServiceDialogFragment
import by.pellarex.streamvision.ui.user.login.LoginFlowFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** Issues 7 and 8: signing in from the settings tab's login sheet, the session, logging out. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val auth get() = FirebaseAuth.getInstance()

    @Before
    fun host() {
        AppHost.startProviders()
        AppHost.pointAtStandIns()
        AppHost.wifiConnected()
        AppHost.trackActivities()
        app.getSharedPreferences(app.applicationInfo.processName, Context.MODE_PRIVATE)
            .edit().putBoolean("onboarding_watched", true).commit()
        auth.signOut()
    }

    private fun openSettingsTab(): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.settings).performClick()
        AppHost.run(500)
        return activity
    }

    private fun View.click(id: Int, wait: Long = 500) {
        findViewById<View>(id).performClick()
        AppHost.run(wait)
    }

    private fun FragmentActivity.loginSheet(): LoginFlowFragment? =
        (supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<LoginFlowFragment>().firstOrNull()

    private fun LoginFlowFragment.destination() =
        (childFragmentManager.findFragmentById(R.id.login_flow_fragment) as NavHostFragment).navController.currentDestination?.id

    /** J30, without Play services: the settings tab's login entry shows the warning dialog instead of the sheet. */
    @Test
    fun loginWithoutPlayServices() {
        PlayServicesShadow.installed = false
        val activity = openSettingsTab()
        activity.window.decorView.click(R.id.phoneLogin)
        assertNull(activity.loginSheet())
        val settings = (activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val warning = settings.childFragmentManager.findFragmentByTag("google_play_service_dialog")
        assertTrue(warning is GooglePlayServiceDialogFragment)
        (warning as GooglePlayServiceDialogFragment).dialog!!.findViewById<View>(R.id.okButton).performClick()
        AppHost.run(500)
        assertNull(settings.childFragmentManager.findFragmentByTag("google_play_service_dialog"))
    }

    /** J31: phone number and SMS code. */
    @Test
    fun phoneLogin() {
        val activity = openSettingsTab()
        activity.window.decorView.click(R.id.phoneLogin)
        val sheet = activity.loginSheet()!!
        assertEquals(R.id.loginStart, sheet.destination())
        sheet.requireView().click(R.id.phoneLogin)
        assertEquals(R.id.phoneLogin, sheet.destination())

        // A malformed number is refused: no code is sent, the sheet stays.
        val input = sheet.requireView().findViewById<EditText>(R.id.phoneInput)
        input.setText("+1555")
        sheet.requireView().click(R.id.codeButton)
        assertEquals(R.id.phoneLogin, sheet.destination())
        assertNull(auth.codeSentTo("+1555"))

        val phone = "+16502530000"
        input.setText(phone)
        sheet.requireView().click(R.id.codeButton, 1000)
        assertEquals(R.id.codeLogin, sheet.destination())
        val code = auth.codeSentTo(phone)!!

        // The resend timer runs: the button is off and counts down.
        val timer = sheet.requireView().findViewById<TextView>(R.id.timer)
        assertFalse(timer.isEnabled)
        val shown = timer.text.toString()
        AppHost.run(2100)
        assertNotEquals(shown, timer.text.toString())
        assertFalse(timer.isEnabled)

        // A wrong code is refused: nobody is signed in, the code screen stays.
        val codeInput = sheet.requireView().findViewById<EditText>(R.id.codeInput)
        codeInput.setText(if (code == "000000") "111111" else "000000")
        AppHost.run(1000)
        assertNull(auth.currentUser)
        assertEquals(R.id.codeLogin, sheet.destination())

        // The right code signs the phone's user in to Firebase Auth and, with its ID token, to the
        // back end, which has the account; the sheet closes on the settings tab showing the user.
        codeInput.setText(code)
        AppHost.run(3000)
        assertEquals(phone, auth.currentUser?.phoneNumber)
        val account = AppHost.backend.accounts.accounts.values.single { it.firebaseUid == auth.currentUser!!.uid }
        assertEquals(phone, account.phone)
        assertNull(activity.loginSheet())
        activity.assertSignedIn(phone)
    }

    /** The settings tab shows the signed-in user (the profile row with the phone), not the login entry. */
    private fun FragmentActivity.assertSignedIn(phone: String) {
        assertEquals(View.GONE, findViewById<View>(R.id.phoneLogin).visibility)
        val profile = findViewById<SettingsFieldWidget>(R.id.profileField)
        assertEquals(View.VISIBLE, profile.visibility)
        assertEquals(phone, profile.subtitle)
    }
}
