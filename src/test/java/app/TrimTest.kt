package app

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.files.util.getDefaultFilesDir
import app.files.util.getUri
import by.pellarex.streamvision.services.TrimService
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.media_viewer.VideoEditFragment
import by.pellarex.streamvision.widget.VideoPlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.innovattic.rangeseekbar.RangeSeekBar
import com.yukon.streamvision2.R
import org.jcodec.containers.mp4.boxes.MetaValue
import org.jcodec.movtool.MetadataEditor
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** A phone video trimmed in the editor, saved as a new file and over the original. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TrimTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        AppHost.setUp()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun trimSavesAsNewAndOverTheOriginal() {
        // a 2 s video on the phone (keyframes every 0.5 s) with the metadata the app gives its videos
        val original = File(app.getDefaultFilesDir().apply { mkdirs() }, "walk.mp4")
        original.writeBytes(javaClass.classLoader!!.getResourceAsStream("stubs/clip.mp4")!!.readBytes())
        MetadataEditor.createFrom(original).apply {
            keyedMeta["BodySerialNumber"] = MetaValue.createString("SIM0001")
            keyedMeta["DateTimeOriginal"] = MetaValue.createString(System.currentTimeMillis().toString())
            keyedMeta["FileSource"] = MetaValue.createString("1:/img_0001/walk.mp4")
            save(true)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.gallery).performClick()
        AppHost.run(2500)

        // the editor: a span from the start to 1.5 s; leaving now asks first, and staying keeps the editor
        var (viewer, editor) = openEditor(main, original)
        choose(editor, 0, 75)
        viewer.onBackPressed()
        AppHost.run(500)
        val question = dialog(editor, "changes_will_not_be_saved_dialog")
        question.dialog!!.findViewById<View>(R.id.cancel).performClick()
        AppHost.run(500)
        assertTrue(editor.isResumed)

        // saved as a new file: a taken name is refused, a new one gets the 1.5 s span
        toolbar(editor).menu.performIdentifierAction(R.id.done, 0)
        AppHost.run(500)
        val save = dialog(editor, "save_video_dialog").dialog!!
        save.findViewById<RadioButton>(R.id.saveAsNew).isChecked = true
        save.findViewById<View>(R.id.done).performClick()
        AppHost.run(500)
        val name = dialog(editor, "save_as_new_file_dialog").dialog!!
        assertEquals("walk", name.findViewById<EditText>(R.id.nameInput).text.toString())
        name.findViewById<View>(R.id.save).performClick()
        AppHost.run(500)
        val error = name.findViewById<TextView>(R.id.errorDescription)
        assertEquals(app.getString(R.string.gallery_media_name_alredy_exists_error), error.text.toString())
        assertTrue(error.isShown)
        name.findViewById<EditText>(R.id.nameInput).setText("walk-short")
        name.findViewById<View>(R.id.save).performClick()
        runTrim()
        assertTrue(viewer.isFinishing)
        assertEquals(1500, AppHost.durationMillis(File(original.parent, "walk-short.mp4")))
        assertEquals(2000, AppHost.durationMillis(original))

        // saved over the original: 0.5 s to the end, cut at keyframes (the end at the last one, 1.5 s)
        openEditor(main, original).let { viewer = it.first; editor = it.second }
        choose(editor, 25, 100)
        toolbar(editor).menu.performIdentifierAction(R.id.done, 0)
        AppHost.run(500)
        val overwrite = dialog(editor, "save_video_dialog").dialog!!
        overwrite.findViewById<RadioButton>(R.id.overwrite).isChecked = true
        overwrite.findViewById<View>(R.id.done).performClick()
        runTrim()
        assertTrue(viewer.isFinishing)
        assertEquals(1000, AppHost.durationMillis(original))
        assertEquals(original.absolutePath, MetadataEditor.createFrom(original).keyedMeta["FileSource"]?.string)
    }

    /** The service stops itself for its latest start once the last trim ends, also when a later start had nothing to trim. */
    @Test
    fun trimServiceStopsForItsLatestStart() {
        val original = File(app.getDefaultFilesDir().apply { mkdirs() }, "walk.mp4")
        original.writeBytes(javaClass.classLoader!!.getResourceAsStream("stubs/clip.mp4")!!.readBytes())
        val intent = TrimService.createIntent(app, "SIM0001", true, 0, 1500, original.path, File(original.parent, "walk-short.mp4").path)
        val service = Robolectric.buildService(TrimService::class.java, intent).create().startCommand(0, 1).get()
        service.onStartCommand(android.content.Intent(app, TrimService::class.java), 0, 2)
        AppHost.run(3000)
        assertEquals(2, shadowOf(service).stopSelfId)
    }

    /** Opens [file] from the gallery's phone page in the viewer, and the viewer's edit item; the editor's player is prepared. */
    private fun openEditor(main: MainActivity, file: File): Pair<Activity, VideoEditFragment> {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, file.getUri(app)), ShadowMediaPlayer.MediaInfo(AppHost.durationMillis(file), 0))
        val list = (main.findViewById<ViewPager>(R.id.viewPager).getChildAt(0) as ViewGroup).findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.description) }
            .first { it?.text?.toString() == file.name }.let { (it.parent as View).performClick() }
        AppHost.run(500)
        val viewer = AppHost.startNextActivity() as FragmentActivity
        AppHost.run(1500)
        viewer.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.edit, 0)
        AppHost.run(1000)
        val host = viewer.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val editor = host.childFragmentManager.primaryNavigationFragment as VideoEditFragment
        AppHost.surfacesAvailable(viewer)
        AppHost.run(1000)
        return viewer to editor
    }

    /** Drags the range bar's thumbs to [min] and [max] (percent of the video). */
    private fun choose(editor: VideoEditFragment, min: Int, max: Int) {
        val bar = editor.requireView().findViewById<VideoPlayerView>(R.id.videoPlayer).trimRange
        drag(bar, bar.minThumbValue, min)
        drag(bar, bar.maxThumbValue, max)
        AppHost.run(500)
    }

    private fun drag(bar: RangeSeekBar, from: Int, to: Int) {
        val start = bar.paddingLeft + bar.sidePadding
        val span = bar.width - bar.paddingRight - bar.sidePadding - start
        fun x(value: Int) = start + value * span / 100f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, value) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x(value), bar.height / 2f, 0))
        }
    }

    /** Runs, as Android would, the trim service the editor started, until its trim is done. */
    private fun runTrim() {
        AppHost.run(500)
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == TrimService::class.java.name }
        Robolectric.buildService(TrimService::class.java, intent).create().startCommand(0, 1)
        AppHost.run(3000)
    }

    private fun toolbar(editor: VideoEditFragment) = editor.requireView().findViewById<Toolbar>(R.id.toolbar)

    private fun dialog(editor: VideoEditFragment, tag: String) = editor.childFragmentManager.findFragmentByTag(tag) as DialogFragment
}
