/*
 * Fetches pages of countries from the geo service for the paged repository base, which it builds
 * with its own source factory over the country DAO.
 */
package by.pellarex.user2.db

import by.pellarex.user2.api.GeoService
import kotlinx.coroutines.Job
import pagination.core.data.PagedRepository

class CountriesRepository(
    private val geoService: GeoService,
    countryDao: CountryDao,
    baseJob: Job
) : PagedRepository<Country, Country>(
    CountriesSourceFactory(countryDao),
    baseJob
) {
    override suspend fun loadData(
        page: Int,
        limit: Int,
        params: Map<String, List<Any>>
    ): List<Country> {
        val query = params["query"]?.firstOrNull()?.toString() ?: ""
        // The offset is page times limit, and a missing query becomes an empty string.
        return geoService.getCountries(query, page * limit, limit)
    }

    // every query key is accepted
    override fun validateQueryKey(key: String): Boolean = true
}
