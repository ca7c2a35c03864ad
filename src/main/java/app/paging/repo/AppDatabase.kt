package app.paging.repo

/**
 * Marks a DAO that a DaoPageFactory pages from; the factories cast it back to their own DAO type.
 */
interface AppDatabase
