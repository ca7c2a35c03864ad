package by.pellarex.user2.api.response

import by.pellarex.user2.db.City
import by.pellarex.user2.db.Country

import f.p.a.g_2

/**
 * Only id and credentials lack defaults, so callers must pass both; the other fields may be null.
 */
internal data class ApiProfile(
        val id: String,
        val name: String? = null,
        @g_2(name = "avatar_url") val avatarUrl: String? = null,
        val birthday: String? = null,
        val country: Country? = null,
        val city: City? = null,
        @g_2(name = "auth_credentials") val credentials: List<ApiProfileCredentials>
)
