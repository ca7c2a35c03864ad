/*
 * Implements CurrentUser with fixed or empty values. The profile id is the device's ANDROID_ID,
 * read once through the Facebook SDK's application context. Settings are a single lazily built
 * instance with sound off, and file, upload URL and user id are null. Tokens are in-memory strings
 * that start empty, and the load, update, quota and reset operations do nothing.
 */
package app.avatar

import android.provider.Settings
import android.content.SharedPreferences
import com.facebook.FacebookSdk
import java.io.File

internal class SessionStore : CurrentUser {
    private val prefs: SharedPreferences by lazy {
        FacebookSdk.getApplicationContext()
            .getSharedPreferences(
                FacebookSdk.getApplicationContext().applicationInfo.processName,
                0
            )
    }

    val uploadUrl: String?
        get() = null

    val userId: String?
        get() = null

    override fun getFile(): File? = null

    override fun refresh() = Unit

    override fun getValue(): UserProfile = profile

    private val profile: UserProfile by lazy {
        UserProfile(
            id = FacebookSdk.getApplicationContext().contentResolver.let {
                // Falls back to "unknown" when the secure setting returns null.
                Settings.Secure.getString(it, Settings.Secure.ANDROID_ID) ?: "unknown"
            }
        )
    }

    override fun getState(): UserSettings = settings

    private val settings: UserSettings by lazy {
        UserSettings(soundEnabled = false)
    }

    override var accessToken: String = ""

    override var refreshToken: String = ""

    override fun reset() = Unit

    override fun loadFile(
        file: File?,
        listener: (Throwable?) -> Unit
    ) = Unit

    override fun update(
        onComplete: (() -> Unit)?,
        onProgress: ((Throwable) -> Unit)?
    ) = Unit

    override fun updateQuota(
        used: Long,
        total: Long
    ) = Unit
}
