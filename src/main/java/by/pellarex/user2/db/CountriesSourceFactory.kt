/*
 * Serves a paged country list filtered by name prefix from the DAO, and saves loaded countries
 * back, clearing the table first on a forced load.
 */
package by.pellarex.user2.db

import androidx.paging.DataSource
import data.paging.base.BaseDao
import data.paging.base.BaseSourceFactory

class CountriesSourceFactory(private val countryDao: CountryDao) : BaseSourceFactory<Country>(countryDao) {

    override fun getDataSource(dao: BaseDao<Country>, params: HashMap<String, Any>): DataSource.Factory<Int, Country> {
        // Only the first element of the "query" list is used; a missing key or an empty list gives
        // an empty filter, which matches every country.
        val query = params["query"] as MutableList<*>?
        return countryDao.getCountryFilteredDataFactory(filter = query?.firstOrNull()?.toString() ?: "")
    }

    override suspend fun onDataLoaded(data: List<Country>, force: Boolean) {
        if (force)
            countryDao.deleteAllCountries()
        countryDao.updateOrInsert(* data.toTypedArray())
    }

}
