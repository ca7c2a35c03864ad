/*
 * Pairs the auth tokens and the account profile of a login reply, and copies profile fields into
 * an Android Bundle.
 */
package by.pellarex.user2.api.response

import android.os.Bundle

import by.pellarex.user2.api.request.TokenRequest

import com.squareup.moshi.Json

internal data class LoginResponse(
        @Json(name = "auth_tokens") val tokens: TokenRequest,
        @Json(name = "account") val profile: ApiProfile
) {
    /**
     * Only ids of country and city are stored; null profile values are still put as keys, unlike
     * firebaseUid.
     */
    fun toBundle(firebaseUid: String? = null): Bundle = Bundle().apply {
        if (firebaseUid != null) putString("firebaseUid", firebaseUid)
        putString("id", profile.id)
        putString("avatarUrl", profile.avatarUrl)
        putString("birthday", profile.birthday)
        putString("country", profile.country?.id)
        putString("city", profile.city?.id)
    }
}
