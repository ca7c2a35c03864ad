/*
 * Room entity for a country, keyed by its string id.
 */
package by.pellarex.user2.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Country(
    @PrimaryKey
    val id: String,
    val name: String
)
