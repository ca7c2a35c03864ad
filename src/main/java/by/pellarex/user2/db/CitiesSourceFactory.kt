/*
 * Serves cached cities to the pager through a filtered Room source and stores each downloaded
 * page. Reading takes the country from the parameter map, while writing tags rows with the mutable
 * countryId field.
 */
package by.pellarex.user2.db

import androidx.paging.DataSource
import pagination.core.data.PagedDao
import pagination.core.data.PagedSourceFactory

class CitiesSourceFactory(
    private val countryDao: CountryDao,
    private val сityDao: CityDao,
    var countryId: String
) : PagedSourceFactory<City>(сityDao) {

    override fun getDataSource(
        dao: PagedDao<City>,
        params: HashMap<String, List<Any>>
    ): DataSource.Factory<Int, City> {
        val countryId = params["countryId"]?.firstOrNull()?.toString() ?: ""
        val query = params["query"]?.firstOrNull()?.toString() ?: ""
        return сityDao.getCitiesFilteredDataFactory(countryId, query)
    }

    override suspend fun onDataLoaded(list: List<City>, force: Boolean) {
        // A forced load clears every stored city, of all countries, before the new page is
        // written.
        if (force)
            сityDao.deleteAllCities()
        сityDao.updateOrInsert(list, countryId)
    }

}
