package by.pellarex.user2.api.request

import f.p.a.g_2

/**
 * Every field defaults to null, so any subset can be sent.
 */
data class UpdateProfileRequest(
	val name: String? = null,
	val birthday: String? = null,
	@g_2(name = "country_id") val countryId: String? = null,
	@g_2(name = "city_id") val cityId: String? = null
)
