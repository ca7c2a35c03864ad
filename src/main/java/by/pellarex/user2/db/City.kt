package by.pellarex.user2.db

import f.p.a.g_2

/**
 * countryId is empty unless set; CityDao.updateOrInsert gives stored cities their country's id.
 */
data class City(
    val id: String,
    val name: String,
    @g_2(name = "region_name") val regionName: String,
    val countryId: String = ""
)
