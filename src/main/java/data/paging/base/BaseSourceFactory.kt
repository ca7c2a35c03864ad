package data.paging.base

import androidx.paging.DataSource
import pagination.core.data.PagedDao
import pagination.core.data.PagedSourceFactory

/**
 * A PagedSourceFactory over a BaseDao whose subclasses read the query values as plain objects.
 */
abstract class BaseSourceFactory<T : Any>(dao: BaseDao<T>) : PagedSourceFactory<T>(dao) {

    abstract fun getDataSource(dao: BaseDao<T>, params: HashMap<String, Any>): DataSource.Factory<Int, T>

    final override fun getDataSource(
        dao: PagedDao<T>,
        params: HashMap<String, List<Any>>
    ): DataSource.Factory<Int, T> = getDataSource(dao as BaseDao<T>, HashMap<String, Any>(params))
}
