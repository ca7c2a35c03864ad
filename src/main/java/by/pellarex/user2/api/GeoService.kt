/*
 * Declares Retrofit calls for paged geography lookups: cities in one country and all countries,
 * each narrowed by a text query, with offset and limit paging that defaults to the first 20
 * results.
 */
package by.pellarex.user2.api

import by.pellarex.user2.db.City
import by.pellarex.user2.db.Country

import retrofit2.http.GET
import retrofit2.http.Query

interface GeoService {

    @GET("/geo/cities")
    suspend fun getCities(
        @Query("country_id") countryId: String,
        @Query("query") query: String = "",
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): List<City>

    @GET("/geo/countries")
    suspend fun getCountries(
        @Query("query") query: String = "",
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): List<Country>
}
