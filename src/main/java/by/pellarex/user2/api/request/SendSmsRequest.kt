package by.pellarex.user2.api.request

import f.p.a.g_2

/**
 * Holds only the phone number; nothing here checks its format.
 */
data class SendSmsRequest(
	@g_2(name = "phone") val phone: String
)
