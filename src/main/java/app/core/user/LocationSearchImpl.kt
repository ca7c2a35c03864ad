/*
 * Serves paged country and city lists plus search through two repositories that are created lazily
 * on first use and share one job. Country listing clears the repository's queries and then returns
 * its live items. City listing also records the country id on the source factory before setting
 * the repository query. Loading and error flows from both repositories are merged into single
 * streams for callers.
 */
package app.core.user

import androidx.lifecycle.LiveData
import by.pellarex.user2.api.GeoService
import by.pellarex.user2.db.CitiesRepository
import by.pellarex.user2.db.CitiesSourceFactory
import by.pellarex.user2.db.City
import by.pellarex.user2.db.CityDao
import by.pellarex.user2.db.CountriesRepository
import by.pellarex.user2.db.Country
import by.pellarex.user2.db.CountryDao
import androidx.paging.PagedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlin.coroutines.CoroutineContext

class LocationSearchImpl(private val countryDao: CountryDao, private val cityDao: CityDao, private val geoService: GeoService, private val job: Job? = null) : LocationSearch, CoroutineScope {
    
    // Built from the job passed to the constructor, not from the lazily created one
    private val coroutineScope by lazy { Dispatchers.IO + SupervisorJob(this.job) }
    
    /**
     * Touching this also creates citiesSourceFactory, the same instance that getCitiesByCountry
     * later updates with a country id.
     */
    private val citiesRepository by lazy { CitiesRepository(this.geoService, this.citiesSourceFactory, this.jobLazy) }
    
    private val countriesRepository by lazy { CountriesRepository(geoService, countryDao, this.jobLazy) }
    
    private val citiesSourceFactory by lazy { CitiesSourceFactory(countryDao, cityDao, "") }
    
    /**
     * Either the constructor's job or one fresh Job, reused by both repositories, so they share a
     * single parent.
     */
    private val jobLazy by lazy { this.job ?: Job() }
    
    override fun searchCities(query: String) {
        this.citiesRepository.setQuery(true, "query", listOf(query))
    }
    
    override fun getCountries(): LiveData<PagedList<Country>> {
        countriesRepository.clearQueries(false)
        return countriesRepository.items
    }
    
    override fun searchCountries(query: String) {
        this.countriesRepository.setQuery(true, "query", listOf(query))
    }
    
    override fun getCitiesByCountry(countryId: String): LiveData<PagedList<City>> {
        citiesRepository.clearQueries(false)
        // Clear first, then set the factory id and the query, so the returned items reflect only
        // this country.
        citiesSourceFactory.countryId = countryId
        citiesRepository.setQuery(false, "countryId", listOf(countryId))
        return citiesRepository.items
    }

    /**
     * Emits true while either repository is loading, and emits only once both flows have produced
     * a value.
     */
    override fun observeLoading(): Flow<Boolean> =
        combine(countriesRepository.loading, citiesRepository.loading) { countries, cities -> countries || cities }

    /**
     * Errors from both repositories arrive in one stream in the order they occur.
     */
    override fun observeErrors(): Flow<Throwable> = merge(countriesRepository.errors, citiesRepository.errors)
    
    /**
     * A failing child does not cancel its siblings here, and cancelling the constructor job
     * cancels this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope
}
