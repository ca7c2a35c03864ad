package pagination.core.data

import androidx.paging.DataSource

/**
 * Builds the data source of a PagedRepository's list from the DAO and the current query values
 * (key -> values), and stores each page the repository loads. Invalidating the current source
 * makes the list read the stored rows again through a new source.
 */
abstract class PagedSourceFactory<T : Any>(val dao: PagedDao<T>) : DataSource.Factory<Int, T>() {

    private val params = HashMap<String, List<Any>>()

    @Volatile
    private var currentSource: DataSource<Int, T>? = null

    abstract fun getDataSource(
        dao: PagedDao<T>,
        params: HashMap<String, List<Any>>
    ): DataSource.Factory<Int, T>

    /**
     * Stores a loaded page; force is true for the first page of a forced reload.
     */
    abstract suspend fun onDataLoaded(list: List<T>, force: Boolean)

    override fun create(): DataSource<Int, T> {
        val source = getDataSource(dao, getParams()).create()
        currentSource = source
        return source
    }

    /**
     * A copy of the query values.
     */
    fun getParams(): HashMap<String, List<Any>> = synchronized(params) { HashMap(params) }

    fun setParam(key: String, values: List<Any>) {
        synchronized(params) { params[key] = values }
    }

    fun clearParams() {
        synchronized(params) { params.clear() }
    }

    fun invalidate() {
        currentSource?.invalidate()
    }
}
