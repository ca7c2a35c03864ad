/*
 * Drives a paged list backed by the local database. A boundary callback and setSyncEnabled fetch
 * remote pages with fetchPage and store them with saveResponse. Filters go into the factory's
 * query map, and the current source is invalidated so the list reloads with them. Loads run one at
 * a time under a mutex, and currentPage advances after each successful save.
 */
package app.paging.repo

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.log.Logger
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BaseRepository<DB : Any, API>(
    val dataSource: DaoPageFactory<DB>,
    val dispatcher: Job? = null,
    val pageSize: Int = 100,
    val prefetchDistance: Int = 20,
    private val initialPage: Int = 0,
    var currentPage: Int = 0
) : CoroutineScope {

    /**
     * The SupervisorJob is a child of dispatcher when one is given, so cancelling that Job stops
     * every load launched here, while one failed launch does not cancel the others.
     */
    private val coroutineScope by lazy {
        Dispatchers.IO + SupervisorJob(dispatcher)
    }
    override val coroutineContext: CoroutineContext
        get() = coroutineScope

    abstract fun isValidKey(key: String): Boolean

    /**
     * An empty value list joins to an empty string, and putQuery treats that as removing the key.
     * The invalidate makes the paging library ask the factory for a fresh source, and force then
     * starts a load through setSyncEnabled.
     */
    open fun applyFilter(filter: Pair<String, List<String>>, force: Boolean) {
        if (isValidKey(filter.first).not()) return
        dataSource.putQuery(filter.first to filter.second.joinToString(DaoPageFactory.QUERY_SEPARATOR))
        dataSource.sourceLiveData.value?.invalidate()

        currentPage = initialPage
        if (force) {
            setSyncEnabled(false)
        }
    }

    /**
     * Invalid keys are logged and skipped while the rest are still stored, and the source is
     * invalidated once, after all of them.
     */
    open fun applyFilters(filters: Set<Pair<String, List<String>>>, force: Boolean) {
        filters.forEach {
            if (isValidKey(it.first).not()) {
                Logger.tag("BaseRefreshableRepo")
                Logger.error("Invalid key ${it.first} exception")
                return@forEach
            }
            dataSource.putQuery(it.first to it.second.joinToString(DaoPageFactory.QUERY_SEPARATOR))
        }
        dataSource.sourceLiveData.value?.invalidate()

        currentPage = initialPage
        if (force) {
            setSyncEnabled(false)
        }
    }

    open fun getFileList(): LiveData<PagedList<DB>> {
        return pagedListLiveData
    }

    open fun listPaths(prefix: String): List<String> {
        return dataSource.splitQueryValues(prefix)
    }

    /**
     * Held weakly so the repository does not keep the listener alive; once it is collected,
     * notifications are dropped.
     */
    private var observer: WeakReference<PageListeners>? = null

    protected abstract suspend fun fetchPage(page: Int, pageSize: Int): API
    protected abstract suspend fun saveResponse(response: API, dao: AppDatabase, forceReload: Boolean)

    private val config by lazy {
        PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setPrefetchDistance(prefetchDistance)
            .setEnablePlaceholders(false)
            .build()
    }

    fun setListener(listener: PageListeners?) {
        observer?.clear() //cleanup weak refs
        observer = listener?.let { WeakReference(it) }
    }

    fun setSyncEnabled(forceReload: Boolean) {
        Logger.tag("BaseRefreshableRepo")
        Logger.debug("refresh force $forceReload")
        firstLoad = false
        launch {
            loadData(forceReload)
        }
    }

    /**
     * Built once on first access, and currentPage at that moment becomes the initial load key.
     */
    val pagedListLiveData by lazy {
        LivePagedListBuilder<Int, DB>(dataSource, config).apply {
            setBoundaryCallback(boundaryCallback)
            setInitialLoadKey(currentPage)
        }.build()
    }

    /**
     * Stays true until a callback or setSyncEnabled starts the first load, and isSyncing returns
     * this flag.
     */
    private var firstLoad = true

    private val loadMutex = Mutex()

    fun isSyncing(): Boolean = firstLoad

    private val boundaryCallback = object : PagedList.BoundaryCallback<DB>() {
        override fun onItemAtEndLoaded(itemAtEnd: DB) {
            Logger.tag("BaseRefreshableRepo")
            Logger.debug("atEnd page: $currentPage")
            // No network fetch is made at the end of the list until currentPage has moved past 0,
            // nor while a load is already running.
            if (currentPage > 0 && !loadMutex.isLocked) {
                firstLoad = false
                launch {
                    loadData(false)
                }
            }
        }

        // Only the first front load triggers a reload from initialPage, and forceReload is passed
        // on to saveResponse.
        override fun onItemAtFrontLoaded(itemAtFront: DB) {
            Logger.tag("BaseRefreshableRepo")
            Logger.debug("atFront isFirst: $firstLoad")
            if (firstLoad) {
                launch {
                    loadData(true)
                }
                firstLoad = false
            }
        }

        override fun onZeroItemsLoaded() {
            Logger.tag("BaseRefreshableRepo")
            Logger.debug("onZero isFirstLoad: $firstLoad")
            if (firstLoad) {
                firstLoad = false
                launch { loadData(false) }
            }
        }
    }

    /**
     * Example with initialPage 0 and currentPage 0: the prepend listener gets 0, page 0 is fetched
     * and saved, currentPage becomes 1 and the append listener gets 1. If fetching or saving
     * throws, currentPage stays unchanged, so the next call retries that page.
     */
    protected suspend fun loadData(forceReload: Boolean = false) {
        loadMutex.withLock {
        if (forceReload) {
            currentPage = initialPage
        }

        observer?.get()?.dispatchPageChange(currentPage, false)
        try {
            val response = fetchPage(currentPage, pageSize)
            saveResponse(response, dataSource.dao, forceReload)

            currentPage += 1
            observer?.get()?.dispatchPageChange(currentPage, true)
        } catch (e: Exception) {
            e.printStackTrace()
            observer?.get()?.notifyError(e)
        }
        }
    }
}
