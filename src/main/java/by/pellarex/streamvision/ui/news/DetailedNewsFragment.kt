/*
 * Shows one news item chosen by the id in the navigation arguments. Once the binding is ready it
 * wires the toolbar, the retry buttons and the media carousel, then collects the view model's news
 * state for that id on the lifecycle scope. Each state switches the layout between loading,
 * content and network-error views. Retry calls reloadNews with the same id instead of starting a
 * new collection.
 */
package by.pellarex.streamvision.ui.news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.diagnostics.AnalyticsLogger
import app.log.showErrorMessage
import app.news.data.NewsState
import app.ui.binding.NewsListBinding
import app.news.feed.DetailedNewsFragmentArgs
import app.news.feed.MediaAdapter
import app.news.feed.NewsDetailViewModel
import app.ui.util.onEachLatest
import app.ui.util.setDebouncedClickListeners
import by.pellarex.news.db.data.MediaType
import by.pellarex.streamvision.ui.base.ViewModelFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.launchIn
import java.net.UnknownHostException

class DetailedNewsFragment :
  ViewModelFragment<NewsDetailViewModel, NewsListBinding>() {

  override val viewModel by viewModelLazy(NewsDetailViewModel::class)

  override fun getLabel(): String = "DetailedNews"

  override val layoutId: Int
    get() = R.layout.fragment_detailed_news

  private val args by navArgs<DetailedNewsFragmentArgs>()

  /**
   * Lazy, so one adapter per fragment instance is shared with setupMediaCarousel; only VIDEO items
   * reach openVideo, and other media types ignore the play callback.
   */
  private val mediaAdapter by lazy {
    MediaAdapter(onPlay = { media ->
      if (media.sourceType == MediaType.VIDEO) openVideo(media.sourceUrl)
    })
  }

  override fun onViewBound(viewDataBinding: NewsListBinding) {
    setupToolbarAndRetry()
    setupMediaCarousel()

    loadNews(args.newsId)
  }

  private fun loadNews(id: String) {
    viewModel.observeNews(id)
      .onEachLatest { result ->
        when (result) {
          is NewsState.Loading -> {
            viewDataBinding.apply {
              progressRing.show()
              // Clearing news hides content left over from an earlier result while the ring spins.
              news = null
              networkError.isGone = true
            }
          }
          is NewsState.NewsResult.Success -> {
            viewDataBinding.apply {
              progressRing.hide()
              news = result.news
              mediaAdapter.differ.submitList(result.news.mediaItems)

              networkError.isGone = true
            }
          }
          is NewsState.NewsResult.Error -> {
            val exception = result.exception

            // UnknownHostException and a null exception show only the error view; any other
            // exception also shows a message.
            if (exception !is UnknownHostException) exception?.let {
              showErrorMessage(messageRes = R.string.news_not_available)
            }

            viewDataBinding.apply {
              progressRing.hide()
              news = null
              networkError.isVisible = true
            }
          }
        }
      }
      .launchIn(lifecycleScope)
  }

  private fun openVideo(url: String) {
    try {
      startActivity(Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(Uri.parse(url), "video/*")
      })
    } catch (e: ActivityNotFoundException) {
      // No installed app can play the video, so it returns quietly and the analytics event below
      // is logged only when an activity actually started.
      return
    }

    AnalyticsLogger.logAction("news", "news_video_open")
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    viewModel.orientationHelper.set(newConfig.orientation)
  }

  private fun setupToolbarAndRetry() {
    viewDataBinding.toolbar.setNavigationOnClickListener {
      // Navigation finishes the whole host activity, not just this fragment.
      activity?.finish()
    }

    setDebouncedClickListeners(
        viewDataBinding.networkErrorPortrait.tryAgain,
        viewDataBinding.networkErrorLandscape.tryAgain
    ) { viewModel.reloadNews(args.newsId) }
  }

  private fun setupMediaCarousel() {
    viewDataBinding.mediaCarousel.adapter = mediaAdapter

    // The empty configuration callback gives tabs no text or icon; the mediator only keeps the tab
    // count and selection in step with the carousel pages.
    TabLayoutMediator(viewDataBinding.tabLayout, viewDataBinding.mediaCarousel) { _, _ -> }.attach()
  }
}
