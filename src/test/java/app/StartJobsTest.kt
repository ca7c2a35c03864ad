package app

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import by.pellarex.streamvision.services.NotificationService
import by.pellarex.streamvision.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Permissions and the phone file observer, the in-app update check, push messages: the new push token reaches the back end, notifications open their tab, the channels. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        AppHost.setUp()
    }

    private fun destination(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg?.contains(text) == true }

    /** The user answers the system's permission dialog the app asked for. */
    private fun answerPermissions(activity: FragmentActivity, grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        AppHost.run(500)
    }

    @Test
    fun j3PermissionsStartTheFileObserverOrShowTheDeniedDialog() {
        // granted: the phone folder is synced and watched, so deleting a photo there reaches the app
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissions(activity, grant = true)
        val photo = File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "watched.jpg")
        photo.writeBytes(byteArrayOf(1, 2, 3))
        photo.delete()
        AppHost.run(1500)
        assertTrue(ShadowLog.getLogs().any { it.msg?.contains("File ${photo.absolutePath} delete:") == true })

        // denied: up to Android 10 the app also asks for storage; refused, it shows the dialog and closes
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            AppHost.run(2500)
            assertTrue(shadowOf(second).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            answerPermissions(second, grant = false)
            val dialog = second.supportFragmentManager.findFragmentByTag("permissions_denied_dialog") as DialogFragment
            dialog.dialog!!.findViewById<View>(R.id.actionButton).performClick()
            AppHost.run(500)
            assertTrue(second.isFinishing)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun j4UpdateCheckRunsAndOffersNoUpdate() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(3000)
        assertEquals(R.id.devices, destination(activity))
        // Play Core was asked for the update info; with no Play Store it answers API_NOT_AVAILABLE (-9),
        // so the app's success listener offers no update: nothing is started, no install snackbar
        assertTrue(logged("PlayCore", "AppUpdateService : onError(-9)"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertFalse(AppHost.describe(activity).contains(app.getString(R.string.settings_app_update_button)))
    }

    @Test
    fun j8PushTokenReachesTheBackEndAndNotificationsOpenTheirTab() {
        // The host plays Firebase Messaging's part: it creates the app's messaging service and calls it.
        AppHost.signIn("push-user")
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        AppHost.run(500)
        service.onNewToken("new-push-token")
        assertEquals("new-push-token", AppHost.backend.pushTokens["push-user"])

        val manager = app.getSystemService(NotificationManager::class.java)
        for ((type, tab) in listOf("news" to R.id.news, "firmware" to R.id.settings)) {
            service.onMessageReceived(RemoteMessage(bundleOf("type" to type, "body" to "text")))
            val notification = shadowOf(manager).allNotifications.last()
            val opened = shadowOf(notification.contentIntent).savedIntent
            val activity = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
            AppHost.run(2500)
            assertEquals(tab, destination(activity))
        }
        assertEquals(setOf("20036", "20037", "20034"), manager.notificationChannels.map { it.id }.toSet())
    }
}
