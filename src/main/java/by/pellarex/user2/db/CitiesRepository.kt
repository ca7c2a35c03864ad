/*
 * Fetches pages of cities from the geo service for the paged repository base, reading the country
 * and query filters from the parameter map.
 */
package by.pellarex.user2.db

import by.pellarex.user2.api.GeoService
import kotlinx.coroutines.Job
import pagination.core.data.PagedRepository

class CitiesRepository(
    private val geoService: GeoService,
    citiesSourceFactory: CitiesSourceFactory,
    baseJob: Job
) : PagedRepository<City, City>(citiesSourceFactory, baseJob) {

    override suspend fun loadData(
        page: Int,
        limit: Int,
        params: Map<String, List<Any>>
    ): List<City> {
        val countryId = params["countryId"]?.firstOrNull()?.toString() ?: ""
        val query = params["query"]?.firstOrNull()?.toString() ?: ""
        // The page number becomes an offset: page 2 with limit 20 asks the service for 20 cities
        // starting at 40. A missing key falls back to an empty string.
        return geoService.getCities(countryId, query, page * limit, limit)
    }

    // every query key is accepted
    override fun validateQueryKey(key: String): Boolean = true

}
