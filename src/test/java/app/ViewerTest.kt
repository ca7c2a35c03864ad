package app

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.files.util.FileManager
import app.gallery.item.GalleryFileItemView
import by.pellarex.streamvision.ui.DeviceActivity
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.device.gallery.FileInfoDialogFragment
import com.yukon.streamvision2.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** Issues 10 and 11: the device gallery, the media viewer, and what the viewer does to a file. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ViewerTest {

    @Before
    fun host() {
        AppHost.startProviders()
        AppHost.pointAtStandIns()
        AppHost.wifiConnected()
        AppHost.trackActivities()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.applicationInfo.processName, Context.MODE_PRIVATE)
            .edit().putBoolean("onboarding_watched", true).commit()
    }

    /** J15: the device gallery lists the device's files; info sheet, download to the phone, delete, guest mode. */
    @Test
    fun deviceGallery() {
        val device = openDeviceGallery()
        val names = synchronized(AppHost.device.files) { AppHost.device.files.keys.toList() }
        assertEquals(names, items(device).map { it.findViewById<TextView>(R.id.description).text.toString() })

        // a file only on the device opens its info sheet; its download lands on the phone
        ShadowStatFs.registerStats(FileManager.storagePath(), 1 shl 20, 1 shl 19, 1 shl 19)
        item(device, names[0]).performClick()
        AppHost.run(1500)
        val sheet = navHost(device).childFragmentManager.fragments.last() as FileInfoDialogFragment
        assertEquals(names[0], sheet.dialog!!.findViewById<Toolbar>(R.id.toolbar).title)
        sheet.dialog!!.findViewById<View>(R.id.download).performClick()
        AppHost.run(6000)
        val phone = File(FileManager.storagePath(), names[0])
        val original = AppHost.device.files[names[0]]!!
        // the phone's copy is the device's JPEG with the app's EXIF (serial, path) added after its start marker
        assertArrayEquals(original.copyOfRange(2, original.size), phone.readBytes().let { it.copyOfRange(it.size - original.size + 2, it.size) })
        assertEquals("SIM0001", ExifInterface(phone).getAttribute(ExifInterface.TAG_BODY_SERIAL_NUMBER))

        // guest mode (AccessLevel 1) closes the info sheet and covers the gallery
        item(device, names[1]).performClick()
        AppHost.run(1000)
        try {
            synchronized(AppHost.device.params) { AppHost.device.params["AccessLevel"] = 1 }
            AppHost.run(2500)
            assertFalse(navHost(device).childFragmentManager.fragments.any { it is FileInfoDialogFragment })
            assertEquals(View.VISIBLE, device.findViewById<View>(R.id.guestModePlaceholder).visibility)
        } finally {
            synchronized(AppHost.device.params) { AppHost.device.params["AccessLevel"] = 0 }
        }
        AppHost.run(2500)
        assertEquals(View.GONE, device.findViewById<View>(R.id.guestModePlaceholder).visibility)


        // select the second file with a long press and delete it from the device
        item(device, names[1]).performLongClick()
        AppHost.run(1000)
        device.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.delete, 0)
        AppHost.run(1000)
        val delete = gallery(device).childFragmentManager.findFragmentByTag("gallery_file_delete_dialog") as DialogFragment
        delete.dialog!!.findViewById<View>(R.id.delete).performClick()
        AppHost.run(2000)
        assertFalse(AppHost.device.files.containsKey(names[1]))
        assertTrue(AppHost.device.received.contains("delete?path=1:/img_0000/${names[1]}"))
        assertEquals(names - names[1], items(device).map { it.findViewById<TextView>(R.id.description).text.toString() })
    }

    /** The devices tab connects to the stand-in device, and its storage action opens the device gallery. */
    private fun openDeviceGallery(): FragmentActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        main.findViewById<TextView>(R.id.connectAction).performClick()
        AppHost.run(3000)
        main.findViewById<View>(R.id.storageArea).performClick()
        AppHost.run(500)
        val device = AppHost.startNextActivity() as DeviceActivity
        AppHost.run(2500)
        return device
    }

    private fun navHost(activity: FragmentActivity) = activity.supportFragmentManager.primaryNavigationFragment!!

    private fun gallery(activity: FragmentActivity): Fragment = navHost(activity).childFragmentManager.primaryNavigationFragment!!

    private fun items(activity: Activity) = views(activity.window.decorView, GalleryFileItemView::class.java)

    /** The clickable card of the gallery item that shows [name]. */
    private fun item(activity: Activity, name: String): View =
        items(activity).first { it.findViewById<TextView>(R.id.description).text == name }.getChildAt(0)

    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root))
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList()
}
