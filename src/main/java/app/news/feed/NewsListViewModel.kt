/*
 * Gives the news list screen a flow of paged News from the repository. It also holds an
 * isRefreshing flag and the orientation, both observable through data binding.
 */
package app.news.feed

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.news.data.NewsRepository
import by.pellarex.news.db.data.News
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.flow.Flow

@Suppress("UnnecessaryAbstractClass")
class NewsListViewModel(
    private val newsManager: NewsRepository,
    app: StreamVisionApp,
) : AndroidViewModel(app) {

    val isRefreshing = ObservableBoolean(false)
    /**
     * Holds the orientation read once, at construction, from the current configuration.
     */
    val orientationHelper = ObservableInt(getApplication<Application>().resources.configuration.orientation)

    /**
     * The pages stay cached in viewModelScope, so they survive a view rebuild. Each read wraps a
     * new cache.
     */
    val newsPagingData: Flow<PagingData<News>>
        get() = newsManager
            .getNewsPager()
            .cachedIn(viewModelScope)
}
