package app

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import by.pellarex.streamvision.widget.VideoPlayerView
import d.a.j.view.ViewState
import androidx.appcompat.widget.Toolbar
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.files.util.FileManager
import app.gallery.item.GalleryFileItemView
import by.pellarex.streamvision.ui.device.gallery.FileInfoDialogFragment
import com.yukon.streamvision2.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowStatFs
import app.files.util.getUri
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The device gallery, the media viewer, and what the viewer does to a file. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ViewerTest {

    @Before
    fun host() {
        AppHost.setUp()
    }

    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** The test's app ends (its screens close, its device session ends), so the next app binds the status port afresh. */
    @After
    fun endApp() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        AppHost.endPreviousProcess()
        AppHost.run(1000)
    }

    /** The device gallery lists the device's files; info sheet, download to the phone, delete, guest mode. */
    @Test
    fun deviceGallery() {
        val device = AppHost.openDeviceGallery(controllers)
        val files = synchronized(AppHost.device.files) { AppHost.device.files.keys.toSet() }
        assertEquals(files, shown(device))
        val names = files.filter { it.endsWith(".jpg") }.takeLast(2)

        // a file only on the device opens its info sheet; its download lands on the phone
        ShadowStatFs.registerStats(FileManager.storagePath(), 1 shl 20, 1 shl 19, 1 shl 19)
        AppHost.galleryItem(device, names[0]).performClick()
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
        AppHost.galleryItem(device, names[1]).performClick()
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
        AppHost.galleryItem(device, names[1]).performLongClick()
        AppHost.run(1000)
        device.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.delete, 0)
        AppHost.run(1000)
        val delete = gallery(device).childFragmentManager.findFragmentByTag("gallery_file_delete_dialog") as DialogFragment
        delete.dialog!!.findViewById<View>(R.id.delete).performClick()
        AppHost.run(2000)
        assertFalse(AppHost.device.files.containsKey(names[1]))
        assertTrue(AppHost.device.received.contains("delete?path=1:/img_0000/${names[1]}"))
        assertEquals(files - names[1], shown(device))
    }

    /** A photo and a video copied from the device open in the viewer; paging between them; the video plays. */
    @Test
    fun viewerShowsPhotoAndPlaysVideo() {
        val video = AppHost.device.addVideo()
        val device = AppHost.openDeviceGallery(controllers)
        val photo = AppHost.device.files.keys.first { it.endsWith(".jpg") }
        // select both and download them to the phone from the toolbar
        ShadowStatFs.registerStats(FileManager.storagePath(), 1 shl 20, 1 shl 19, 1 shl 19)
        AppHost.galleryItem(device, photo).performLongClick()
        AppHost.run(500)
        AppHost.galleryItem(device, video).performClick()
        AppHost.run(500)
        device.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.load, 0)
        AppHost.run(12000)
        val phoneVideo = File(FileManager.storagePath(), video)
        assertEquals(2000, AppHost.durationMillis(phoneVideo))
        // what Android's decoder would read from the phone's copy, for Robolectric's MediaPlayer
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, phoneVideo.getUri(app)), ShadowMediaPlayer.MediaInfo(AppHost.durationMillis(phoneVideo), 0))

        // the photo opens in the viewer; paging moves to the video
        AppHost.galleryItem(device, photo).performClick()
        AppHost.run(2000)
        val toolbar = device.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(photo, toolbar.title)
        val pager = device.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        pager.currentItem = 1 - pager.currentItem
        AppHost.run(1000)
        assertEquals(video, toolbar.title)

        // the video plays to its end once the view has its surface (as Android gives a shown TextureView)
        val player = AppHost.views(pager, VideoPlayerView::class.java).first { it.videoUri != null }
        AppHost.surfacesAvailable(device)
        AppHost.run(500)
        assertEquals("00:02", player.findViewById<TextView>(R.id.duration).text.toString())
        player.findViewById<View>(R.id.playButton).performClick()
        AppHost.run(1200)
        assertTrue(player.playerState is ViewState.Started)
        AppHost.run(1500)
        assertTrue(player.playerState is ViewState.PlaybackCompleted)
        assertEquals(100, player.findViewById<SeekBar>(R.id.progress).progress)
    }

    private fun navHost(activity: FragmentActivity) = activity.supportFragmentManager.primaryNavigationFragment!!

    private fun gallery(activity: FragmentActivity): Fragment = navHost(activity).childFragmentManager.primaryNavigationFragment!!

    /** The names the gallery shows. */
    private fun shown(activity: Activity) = items(activity).map { it.findViewById<TextView>(R.id.description).text.toString() }.toSet()

    private fun items(activity: Activity) = AppHost.views(activity.window.decorView, GalleryFileItemView::class.java)
}
