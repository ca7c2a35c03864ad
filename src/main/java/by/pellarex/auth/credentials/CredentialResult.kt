/*
 * Pairs an AuthMethod with the token string obtained for it.
 */
package by.pellarex.auth.credentials

import by.pellarex.auth.AuthMethod

data class CredentialResult(val method: AuthMethod, val token: String)
