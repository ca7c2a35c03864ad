package app

import android.accounts.AccountManager
import android.os.Looper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import by.pellarex.streamvision.widget.SettingsFieldWidget
import com.google.android.material.appbar.MaterialToolbar
import java.awt.image.BufferedImage
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import androidx.navigation.fragment.NavHostFragment
import by.pellarex.streamvision.TestStreamVisionApp
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.ProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.FirebaseException
import com.yukon.streamvision2.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.profiles

/**
 * The profile of a signed-in user, opened as the app does (settings tab -> profile
 * summary -> ProfileActivity), against the stand-in back end and the Firebase Auth stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ProfileTest.SignedInApp::class)
class ProfileTest {

    /**
     * The app as it starts after an earlier login: the Firebase user signed in with a phone number
     * (verified with the stand-in's code), the back end's session for that user (its tokens and
     * account) and the account the app keeps in Android's AccountManager, as AuthManager stores it.
     */
    class SignedInApp : TestStreamVisionApp() {
        override fun onCreate() {
            AppHost.pointAtStandIns()
            phone = "+3706000%04d".format(++users)
            val auth = FirebaseAuth.getInstance()
            auth.signOut()
            var verification: String? = null
            PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phone)
                    .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                        override fun onCodeSent(verificationId: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                            verification = verificationId
                        }
                        override fun onVerificationCompleted(credential: PhoneAuthCredential) = Unit
                        override fun onVerificationFailed(exception: FirebaseException) = throw exception
                    }).build()
            )
            shadowOf(Looper.getMainLooper()).idle()
            val credential = PhoneAuthProvider.getCredential(verification!!, auth.codeSentTo(phone)!!)
            val user = auth.signInWithCredential(credential).result.user!!
            uid = user.uid
            // The user also linked a Google account (its ID token as Google gives it, unsigned here).
            user.linkWithCredential(GoogleAuthProvider.getCredential(googleIdToken(uid), null)).result
            val account = AppHost.backend.profiles.signIn(uid, user.getIdToken(false).result.token!!)
            AppHost.signIn(uid, android.os.Bundle().apply {
                putString("firebaseUid", uid)
                putString("id", account["id"] as String)
            }, "*", this)
            super.onCreate()
        }
    }

    companion object {
        const val EMAIL = "ann.lee@example.com"
        private var users = 0

        private fun googleIdToken(sub: String): String {
            val encoder = Base64.getUrlEncoder().withoutPadding()
            val claims = """{"sub":"g$sub","email":"$EMAIL","name":"Ann Lee"}"""
            return encoder.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + encoder.encodeToString(claims.toByteArray()) + "."
        }
        lateinit var phone: String
        lateinit var uid: String
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        AppHost.setUp()
    }

    /** From the app's start: the settings tab, its profile summary, then ProfileActivity. */
    private fun openProfile(): ProfileActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.settings).performClick()
        AppHost.run(500)
        main.findViewById<View>(R.id.profileField).performClick()
        AppHost.run(300)
        val profile = AppHost.startNextActivity() as ProfileActivity
        AppHost.run(1500)
        return profile
    }

    private val ProfileActivity.nav
        get() = (supportFragmentManager.findFragmentById(R.id.profile_host_fragment) as NavHostFragment).navController

    /** The screen shown in ProfileActivity. */
    private val ProfileActivity.screen: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.profile_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun ProfileActivity.click(id: Int, wait: Long = 500) {
        screen.requireView().findViewById<View>(id).performClick()
        AppHost.run(wait)
    }

    private fun ProfileActivity.field(id: Int) = screen.requireView().findViewById<SettingsFieldWidget>(id).subtitle

    /** A toolbar menu item of the screen, tapped. */
    private fun ProfileActivity.menu(id: Int, wait: Long = 1500) {
        screen.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        AppHost.run(wait)
    }

    private val account get() = AppHost.backend.profiles.account(uid)

    /** Name, country and city as the server has them; the phone and the linked methods. */
    @Test
    fun showsProfile() {
        account.apply { name = "Ann Lee"; countryId = "by"; cityId = "by-minsk" }
        val profile = openProfile()
        assertEquals(R.id.profile, profile.nav.currentDestination?.id)
        assertEquals("Ann Lee", profile.field(R.id.nameField))
        assertEquals("Belarus", profile.field(R.id.countryField))
        assertEquals("Minsk", profile.field(R.id.cityField))
        assertEquals(phone, profile.field(R.id.phoneField))
        assertEquals(EMAIL, profile.field(R.id.googleField))
        assertEquals(listOf("phone" to phone, "google" to EMAIL), account.methods.map { (it["social"] ?: it["method"]) to it["name"] })
    }

    /** An empty name is refused; a valid one reaches the server and shows. */
    @Test
    fun editName() {
        val profile = openProfile()
        profile.click(R.id.nameField)
        assertEquals(R.id.profileName, profile.nav.currentDestination?.id)
        val input = profile.screen.requireView().findViewById<EditText>(R.id.nameInput)
        input.setText("")
        profile.menu(R.id.checked)
        assertEquals(R.id.profileName, profile.nav.currentDestination?.id)
        assertNull(account.name)
        input.setText("Ann Smith")
        profile.menu(R.id.checked)
        assertEquals(R.id.profile, profile.nav.currentDestination?.id)
        assertEquals("Ann Smith", account.name)
        assertEquals("Ann Smith", profile.field(R.id.nameField))
    }

    /** The rows of the screen's list. */
    private fun ProfileActivity.rows(list: Int, text: Int): List<View> {
        val recycler = screen.requireView().findViewById<RecyclerView>(list)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .filter { it.findViewById<TextView>(text).text.isNotEmpty() }
    }

    private fun ProfileActivity.search(query: String) {
        val item = screen.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.search)
        item.expandActionView()
        (item.actionView as SearchView).setQuery(query, false)
        AppHost.run(2000)
    }

    /** A country, then a city of it, each found with the search and saved to the server. */
    @Test
    fun pickCountryAndCity() {
        val profile = openProfile()
        profile.click(R.id.countryField, 1500)
        assertEquals(R.id.profileCountries, profile.nav.currentDestination?.id)
        profile.search("lit")
        val countries = profile.rows(R.id.deviceList, R.id.nameView)
        assertEquals(listOf("Lithuania"), countries.map { it.findViewById<TextView>(R.id.nameView).text.toString() })
        countries.single().performClick()
        profile.menu(R.id.checked)
        assertEquals("lt", account.countryId)
        assertEquals("Lithuania", profile.field(R.id.countryField))

        profile.click(R.id.cityField, 1500)
        assertEquals(R.id.profileCities, profile.nav.currentDestination?.id)
        profile.search("kau")
        val cities = profile.rows(R.id.recyclerView, R.id.nameText)
        assertEquals(listOf("Kaunas"), cities.map { it.findViewById<TextView>(R.id.nameText).text.toString() })
        cities.single().performClick()
        profile.menu(R.id.checked)
        assertEquals("lt-kaunas", account.cityId)
        assertEquals("Kaunas", profile.field(R.id.cityField))
    }

    /** The change-photo dialog: pick an option and confirm. */
    private fun ProfileActivity.changePhoto(option: Int) {
        click(R.id.logoView)
        val dialog = (screen.childFragmentManager.findFragmentByTag("photo_dialog") as DialogFragment).requireDialog()
        dialog.findViewById<View>(option).performClick()
        dialog.findViewById<View>(R.id.ok).performClick()
        AppHost.run(500)
    }

    /** A picture file from the gallery becomes the avatar (server and phone); then it is deleted. */
    @Test
    fun changeAndDeleteAvatar() {
        val picture = File(app.cacheDir, "picked.jpg")
        val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 4, 0x3366cc) }
        ImageIO.write(image, "jpg", picture)
        account.name = "Ann Lee" // the phone's account is renamed to it first
        val profile = openProfile()
        profile.changePhoto(R.id.uploadFromGallery)
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppHost.run(2500)
        assertArrayEquals(picture.readBytes(), account.avatar)
        val id = account.id
        val saved = app.filesDir.listFiles()!!.single { it.name.startsWith("avatar_${id}_") }
        assertArrayEquals(picture.readBytes(), saved.readBytes())
        val phoneAccount = AccountManager.get(app).accounts.single()
        assertEquals("Ann Lee", phoneAccount.name)
        assertEquals(saved.absolutePath, AccountManager.get(app).getUserData(phoneAccount, "avatarUrl"))

        profile.changePhoto(R.id.firstRadio)
        AppHost.run(1500)
        assertNull(account.avatar)
        assertTrue(app.filesDir.listFiles()!!.none { it.name.startsWith("avatar_${id}_") })
    }

    /**
     * A new phone number, verified with the code the Firebase Auth stand-in "texts", replaces
     * the account's number in Firebase Auth and, through the new ID token the app signs in with at
     * the back end's /auth/login, on the server.
     */
    @Test
    fun changePhone() {
        val number = "+3706100%04d".format(users)
        val profile = openProfile()
        profile.click(R.id.phoneField, 1000)
        assertEquals(R.id.profileAddPhone, profile.nav.currentDestination?.id)
        val screen = profile.screen.requireView()
        assertEquals(phone, screen.findViewById<EditText>(R.id.phoneInput).text.toString())
        screen.findViewById<EditText>(R.id.phoneInput).setText(number)
        AppHost.run(300)
        profile.click(R.id.getCodeButton, 1000)
        val code = FirebaseAuth.getInstance().codeSentTo(number)!!
        screen.findViewById<EditText>(R.id.codeInput).setText(code)
        AppHost.run(2000)
        assertEquals(number, FirebaseAuth.getInstance().currentUser!!.phoneNumber)
        assertEquals(number, account.phone)
    }

    /** With Google linked too, the phone sign-in is unlinked from the phone row's screen. */
    @Test
    fun unlinkMethod() {
        val profile = openProfile()
        profile.click(R.id.phoneField, 1000)
        assertEquals(View.VISIBLE, profile.screen.requireView().findViewById<View>(R.id.unlinkBlock).visibility)
        profile.click(R.id.unlinkButton, 1500)
        assertEquals(R.id.profile, profile.nav.currentDestination?.id)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertNull(user.phoneNumber)
        assertEquals(listOf("google.com"), user.providerData.drop(1).map { it.providerId })
        assertNotEquals(phone, profile.field(R.id.phoneField))
        assertEquals(EMAIL, profile.field(R.id.googleField))
    }
}
