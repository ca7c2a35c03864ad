/*
 * Holds a user account read from JSON, mapping snake_case keys to fields; id and credentials have
 * no default, the others default to null.
 */
package by.pellarex.user2.api.response

import by.pellarex.user2.db.City
import by.pellarex.user2.db.Country

import com.squareup.moshi.Json

internal data class ApiProfile(
        val id: String,
        val name: String? = null,
        @Json(name = "avatar_url") val avatarUrl: String? = null,
        val birthday: String? = null,
        val country: Country? = null,
        val city: City? = null,
        @Json(name = "auth_credentials") val credentials: List<ApiProfileCredentials>
)
