package by.pellarex.user2.db

import com.squareup.moshi.Json

/**
 * countryId is empty unless set; CityDao.updateOrInsert gives stored cities their country's id.
 */
data class City(
    val id: String,
    val name: String,
    @Json(name = "region_name") val regionName: String,
    val countryId: String = ""
)
