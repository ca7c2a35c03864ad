/*
 * Maps one credential entry of a profile to an AuthMethod.
 */
package by.pellarex.user2.api.response

import by.pellarex.auth.AuthMethod
import by.pellarex.auth.credentials.firebase.Firebase

internal data class ApiProfileCredentials(
    val method: String,
    val social: String?,
    val name: String
) {
    /**
     * Chooses by method first, then by social only for "firebase"; an unmatched method or social,
     * such as method "email", gives AuthMethod("unknown").
     */
    fun toAuthMethod(): AuthMethod = when(method) {
        "firebase"  -> when(social) {
            "facebook"  -> Firebase.Facebook
            "google"    -> Firebase.Google("")
            "apple"     -> Firebase.Apple
            else        -> AuthMethod("unknown")
        }
        "phone"     -> AuthMethod("phone")
        "facebook"  -> AuthMethod("facebook")
        "google"    -> AuthMethod("google")
        "apple"     -> AuthMethod("apple")
        else        -> AuthMethod("unknown")
    }
}
