package app.core.user

/**
 * Registers the device's push token with the back end, for the signed-in user when userToken (the
 * access token) is given, else anonymously.
 */
interface PushTokenUpdater {
    suspend fun updatePushToken(token: String, userToken: String?)
}
