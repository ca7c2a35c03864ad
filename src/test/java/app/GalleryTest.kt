package app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.files.load.CloudLoadManager
import app.files.sources.LoadManager
import app.files.util.getDefaultFilesDir
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import by.pellarex.streamvision.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yukon.streamvision2.R
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.jcodec.containers.mp4.boxes.MetaValue
import org.jcodec.movtool.MetadataEditor
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowStatFs
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The gallery tab (phone and cloud pages, filter, select mode and its delete dialog); upload, download, and signed out, the login asked for. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GalleryTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val media get() = app.getDefaultFilesDir().apply { mkdirs() }

    @Before
    fun host() {
        AppHost.setUp()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** A video as the app saves it: an MP4 whose keyed metadata names the device, its path and the time. */
    private fun putVideo(name: String, serial: String, date: Long): File {
        val file = File(media, name)
        SequenceEncoder.createSequenceEncoder(file, 5).apply {
            repeat(5) { encodeNativeFrame(Picture.create(64, 48, ColorSpace.RGB)) }
            finish()
        }
        MetadataEditor.createFrom(file).apply {
            keyedMeta["BodySerialNumber"] = MetaValue.createString(serial)
            keyedMeta["DateTimeOriginal"] = MetaValue.createString(date.toString())
            keyedMeta["FileSource"] = MetaValue.createString("1:/img_0001/$name")
            save(true)
        }
        return file
    }


    private fun openGallery(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.gallery).performClick()
        AppHost.run(2500)
        return activity
    }

    private fun page(activity: MainActivity, index: Int): RecyclerView =
        (activity.findViewById<ViewPager>(R.id.viewPager).getChildAt(index) as ViewGroup).findViewById(R.id.recyclerView)

    /** The rows a page shows: date headers as "# date", files by name. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
        row.findViewById<TextView>(R.id.headerView)?.let { "# " + it.text }
            ?: row.findViewById<TextView>(R.id.description)?.text?.toString()
    }

    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.description) }
            .first { it?.text?.toString() == name }.parent as View

    @Test
    fun galleryTabListsFiltersAndSelects() {
        val day1 = 1_699_963_200_000 // 14 Nov 2023, noon UTC
        val day2 = 1_700_222_400_000 // 17 Nov 2023, noon UTC
        AppHost.putPhoto("p1.jpg", "SIM0001", day1)
        AppHost.putPhoto("p2.jpg", "SIM0002", day2)
        putVideo("v1.mp4", "SIM0001", day2 + 60_000)
        AppHost.signIn("gallery-user")
        AppHost.putCloudFile("gallery-user", "c1.jpg", ByteArray(100) { it.toByte() }, "2023-11-20T12:00:00")
        val activity = openGallery()
        val phone = page(activity, 0)
        assertEquals(listOf("# 17 November 2023", "v1.mp4", "p2.jpg", "# 14 November 2023", "p1.jpg"), rows(phone))
        assertEquals("All files", activity.findViewById<TextView>(R.id.subtitleView).text.toString())

        // the filter overlay under the title: photos only
        activity.findViewById<View>(R.id.contentLayout).performClick()
        AppHost.run(500)
        activity.findViewById<View>(R.id.photoFilter).performClick()
        AppHost.run(1500)
        assertEquals(listOf("# 17 November 2023", "p2.jpg", "# 14 November 2023", "p1.jpg"), rows(phone))
        assertEquals("Photos only", activity.findViewById<TextView>(R.id.subtitleView).text.toString())
        activity.findViewById<View>(R.id.contentLayout).performClick()
        AppHost.run(1000)

        // select mode: a long press selects, a tap adds, Back leaves
        row(phone, "p1.jpg").performLongClick()
        AppHost.run(500)
        row(phone, "p2.jpg").performClick()
        AppHost.run(500)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.menu.findItem(R.id.delete).isVisible)
        assertTrue(AppHost.describe(activity), AppHost.describe(activity).contains("2 files chosen"))
        // delete asks about both chosen files
        toolbar.menu.performIdentifierAction(R.id.delete, 0)
        AppHost.run(500)
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(app.resources.getQuantityString(R.plurals.gallery_files_delete_smartphone_confirm, 2, 2), ask.findViewById<TextView>(R.id.hintText).text.toString())
        ask.findViewById<View>(R.id.cancel).performClick()
        AppHost.run(500)
        activity.onBackPressed()
        AppHost.run(500)
        assertTrue(toolbar.menu.findItem(R.id.delete)?.isVisible != true && !AppHost.describe(activity).contains("chosen"))

        // the cloud tab lists the signed-in user's cloud files
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        AppHost.run(2000)
        assertEquals(listOf("# 20 November 2023", "c1.jpg"), rows(page(activity, 1)))
    }

    /** Selects [name] on page [index] with a long press and presses the toolbar's transfer action. */
    private fun transfer(activity: MainActivity, index: Int, name: String) {
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = index
        AppHost.waitFor(10_000) { name in rows(page(activity, index)) }
        row(page(activity, index), name).performLongClick()
        AppHost.run(500)
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.load, 0)
    }

    @Test
    fun uploadAndDownload() {
        // a photo over one 5 MiB chunk (data after the JPEG's end), and a cloud photo of several 1 MiB ranges
        val photo = AppHost.putPhoto("up.jpg").apply { appendBytes(ByteArray(6 shl 20) { (it * 7).toByte() }) }
        val jpeg = java.io.ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }
            .toByteArray() + ByteArray(3 shl 20) { (it * 13).toByte() }
        AppHost.signIn("transfer-user")
        AppHost.putCloudFile("transfer-user", "down.jpg", jpeg, "2023-11-20T12:00:00", "SIM0002")
        ShadowStatFs.registerStats(media, 1 shl 20, 1 shl 19, 1 shl 19)
        val activity = openGallery()

        // phone -> cloud: each chunk passes the server's Content-MD5 check, and the server then lists the file
        transfer(activity, 0, "up.jpg")
        val stored = { AppHost.backend.files["transfer-user"]!!.let { synchronized(it) { it.firstOrNull { f -> f.name == "up.jpg" } } } }
        AppHost.waitFor(20_000) { stored() != null }
        assertArrayEquals(photo.readBytes(), stored()!!.bytes)

        // cloud -> phone: the ranges land in order; the phone's copy is the cloud JPEG with the app's EXIF after its start marker
        transfer(activity, 1, "down.jpg")
        val phone = File(media, "down.jpg")
        // one read of the file for all checks: the app may rewrite its EXIF once more meanwhile
        var bytes = ByteArray(0)
        fun tail() = bytes.copyOfRange(maxOf(0, bytes.size - jpeg.size + 2), bytes.size)
        fun serial() = ExifInterface(bytes.inputStream()).getAttribute(ExifInterface.TAG_BODY_SERIAL_NUMBER)
        AppHost.waitFor(20_000) { bytes = runCatching { phone.readBytes() }.getOrDefault(ByteArray(0)); tail().contentEquals(jpeg.copyOfRange(2, jpeg.size)) && serial() != null }
        assertArrayEquals(jpeg.copyOfRange(2, jpeg.size), tail())
        assertEquals("SIM0002", serial())

        // a queue list read before the download finished still names it started: no second download rewrites the file
        val manager = CloudLoadManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null) as LoadManager
        val stale = manager.loads.value!!.single().copy.apply { state = LoadState.STARTED }
        val observer = LoadManager::class.java.getDeclaredMethod("getQueueObserver").apply { isAccessible = true }.invoke(manager)
        @Suppress("UNCHECKED_CAST") (observer as Observer<List<LoadModel>>).onChanged(listOf(stale))
        AppHost.run(3000)
        assertArrayEquals(bytes, phone.readBytes())
    }

    @Test
    fun transferSignedOutAsksForLogin() {
        AppHost.putPhoto("mine.jpg")
        val activity = openGallery()
        row(page(activity, 0), "mine.jpg").performLongClick()
        AppHost.run(500)
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.load, 0)
        AppHost.run(500)
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(app.getString(R.string.auth_required_message), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.run(500)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as androidx.navigation.fragment.NavHostFragment
        assertEquals(R.id.loginFlow, host.navController.currentDestination?.id)
    }
}
