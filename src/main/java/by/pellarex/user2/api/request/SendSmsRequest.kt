/*
 * Request body carrying the phone number, serialized under the JSON key "phone".
 */
package by.pellarex.user2.api.request

import com.squareup.moshi.Json

data class SendSmsRequest(
	@Json(name = "phone") val phone: String
)
