package pagination.core.data

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A paged list of stored rows (T) that fills itself from a remote source (R) page by page:
 * when the list runs out of rows, the next page is loaded with loadData and stored through the
 * factory, which makes the list grow. Queries (key -> values) filter both the stored rows and
 * the loads; a new query starts again from page 0.
 */
abstract class PagedRepository<T : Any, R : T>(
    private val factory: PagedSourceFactory<T>,
    baseJob: Job?,
    private val pageSize: Int = 20
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob(baseJob)

    abstract suspend fun loadData(page: Int, limit: Int, params: Map<String, List<Any>>): List<R>

    abstract fun validateQueryKey(key: String): Boolean

    @Volatile
    private var nextPage = 0

    @Volatile
    private var endReached = false

    @Volatile
    private var loadJob: Job? = null

    private val loadingState = MutableStateFlow(false)

    /**
     * True while a page is being loaded.
     */
    val loading: StateFlow<Boolean> get() = loadingState

    private val errorEvents = MutableSharedFlow<Throwable>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Each failed load, once.
     */
    val errors: SharedFlow<Throwable> get() = errorEvents

    private val boundaryCallback = object : PagedList.BoundaryCallback<T>() {
        override fun onZeroItemsLoaded() {
            load(false)
        }

        override fun onItemAtEndLoaded(itemAtEnd: T) {
            load(false)
        }
    }

    val items: LiveData<PagedList<T>> by lazy {
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setEnablePlaceholders(false)
            .build()
        LivePagedListBuilder(factory, config)
            .setBoundaryCallback(boundaryCallback)
            .build()
    }

    /**
     * Sets the values of one query key. A key that validateQueryKey refuses changes nothing.
     * force reloads from page 0 at once, replacing what is stored.
     */
    fun setQuery(force: Boolean, key: String, values: List<Any>) {
        if (!validateQueryKey(key)) return
        factory.setParam(key, values)
        restart(force)
    }

    fun clearQueries(force: Boolean) {
        factory.clearParams()
        restart(force)
    }

    private fun restart(force: Boolean) {
        synchronized(this) {
            loadJob?.cancel()
            nextPage = 0
            endReached = false
        }
        factory.invalidate()
        if (force) load(true)
    }

    private fun load(force: Boolean) {
        if (!force && (loadJob?.isActive == true || endReached)) return
        val page = nextPage
        val params = factory.getParams()
        val job = launch(start = CoroutineStart.LAZY) {
            loadingState.value = true
            try {
                val list = loadData(page, pageSize, params)
                if (coroutineContext[Job]?.isActive == false) return@launch
                factory.onDataLoaded(list, force)
                synchronized(this@PagedRepository) {
                    if (coroutineContext[Job]?.isActive == false) return@launch
                    nextPage = page + 1
                    endReached = list.size < pageSize
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorEvents.tryEmit(e)
            } finally {
                if (loadJob === coroutineContext[Job]) loadingState.value = false
            }
        }
        loadJob = job
        job.start()
    }
}
