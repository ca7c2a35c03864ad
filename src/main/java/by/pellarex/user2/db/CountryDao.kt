/*
 * Room DAO for the Country table: single and full lookups, prefix-filtered paging and counting,
 * bulk writes, and an upsert that splits incoming rows into updates and inserts within one
 * transaction.
 */
package by.pellarex.user2.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import data.paging.base.BaseDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Dao
interface CountryDao : BaseDao<Country>{

    @Query("SELECT * FROM Country WHERE id=:id")
    fun getCountryById(id: String) : Country?

    @Query("SELECT * FROM Country")
    suspend fun getAllCountries() : List<Country>

    /**
     * The filter gets a trailing wildcard, so "Bel" matches "Belarus" and "Belgium"; % or _ inside
     * the filter also act as wildcards.
     */
    @Query("SELECT * FROM Country WHERE name LIKE :filter || '%'")
    fun getCountryFilteredDataFactory(filter: String): DataSource.Factory<Int, Country>

    @Query("SELECT COUNT(*) FROM Country WHERE name LIKE :filter || '%'")
    suspend fun getCountriesCount(filter: String) : Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCountries(countries: List<Country>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCountries(countries: List<Country>)

    @Delete
    override suspend fun delete(vararg item: Country)

    @Query("DELETE FROM Country")
    suspend fun deleteAllCountries()

    // Countries already stored are updated, the rest are inserted
    @Transaction
    override suspend fun updateOrInsert(vararg item: Country) {
        val countriesFromDB = getAllCountries()
        val grouped = withContext(Dispatchers.IO) {
            // Keys each item true when its id is already stored; stored ids [a, b] and items a, c
            // give true=[a] and false=[c].
            item.groupBy { city -> countriesFromDB.find {it.id == city.id} != null }
        }
        // A group with no items is null, so its write is skipped rather than run with an empty
        // list.
        grouped[true]?.let {updateCountries(it)}
        grouped[false]?.let {insertCountries(it)}
    }
}
