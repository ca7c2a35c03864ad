/*
 * Profile update payload in which every field is optional and defaults to null, so callers set
 * only what they change.
 */
package by.pellarex.user2.api.request

import com.squareup.moshi.Json

data class UpdateProfileRequest(
	val name: String? = null,
	val birthday: String? = null,
	@Json(name = "country_id") val countryId: String? = null,
	@Json(name = "city_id") val cityId: String? = null
)
