package app.avatar

import app.update.Updatable

/**
 * The user the app works for: a signed-in account (ProfileController) or the guest (SessionStore).
 * value is the profile, state the user's settings, file the cached avatar; loadFile uploads
 * (or, with null, deletes) the avatar and update sends the profile to the server.
 */
interface CurrentUser : Updatable<UserProfile, UserSettings> {

    /**
     * Tokens of the REST back end; empty when there are none.
     */
    var accessToken: String

    var refreshToken: String

    /**
     * Reloads the profile from the server.
     */
    fun refresh()

    /**
     * Keeps the cloud quota the server reported.
     */
    fun updateQuota(used: Long, total: Long)

    override fun getTag(): String = javaClass.simpleName
}
