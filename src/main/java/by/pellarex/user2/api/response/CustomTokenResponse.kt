/*
 * Carries one token string under the JSON key custom_token.
 */
package by.pellarex.user2.api.response

internal data class CustomTokenResponse(
        val custom_token: String
)
