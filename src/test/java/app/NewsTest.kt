package app

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.NewsActivity
import by.pellarex.streamvision.ui.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yukon.streamvision2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The news tab (its list, or its placeholder when there is no news), one news item, the privacy policy page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NewsTest {

    @Before
    fun host() {
        AppHost.setUp()
    }

    private fun mainOnTab(tab: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.run(2500)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = tab
        AppHost.run(2000)
        return activity
    }

    @Test
    fun newsTabListsTheFirstPage() {
        val activity = mainOnTab(R.id.news)
        val list = activity.findViewById<RecyclerView>(R.id.news)
        assertTrue((list.adapter?.itemCount ?: 0) > 0)
        // the newest item of the back end's news comes first, and no empty placeholder over the list
        assertTrue(AppHost.describe(activity).contains("News item 23"))
        assertFalse(AppHost.describe(activity).contains(activity.getString(R.string.news_empty)))
    }

    @Test
    fun newsTabWithoutNewsShowsItsPlaceholder() {
        // the back end unreachable and nothing cached: nothing to show
        System.setProperty("api.base_url", "http://127.0.0.1:9/")
        val activity = try { mainOnTab(R.id.news) } finally { AppHost.pointAtStandIns() }
        assertTrue(AppHost.describe(activity).contains(activity.getString(R.string.news_empty)))
    }

    @Test
    fun newsItemShowsItsBody() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsActivity::class.java).putExtra("newsId", "news-02")
        val activity = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        AppHost.run(2000)
        assertTrue(AppHost.describe(activity).contains("The whole text of news item 2."))
    }

    @Test
    fun privacyPolicyOpensInWebView() {
        val activity = mainOnTab(R.id.settings)
        activity.findViewById<android.view.View>(R.id.privacyPolicyField).performClick()
        AppHost.run(1000)
        val web = AppHost.startNextActivity() as WebViewActivity
        AppHost.run(500)
        assertEquals("Privacy policy", web.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertEquals("https://example.com/privacy", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** A news video with no app on the phone to play it leaves the news item open. */
    @Test
    fun newsVideoWithoutPlayerKeepsTheItem() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsActivity::class.java).putExtra("newsId", "news-05")
        val activity = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        AppHost.run(2000)
        val carousel = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.mediaCarousel)
        ((carousel.getChildAt(0) as RecyclerView).getChildAt(0)).performClick()
        AppHost.run(500)
        assertFalse(activity.isFinishing)
    }
}
