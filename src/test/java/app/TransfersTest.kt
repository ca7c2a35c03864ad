package app

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.files.util.FileManager
import app.files.util.getDefaultFilesDir
import app.load.listener.TransferViewHolder
import app.ui.binding.FileInfoBinding
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.MediaViewerActivity
import by.pellarex.streamvision.ui.device.gallery.FileInfoDialogFragment
import by.pellarex.streamvision.ui.loadmanager.LoadManagerListFragment
import by.pellarex.streamvision.ui.loadmanager.LoadManagerPagerDialogFragment
import com.yukon.streamvision2.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** The transfers sheet and transfers started from a file's info sheet, which shows the file's preview and details. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransfersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun host() {
        AppHost.setUp()
        ShadowStatFs.registerStats(app.getDefaultFilesDir(), 1 shl 20, 1 shl 19, 1 shl 19)
    }

    @After
    fun endApp() {
        AppHost.device.downloadMillis = 0
        controllers.reversed().forEach { it.pause().stop().destroy() }
        AppHost.endPreviousProcess()
        AppHost.run(1000)
    }

    /** Two device downloads in the sheet: one cancelled, one paused and resumed to the end, then opened from the history. */
    @Test
    fun transfersSheet() {
        AppHost.device.downloadMillis = 5000
        val device = AppHost.openDeviceGallery(controllers)
        val (first, second) = synchronized(AppHost.device.files) { AppHost.device.files.keys.filter { it.endsWith(".jpg") }.take(2) }
        download(device, first)
        download(device, second)
        device.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.download_manager, 0)
        AppHost.run(1000)
        val sheet = navHost(device).childFragmentManager.fragments.last() as LoadManagerPagerDialogFragment
        assertEquals(listOf("$first STARTED", "$second CREATED"), rows(sheet, active = true).map { it.text() })

        // the waiting one is cancelled from behind its row; the running one pauses and resumes
        rows(sheet, true)[1].binding.contentLayout.performClick()
        AppHost.run(1000)
        assertEquals(listOf("$first STARTED"), rows(sheet, true).map { it.text() })
        rows(sheet, true)[0].binding.container.performClick()
        AppHost.run(1500)
        assertEquals(listOf("$first CANCELED"), rows(sheet, true).map { it.text() })
        assertTrue(AppHost.device.received.contains("stop_operation"))
        rows(sheet, true)[0].binding.container.performClick()
        AppHost.run(9000)
        assertEquals(emptyList<String>(), rows(sheet, true).map { it.text() })
        val original = AppHost.device.files[first]!!
        val phone = File(FileManager.storagePath(), first).readBytes()
        assertArrayEquals(original.copyOfRange(2, original.size), phone.copyOfRange(phone.size - original.size + 2, phone.size))

        // the finished one is in the history and opens in the phone's media viewer
        sheet.binding.viewPager.currentItem = 1
        AppHost.run(1000)
        val done = rows(sheet, active = false).single()
        assertEquals("$first FINISHED", done.text())
        done.binding.itemLayout.performClick()
        AppHost.run(500)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaViewerActivity::class.java.name, intent.component!!.className)
        assertEquals(done.binding.transfer!!.getLoadModel().metadataId, intent.getStringExtra("metadataId"))
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, intent).setup().also { controllers += it }.get()
        AppHost.run(2000)
        assertEquals(first, viewer.findViewById<Toolbar>(R.id.toolbar).title)
    }

    /** The info sheet of a device file that the cloud holds too downloads the cloud's copy, as the sheet chooses; the phone's copy has its own sheet. */
    @Test
    fun infoSheetDownloadsFromCloud() {
        val user = "transfers-user"
        AppHost.signIn(user)
        val name = synchronized(AppHost.device.files) { AppHost.device.files.keys.first { it.endsWith(".jpg") } }
        val date = Regex("\"date\":\"([^\"]+)\",\"size\":\\d+,\"file\":\"$name\"").find(AppHost.device.answer("ls?path=1:/img_0000"))!!.groupValues[1]
        val cloud = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        AppHost.putCloudFile(user, name, cloud, date.replace(' ', 'T'), path = "1:/img_0000/$name")
        val device = AppHost.openDeviceGallery(controllers)
        // the cloud's list reaches the phone's files when the gallery tab shows its cloud page
        val main = controllers.first().get() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.gallery).performClick()
        AppHost.run(1500)
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        AppHost.run(2500)
        download(device, name)
        val phone = File(app.getDefaultFilesDir(), name)
        val end = System.currentTimeMillis() + 15000
        while (phone.length() <= cloud.size && System.currentTimeMillis() < end) AppHost.run(250)
        assertArrayEquals(cloud.copyOfRange(2, cloud.size), phone.readBytes().let { it.copyOfRange(it.size - cloud.size + 2, it.size) })

        // the phone's copy, opened from the gallery tab: its info sheet shows its details and its picture
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        AppHost.run(1500)
        AppHost.galleryItem(main, name).performClick()
        AppHost.run(500)
        val viewer = AppHost.startNextActivity() as FragmentActivity
        AppHost.run(2500)
        viewer.findViewById<BottomNavigationView>(R.id.bottomMenu).findViewById<View>(R.id.info).performClick()
        AppHost.run(1000)
        val info = ShadowDialog.getLatestDialog()
        AppHost.waitFor(5000) { preview(info, name) is BitmapDrawable }
        assertTrue(preview(info, name) is BitmapDrawable)
    }

    /** Opens a device file's info sheet and starts its download there (from the device). */
    private fun download(device: FragmentActivity, name: String) {
        AppHost.galleryItem(device, name).performClick()
        AppHost.run(1000)
        val info = navHost(device).childFragmentManager.fragments.last() as FileInfoDialogFragment
        assertNotNull(preview(info.dialog!!, name))
        info.dialog!!.findViewById<View>(R.id.download).performClick()
        AppHost.run(1000)
    }

    /** The preview an info sheet shows, once its row has shown the file's [name] and type. */
    private fun preview(sheet: Dialog, name: String) = DataBindingUtil.findBinding<FileInfoBinding>(sheet.findViewById(R.id.toolbar))!!.run {
        assertEquals("$name PHOTO", "${contentBinding.titleView.text} ${contentBinding.valueView.text}")
        mboundView5.drawable
    }

    private fun TransferViewHolder.text() = "${binding.titleView.text} ${binding.transfer!!.state.get()}"

    private fun rows(sheet: LoadManagerPagerDialogFragment, active: Boolean): List<TransferViewHolder> {
        val page = sheet.childFragmentManager.fragments.filterIsInstance<LoadManagerListFragment>().first { it.isActive == active }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as TransferViewHolder }
    }

    private fun navHost(activity: FragmentActivity) = activity.supportFragmentManager.primaryNavigationFragment!!
}
