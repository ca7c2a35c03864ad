package by.pellarex.streamvision.ui.news

import android.content.res.Configuration
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.binding.AbstractSwipeListBinding
import app.ui.util.dpToPx
import app.news.feed.NewsAdapter
import app.news.feed.NewsDirections
import app.news.feed.NewsListViewModel
import app.ui.util.SectionHeaderDecoration
import app.ui.util.collectWhileResumed
import app.ui.util.onEachLatest
import app.ui.util.safeNavigate
import app.log.Logger
import app.log.showErrorMessage
import app.snackbar.SnackbarManager
import by.pellarex.news.db.data.News
import by.pellarex.streamvision.ui.base.ViewModelFragment
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NewsFragment : ViewModelFragment<NewsListViewModel, AbstractSwipeListBinding>() {

  override val viewModel: NewsListViewModel by viewModelLazy(NewsListViewModel::class)

  /**
   * With no replay or buffer, a click emitted while nothing collects this flow is dropped.
   */
  private val newsChannel = MutableSharedFlow<News>()

  override val layoutId: Int = R.layout.fragment_news

  override fun getLabel(): String = "News"

  override fun onViewBound(viewDataBinding: AbstractSwipeListBinding) {
    observeNewsClicks()
    addItemDecorationIfMissing()
    bindNewsList()
    setupSwipeRefresh()
  }

  /**
   * Set data from view model to recycler view
   */
  private fun bindNewsList() {
    viewDataBinding.news.apply {
      adapter = pagingAdapter
    }
    viewModel.newsPagingData
      .onEachLatest { pagingAdapter.submitData(it) }
      .collectWhileResumed(this)
  }

  private fun addItemDecorationIfMissing() {
    // Adding only when no SectionHeaderDecoration is present keeps repeated calls from stacking a
    // second header decoration.
    if ((0 until viewDataBinding.news.itemDecorationCount).none {
        viewDataBinding.news.getItemDecorationAt(it) is SectionHeaderDecoration
      }
    )
      viewDataBinding.news.addItemDecoration(
        SectionHeaderDecoration(
          requireContext(),
          16.dpToPx(requireContext()),
          16.dpToPx(requireContext())
        )
      )
  }

  /**
   * Lazy, so the adapter and its load-state collection are set up once per fragment instance, on
   * first access.
   */
  private val pagingAdapter: NewsAdapter by lazy {
    NewsAdapter(onItemClick = {
      lifecycleScope.launch { newsChannel.emit(it) }
    }).apply { collectLoadStates(this) }
  }

  private fun collectLoadStates(adapter: NewsAdapter) {
    LoadStateFlow(adapter.loadStateFlow)
      .onEachLatest { loadState ->
        Logger.tag("load state")
        Logger.log(loadState.toString())
        // The spinner tracks refresh loading, including the first load, not only swipe-triggered
        // ones.
        viewDataBinding.swipeToRefresh.isRefreshing = loadState is LoadState.Loading
        val isError = loadState is LoadState.Error
        if (isError)
          showErrorMessage(
            messageRes = R.string.alert_no_internet,
            bundle = SnackbarManager.marginBundle(resources.getDimension(R.dimen.snackbar_action_bar_margin))
          )
        // && binds tighter than ||, so this is (NotLoading and end reached) or Error.
        val withEmptyPlaceholder =
          loadState is LoadState.NotLoading && loadState.endOfPaginationReached || isError
        // True only when there is nothing to show; an error with items already listed leaves it
        // false.
        viewModel.isRefreshing.set(withEmptyPlaceholder && adapter.itemCount == 0)
      }
      .collectWhileResumed(this)
  }

  /**
   * Emits the refresh load state of each combined load state.
   */
  class LoadStateFlow(private val upstream: Flow<CombinedLoadStates>) : Flow<LoadState> {

    override suspend fun collect(collector: FlowCollector<LoadState>) {
      upstream.collect(LoadStateCollector(collector))
    }

    private class LoadStateCollector(private val downstream: FlowCollector<LoadState>) :
      FlowCollector<CombinedLoadStates> {

      override suspend fun emit(value: CombinedLoadStates) {
        // Only the refresh state is forwarded; append and prepend loads never reach the swipe
        // spinner or error message.
        downstream.emit(value.refresh)
      }
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    viewModel.orientationHelper.set(newConfig.orientation)
  }

  private fun observeNewsClicks() {
    newsChannel.debounce(300).onEach { newsItem ->
      findNavController().safeNavigate(NewsDirections.toNewsActivity(newsItem.info.id))
    }.collectWhileResumed(this)
  }

  private fun setupSwipeRefresh() {
    // Without an attached context the default spinner colours stay.
    context?.let {
      viewDataBinding.swipeToRefresh.setColorSchemeColors(
        ContextCompat.getColor(
          it,
          R.color.bluePrimary
        )
      )
    }
    // Paging refresh reloads the list from its first page.
    viewDataBinding.swipeToRefresh.setOnRefreshListener { pagingAdapter.refresh() }
  }
}
