package app.core.user

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import by.pellarex.user2.db.City
import by.pellarex.user2.db.Country
import kotlinx.coroutines.flow.Flow

/**
 * Country and city search of the profile screens: the lists come as paged LiveData and follow the
 * last search.
 */
interface LocationSearch {
    fun searchCities(query: String)
    fun getCountries(): LiveData<PagedList<Country>>
    fun searchCountries(query: String)
    fun getCitiesByCountry(countryId: String): LiveData<PagedList<City>>

    /**
     * True while a page of countries or cities is being loaded.
     */
    fun observeLoading(): Flow<Boolean>

    /**
     * Each failed load of a page of countries or cities, once.
     */
    fun observeErrors(): Flow<Throwable>
}
