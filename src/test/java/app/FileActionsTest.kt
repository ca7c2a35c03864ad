package app

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.files.util.FileManager
import app.files.util.getDefaultFilesDir
import app.ui.binding.FileTypeSelectionBinding
import app.ui.binding.PhoneInputBinding
import app.ui.binding.RadioSelectionBinding
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.base.DataBindingBottomSheetFragment
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import by.pellarex.streamvision.ui.cloud.FileRenameDialogFragment
import app.ui.binding.FileDetailBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yukon.streamvision2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

/** Renaming, sharing and deleting a file from the media viewer. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FileActionsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val media get() = app.getDefaultFilesDir().apply { mkdirs() }
    private val user = "files-user"
    private val day = 1_699_963_200_000 // 14 Nov 2023, noon UTC
    /** The names put on the phone and in the cloud, which the gallery's pages are to show before the viewer opens. */
    private val onPhone = mutableSetOf<String>()
    private val inCloud = mutableSetOf<String>()

    @Before
    fun host() {
        AppHost.setUp()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        AppHost.signIn(user)
    }

    @After
    fun forgetCloud() {
        AppHost.backend.files.remove(user)
        AppHost.backend.contentGate?.countDown()
        AppHost.backend.contentGate = null
    }

    /** A file on the phone and in the cloud gets a new name in both places. */
    @Test
    fun renameOnPhoneAndInCloud() {
        val original = putFile("shot.jpg", phone = true, cloud = true)
        val rename = openRename("shot.jpg", everywhere = true)
        rename.binding.nameInput.setText("dusk")
        rename.binding.save.performClick()
        AppHost.run(2000)
        assertFalse(original.exists())
        assertTrue(File(media, "dusk.jpg").exists())
        assertEquals(listOf("dusk.jpg"), cloudNames())
    }

    /** Renaming's rules: an empty name, or one another file has on the phone or in the cloud, is refused and nothing changes. */
    @Test
    fun renameRefusesEmptyAndTakenNames() {
        putFile("shot.jpg", phone = true, cloud = true)
        putFile("taken.jpg", phone = true, cloud = false, date = day - 86_400_000)
        putFile("other.jpg", phone = false, cloud = true, date = day - 2 * 86_400_000)
        val rename = openRename("shot.jpg", everywhere = true)
        val error = rename.binding.errorDescription
        for ((name, message) in listOf("" to R.string.alert_validation_error, "taken" to R.string.gallery_media_name_alredy_exists_error,
                "other" to R.string.gallery_media_name_alredy_exists_error)) {
            error.text = ""
            rename.binding.nameInput.setText(name)
            rename.binding.save.performClick()
            AppHost.run(1000)
            assertEquals(name, app.getString(message), error.text.toString())
            assertTrue(rename.isAdded)
        }
        assertEquals(setOf("shot.jpg", "taken.jpg"), media.list()!!.toSet())
        assertEquals(setOf("shot.jpg", "other.jpg"), cloudNames().toSet())
    }

    /** The system share sheet gets the phone's file; the public link is created, copied, serves the file, and is removed. */
    @Test
    fun shareFileAndItsLink() {
        val file = putFile("shot.jpg", phone = true, cloud = true)
        val viewer = openViewer("shot.jpg")
        menuItem(viewer, R.id.share)
        @Suppress("UNCHECKED_CAST")
        val share = viewerFragment(viewer).childFragmentManager.findFragmentByTag("share_file_dialog") as DataBindingBottomSheetFragment<FileDetailBinding>
        val binding = share.binding

        binding.linkSharing.isChecked = true
        AppHost.run(1500)
        binding.copyLink.performClick()
        AppHost.run(300)
        val link = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(200 to file.readBytes().toList(), fetch(link))

        binding.share.performClick()
        AppHost.run(300)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(androidx.core.content.FileProvider.getUriForFile(app, "by.pellarex.streamvision.provider", file), stream)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        binding.linkSharing.isChecked = false
        AppHost.run(1500)
        assertEquals(404, fetch(link).first)
        assertNull(AppHost.backend.files[user]!!.single().shareToken)
    }

    /** A file on the phone and in the cloud is deleted from both; a file still being downloaded asks to wait. */
    @Test
    fun deleteEverywhereAndWaitForTransfer() {
        val both = putFile("both.jpg", phone = true, cloud = true)
        putFile("held.jpg", phone = false, cloud = true, date = day - 86_400_000)
        val viewer = openViewer("both.jpg", cloudTab = true)
        val toolbar = viewer.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)

        // everywhere: the choice the dialog starts with when the file is in more than one place
        menuItem(viewer, R.id.delete)
        val dialog = deleteDialog(viewer)
        assertTrue(dialog.fromAllSources.isChecked)
        dialog.delete.performClick()
        AppHost.run(2000)
        assertFalse(both.exists())
        assertEquals(listOf("held.jpg"), cloudNames())

        // the other file's download is under way (the server holds the content) when its delete is asked for
        assertEquals("held.jpg", toolbar.title)
        AppHost.backend.contentGate = CountDownLatch(1)
        org.robolectric.shadows.ShadowStatFs.registerStats(FileManager.storagePath(), 1 shl 20, 1 shl 19, 1 shl 19)
        menuItem(viewer, R.id.info)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download).performClick()
        AppHost.run(1500)
        menuItem(viewer, R.id.delete)
        deleteDialog(viewer).delete.performClick()
        AppHost.run(1500)
        assertNotNull(viewerFragment(viewer).childFragmentManager.findFragmentByTag("wait_download_dialog"))
        assertEquals(listOf("held.jpg"), cloudNames())
    }

    /** A JPEG as the app saves it (EXIF: device, its path there, the time) on the phone and/or the same file in the user's cloud. */
    private fun putFile(name: String, phone: Boolean, cloud: Boolean, date: Long = day): File {
        val file = AppHost.putPhoto(name, date = date)
        if (cloud) AppHost.putCloudFile(user, name, file.readBytes(), SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(date)))
        if (phone) onPhone += name else file.delete()
        if (cloud) inCloud += name
        return file
    }

    private fun cloudNames() = AppHost.backend.files[user].orEmpty().map { it.name }

    /** The gallery tab (the phone's page, or the cloud's), and the viewer opened on [name] once both pages show their files. */
    private fun openViewer(name: String, cloudTab: Boolean = false): FragmentActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as androidx.navigation.fragment.NavHostFragment
        repeat(20) { if (host.navController.currentDestination?.id != R.id.devices) AppHost.run(500) }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.gallery).performClick()
        AppHost.run(2500)
        if (cloudTab) main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        fun shown(page: Int) = AppHost.views(main.findViewById<ViewPager>(R.id.viewPager).getChildAt(page), TextView::class.java)
            .filter { it.id == R.id.description }
        AppHost.waitFor(10_000) { shown(0).map { it.text.toString() }.containsAll(onPhone) && shown(1).map { it.text.toString() }.containsAll(inCloud) }
        val row = shown(if (cloudTab) 1 else 0).first { it.text.toString() == name }.parent as View
        row.performClick()
        AppHost.run(500)
        val viewer = AppHost.startNextActivity() as FragmentActivity
        AppHost.run(2000)
        return viewer
    }

    /** The rename dialog for [name], reached from the viewer's info sheet (choosing both copies when there are two). */
    private fun openRename(name: String, everywhere: Boolean): FileRenameDialogFragment {
        val viewer = openViewer(name)
        menuItem(viewer, R.id.info)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.edit).performClick()
        AppHost.run(1000)
        if (everywhere) {
            @Suppress("UNCHECKED_CAST")
            val choose = viewerFragment(viewer).childFragmentManager.findFragmentByTag("choose_dest_for_rename_dialog") as DataBindingDialogFragment<RadioSelectionBinding>
            choose.dialog!!.findViewById<android.widget.RadioButton>(R.id.everywhere).isChecked = true
            choose.binding.secondButton.performClick()
            AppHost.run(1000)
        }
        return navHost(viewer).childFragmentManager.fragments.filterIsInstance<FileRenameDialogFragment>().single()
    }

    private val FileRenameDialogFragment.binding get() = (this as DataBindingDialogFragment<*>).binding as PhoneInputBinding

    private fun deleteDialog(viewer: FragmentActivity): FileTypeSelectionBinding {
        AppHost.run(500)
        val fragment = viewerFragment(viewer).childFragmentManager.findFragmentByTag("media_viewer_file_delete_dialog")
        return (fragment as DataBindingDialogFragment<*>).binding as FileTypeSelectionBinding
    }

    /** Taps an item of the viewer's bottom menu (the viewer ignores taps within half a second of the last). */
    private fun menuItem(viewer: FragmentActivity, id: Int) {
        AppHost.run(600)
        viewer.findViewById<BottomNavigationView>(R.id.bottomMenu).findViewById<View>(id).performClick()
        AppHost.run(1000)
    }

    private fun navHost(activity: FragmentActivity) = activity.supportFragmentManager.primaryNavigationFragment!!

    private fun viewerFragment(activity: FragmentActivity): Fragment = navHost(activity).childFragmentManager.primaryNavigationFragment!!

    /** What a GET of [url] answers: its status and body. */
    private fun fetch(url: String): Pair<Int, List<Byte>> = (URL(url).openConnection() as HttpURLConnection).run {
        responseCode to (if (responseCode == 200) inputStream.use { it.readBytes().toList() } else emptyList())
    }
}
