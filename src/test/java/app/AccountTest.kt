package app

import android.accounts.AccountManager
import android.view.View
import androidx.lifecycle.LiveData
import app.avatar.CurrentUser
import app.core.user.TokenManager
import by.pellarex.user2.api.provideOkHttp
import by.pellarex.user2.api.provideTokenService
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import java.util.Base64
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import org.json.JSONArray
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import android.content.Intent
import android.app.Activity
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.ProfileActivity
import by.pellarex.streamvision.widget.SettingsFieldWidget
import by.pellarex.streamvision.ui.user.login.GooglePlayServiceDialogFragment
import by.pellarex.streamvision.ui.user.login.LoginFlowFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.facebook.login.LoginManager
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

/** Signing in from the settings tab's login sheet, the session, logging out. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val auth get() = FirebaseAuth.getInstance()

    @Before
    fun host() {
        AppHost.setUp()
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

    /** Without Play services: the settings tab's login entry shows the warning dialog instead of the sheet. */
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

    /**
     * With an outside provider: the sheet's [button] starts the provider's sign-in page, which
     * [answers] with a token (an unsigned JWT, as the stand-ins read them) of the account "Ann Lee";
     * that account's user is signed in to Firebase Auth and the back end, whose account takes the
     * provider's name; the sheet closes and settings shows the user.
     */
    private fun socialLogin(button: Int, provider: String, social: String, answers: (token: String) -> Intent) {
        val activity = openSettingsTab()
        activity.window.decorView.click(R.id.phoneLogin)
        activity.loginSheet()!!.requireView().click(button)
        val page = shadowOf(activity).nextStartedActivityForResult
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val token = encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            encoder.encodeToString("{\"sub\":\"a-4242\",\"email\":\"ann.lee@example.com\",\"name\":\"Ann Lee\"}".toByteArray()) + "."
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, answers(token))
        AppHost.run(3000)

        val user = auth.currentUser!!
        assertEquals(listOf(provider to "ann.lee@example.com"), user.providerData.drop(1).map { it.providerId to it.email })
        val onServer = AppHost.backend.accounts.accounts.values.single { it.firebaseUid == user.uid }
        assertEquals("Ann Lee", onServer.name)
        assertEquals(listOf(social), onServer.methods.map { it["social"] })
        assertNull(activity.loginSheet())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.profileField).visibility)
        assertEquals("Ann Lee", activity.findViewById<SettingsFieldWidget>(R.id.profileField).title)
    }

    /** Google: Google's sign-in activity answers with an account whose ID token is for the app's server client id. */
    @Test
    fun googleLogin() = socialLogin(R.id.googleLogin, "google.com", "google") { idToken ->
        val account = GoogleSignInAccount.zab(JSONObject().put("id", "a-4242").put("tokenId", idToken)
            .put("email", "ann.lee@example.com").put("displayName", "Ann Lee").put("expirationTime", "9999999999")
            .put("obfuscatedIdentifier", "a-4242").put("grantedScopes", JSONArray()).toString())
        Intent().putExtra("googleSignInAccount", account)
    }

    /** Facebook: Facebook's login page answers with an access token. */
    @Test
    fun facebookLogin() = socialLogin(R.id.facebookLogin, "facebook.com", "facebook") {
        Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, it)
    }

    /** Apple: Firebase runs Apple's sign-in page, which answers with an ID token. */
    @Test
    fun appleLogin() = socialLogin(R.id.appleLogin, "apple.com", "apple") {
        Intent().putExtra(OAuthProvider.EXTRA_ID_TOKEN, it)
    }

    /**
     * The sign-in's error path: a cancelled Facebook login signs nobody in and leaves the sheet open, no
     * longer busy: its next button starts a sign-in again.
     */
    @Test
    fun cancelledLogin() {
        val activity = openSettingsTab()
        activity.window.decorView.click(R.id.phoneLogin)
        val sheet = activity.loginSheet()!!.requireView()
        sheet.click(R.id.facebookLogin)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        AppHost.run(1000)
        assertNull(auth.currentUser)
        assertTrue(activity.loginSheet() != null)
        sheet.click(R.id.appleLogin)
        assertEquals(OAuthProvider.ACTION_SIGN_IN, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    /** Phone number and SMS code. */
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
        sheet.requireView().click(R.id.codeButton, 3000)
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

        // Once the countdown is over, a wrong code leaves the resend button on.
        AppHost.run(30000)
        assertTrue(timer.isEnabled)
        codeInput.setText(if (code == "000000") "111111" else "000000")
        AppHost.run(1000)
        assertTrue(timer.isEnabled)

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

    /** Signs in from the settings tab's login sheet with the phone number and the code "texted" to it. */
    private fun FragmentActivity.phoneSignIn(phone: String) {
        window.decorView.click(R.id.phoneLogin)
        val sheet = loginSheet()!!.requireView()
        sheet.click(R.id.phoneLogin)
        sheet.findViewById<EditText>(R.id.phoneInput).setText(phone)
        sheet.click(R.id.codeButton, 1000)
        loginSheet()!!.requireView().findViewById<EditText>(R.id.codeInput).setText(auth.codeSentTo(phone)!!)
        AppHost.run(3000)
    }

    /** The profile (settings tab's profile row -> ProfileActivity); a button of its screen, then the confirming dialog's button. */
    private fun FragmentActivity.profileAction(button: Int, dialog: String, confirm: Int): ProfileActivity {
        findViewById<View>(R.id.profileField).performClick()
        AppHost.run(300)
        val profile = AppHost.startNextActivity() as ProfileActivity
        AppHost.run(1500)
        val screen = profile.supportFragmentManager.findFragmentById(R.id.profile_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        screen.requireView().click(button)
        (screen.childFragmentManager.findFragmentByTag(dialog) as DialogFragment).requireDialog().findViewById<View>(confirm).performClick()
        AppHost.run(2000)
        return profile
    }

    /** The settings tab shows the login entry, not a profile. */
    private fun FragmentActivity.assertSignedOut() {
        assertEquals(View.VISIBLE, findViewById<View>(R.id.phoneLogin).visibility)
        assertEquals(View.GONE, findViewById<View>(R.id.profileField).visibility)
    }

    /**
     * Logging out ends the session (the account leaves the phone, settings shows signed out),
     * the server keeps the account; signed in again, deleting the account makes the server forget it.
     */
    @Test
    fun logoutAndDeleteAccount() {
        val phone = "+16502530042"
        val activity = openSettingsTab()
        activity.phoneSignIn(phone)
        val id = AppHost.backend.accounts.accounts.values.single { it.firebaseUid == auth.currentUser!!.uid }.id
        val accounts = AccountManager.get(app)
        assertEquals(id, accounts.getUserData(accounts.getAccountsByType(app.packageName).single(), "id"))

        val profile = activity.profileAction(R.id.actionView, "logout_warning_dialog", R.id.logout)
        assertTrue(profile.isFinishing)
        assertNull(auth.currentUser)
        assertEquals(0, accounts.getAccountsByType(app.packageName).size)
        activity.assertSignedOut()
        assertEquals(phone, AppHost.backend.accounts.account(id)?.phone)

        activity.phoneSignIn(phone)
        activity.assertSignedIn(phone)
        assertEquals(id, accounts.getUserData(accounts.getAccountsByType(app.packageName).single(), "id"))
        assertTrue(activity.profileAction(R.id.secondActionView, "delete_profile_dialog", R.id.okButton).isFinishing)
        assertNull(AppHost.backend.accounts.account(id))
        assertNull(auth.currentUser)
        assertEquals(0, accounts.getAccountsByType(app.packageName).size)
        activity.assertSignedOut()
    }

    /** The names the gallery's cloud page lists. */
    private fun FragmentActivity.cloudFiles(): List<String> {
        val list = (findViewById<ViewPager>(R.id.viewPager).getChildAt(1) as ViewGroup).findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.description)?.text?.toString() }
    }

    /** The app from its start (as it starts, it renews the token pair), then [beforeGallery], then the gallery's cloud page. */
    private fun openCloudPage(beforeGallery: () -> Unit = {}): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        beforeGallery()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.gallery).performClick()
        AppHost.run(2500)
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        AppHost.run(2000)
        return activity
    }

    /**
     * An authorised call (the gallery's cloud list, GET /files) made with an access token the
     * server no longer takes is renewed once (/auth/refresh-token) and then answered. When the server
     * refuses the renewal too, the call fails; as the code is written (TokenManager returns the 401),
     * the session does not end: the account and its tokens stay on the phone.
     */
    @Test
    fun expiredAccessToken() {
        val user = "session-" + System.nanoTime()
        AppHost.signIn(user)
        val accounts = AccountManager.get(app)
        val account = accounts.getAccountsByType(app.packageName).single()
        AppHost.putCloudFile(user, "c1.jpg", ByteArray(100) { it.toByte() }, "2023-11-20T12:00:00")

        var expired = ""
        val activity = openCloudPage {
            expired = accounts.peekAuthToken(account, "access")
            AppHost.backend.expireAccessTokens(user)
        }
        assertEquals(listOf("c1.jpg"), activity.cloudFiles())
        assertNotEquals(expired, accounts.peekAuthToken(account, "access"))

        // Two calls that the expired token fails at the same moment: one renews the pair (the server
        // takes each refresh token once), the other waits for it and takes the new token.
        AppHost.backend.expireAccessTokens(user)
        val currentUser = Robolectric.buildActivity(ProfileActivity::class.java).create().get().currentUser
        val tokens = TokenManager(app, provideTokenService(AppHost.backend.baseUrl, emptyList()), currentUser as LiveData<CurrentUser>)
        val failed = CountDownLatch(2)
        val client = provideOkHttp(listOf(tokens,
            Interceptor { chain -> chain.proceed(chain.request()).also { failed.countDown(); failed.await(5, TimeUnit.SECONDS) } }))
        val pool = Executors.newFixedThreadPool(2)
        val calls = List(2) { pool.submit(Callable {
            client.newCall(Request.Builder().url(AppHost.backend.baseUrl + "files").build()).execute().use { it.code } }) }
        assertEquals(listOf(200, 200), calls.map { it.get() })
        pool.shutdown()
        val renewed = accounts.peekAuthToken(account, "access")

        AppHost.backend.endSessions(user)
        AppHost.putCloudFile(user, "c2.jpg", ByteArray(100) { it.toByte() }, "2023-11-20T12:00:00")
        val again = openCloudPage()
        assertFalse(again.cloudFiles().contains("c2.jpg"))
        assertEquals(listOf(account), accounts.getAccountsByType(app.packageName).toList())
        assertEquals(renewed, accounts.peekAuthToken(account, "access"))
    }

    /** The settings tab shows the signed-in user (the profile row with the phone), not the login entry. */
    private fun FragmentActivity.assertSignedIn(phone: String) {
        assertEquals(View.GONE, findViewById<View>(R.id.phoneLogin).visibility)
        val profile = findViewById<SettingsFieldWidget>(R.id.profileField)
        assertEquals(View.VISIBLE, profile.visibility)
        assertEquals(phone, profile.subtitle)
    }
}
