package pagination.core.data

/**
 * A DAO that stores the pages a PagedRepository loads: PagedSourceFactory.onDataLoaded writes
 * them through it.
 */
interface PagedDao<T> {

    suspend fun updateOrInsert(vararg item: T)

    suspend fun delete(vararg item: T)
}
