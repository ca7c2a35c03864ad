package by.pellarex.streamvision.ui

import android.os.Bundle
import app.gallery.BaseActivity
import app.main.NewsActivityArgs
import app.ui.binding.AbstractBinding
import by.pellarex.streamvision.ui.news.DetailedNewsFragment
import com.yukon.streamvision2.R

/**
 * Hosts the detailed news screen of one news item (action_news_to_newsActivity). The newsId of
 * NewsActivityArgs is handed to DetailedNewsFragment as its arguments, which it reads as
 * DetailedNewsFragmentArgs. The fragment is added once; after a recreation the fragment manager
 * restores it.
 */
class NewsActivity : BaseActivity<AbstractBinding>() {

    override fun getLabel(): String = "News"

    override val layoutResId: Int = R.layout.activity_news

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding.root.id = R.id.news_host_fragment
        if (savedInstanceState == null) {
            val args = NewsActivityArgs.fromBundle(intent.extras ?: Bundle())
            supportFragmentManager.beginTransaction()
                .replace(R.id.news_host_fragment, DetailedNewsFragment().apply { arguments = args.toBundle() })
                .commit()
        }
    }
}
