/*
 * Room queries over the cities table: a paged source and a count that filter by country and name
 * prefix, plus the upserts the source factory calls after each download. Both upserts read the
 * country's stored cities first and split rows into updates and inserts.
 */
package by.pellarex.user2.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pagination.core.data.PagedDao

@Dao
interface CityDao : PagedDao<City> {

    @Query("SELECT * FROM cities WHERE countryId = :countryId ORDER BY name")
    suspend fun getCities(countryId: String): List<City>

    /**
     * The filter is a prefix, so the filter "Min" becomes LIKE 'Min%' and matches Minsk.
     */
    @Query(
        "SELECT * FROM cities WHERE countryId = :countryId AND name LIKE :filter || '%' ORDER BY name"
    )
    fun getCitiesFilteredDataFactory(countryId: String, filter: String): DataSource.Factory<Int, City>

    @Query(
        "SELECT COUNT(id) FROM cities WHERE countryId = :countryId AND name LIKE :filter || '%'"
    )
    suspend fun getCitiesCount(countryId: String, filter: String): Int

    @Query("DELETE FROM cities")
    suspend fun deleteAllCities()

    @Query("SELECT * FROM cities WHERE id = :id")
    fun getCityById(id: String): City?

    // a city is updated when its id is already stored for its country, inserted otherwise
    override suspend fun updateOrInsert(vararg item: City) {
        // Looks up the stored cities of the item's country and checks whether this id is among
        // them.
        item.forEach {
            val city = getCities(it.countryId)
            if (city.none { stored -> stored.id == it.id })
                insertCities(*arrayOf(it))
            else updateCities(*arrayOf(it))
        }
    }

    suspend fun updateOrInsert(cities: List<City>, countryId: String) {
        val insertedCities = getCities(countryId)
        // true: already stored, false: new
        val entities = withContext(Dispatchers.Default) {
            // Each row is rebuilt with the given countryId, overriding whatever the payload
            // carried.
            cities.map { City(it.id, it.name, it.regionName, countryId) }
                .groupBy { insertedCities.contains(it) }
        }
        entities[true]?.let { updateCities(*it.toTypedArray()) }
        entities[false]?.let { insertCities(*it.toTypedArray()) }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCities(vararg cities: City)

    @Update
    suspend fun updateCities(vararg cities: City)

    @Delete
    override suspend fun delete(vararg item: City)

}
