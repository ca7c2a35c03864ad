/*
 * Keeps one news item's screen state in a single StateFlow that two sources write to: a network
 * fetch and a repository observation. observeNews starts both and returns the read-only view.
 * reloadNews can be called again later to refetch the same id.
 */
package app.news.feed

import android.app.Application
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.news.data.NewsRepository
import app.news.data.NewsState
import app.news.data.NewsState.NewsResult.Error
import app.news.data.NewsState.NewsResult.Success
import by.pellarex.streamvision.StreamVisionApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.net.UnknownHostException

@Suppress("UnnecessaryAbstractClass")
class NewsDetailViewModel(
    private val newsManager: NewsRepository,
    private val internetStatus: StateFlow<Boolean>,
    app: StreamVisionApp,
) : AndroidViewModel(app) {

    /**
     * Starts as Loading; the fetch in reloadNews and the local observation both write here, so
     * the latest emission wins.
     */
    private val newsState = MutableStateFlow<NewsState>(NewsState.Loading)
    /**
     * Holds the orientation read once, at construction, from the current configuration.
     */
    val orientationHelper = ObservableInt(getApplication<Application>().resources.configuration.orientation)

    fun observeNews(newsId: String): StateFlow<NewsState> {
        reloadNews(newsId)

        // Each call starts another collector, so calling observeNews twice for the same id makes
        // two collections emit into the same state.
        viewModelScope.launch {
            newsManager.observeNews(newsId)
                .collect { newsState.emit(Success(it)) }
        }

        return newsState.asStateFlow()
    }

    fun reloadNews(newsId: String) {
        // When offline, an UnknownHostException error is emitted without calling the repository.
        if (!internetStatus.value) {
            viewModelScope.launch {
                newsState.emit(Error(UnknownHostException()))
            }
            return
        }
        // The fetch flow emits Loading when it starts. Any exception becomes an Error state, so it
        // does not end the scope, and each fetched value becomes Success.
        viewModelScope.launch(Dispatchers.Main) {
            newsManager.fetchNews(newsId)
                .onStart { newsState.emit(NewsState.Loading) }
                .catch { thr ->
                    newsState.emit(Error(thr))
                }
                .collect {
                    newsState.emit(Success(it))
                }
        }
    }
}
