/*
 * Room row and JSON model of a city; countryId is filled in locally when stored.
 */
package by.pellarex.user2.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

@Entity(tableName = "cities")
data class City(
    @PrimaryKey
    val id: String,
    val name: String,
    @Json(name = "region_name") val regionName: String,
    val countryId: String = ""
)
