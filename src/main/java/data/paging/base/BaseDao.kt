package data.paging.base

import pagination.core.data.PagedDao

/**
 * A DAO whose rows a BaseSourceFactory serves and stores.
 */
interface BaseDao<T> : PagedDao<T>
