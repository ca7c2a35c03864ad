package app

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.support.SupportDevicesActivity
import com.google.android.material.appbar.MaterialToolbar
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/**
 * The app starts (its splash stores the bundled devices.json and the server's catalog), then the
 * supported-devices screen lists only the supported models and the toolbar search filters them by name.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CatalogTest {

    @Before
    fun host() {
        AppHost.setUp(firstRun = true)
    }

    /** The models the list shows (each row's title). */
    private fun names(list: RecyclerView): Set<String> {
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleView).text.toString() }.toSet()
    }

    @Test
    fun listsSupportedModelsAndFiltersByName() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.applicationInfo.processName, Context.MODE_PRIVATE)
            .edit().putBoolean("onboarding_watched", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.run(2500)
        val activity = Robolectric.buildActivity(SupportDevicesActivity::class.java).setup().get()
        AppHost.run(2000)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(setOf("Simulated scope", "Simulated custom scope", "Night scope"), names(list))

        val search = activity.findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.search).actionView as SearchView
        search.setQuery("night", false) // typed into the toolbar's search field
        AppHost.run(1000)
        assertEquals(setOf("Night scope"), names(list))
    }
}
