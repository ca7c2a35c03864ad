package app.avatar

import android.provider.Settings
import android.content.SharedPreferences
import f.g.m_2
import java.io.File

/**
 * No user is held: the id, upload URL and avatar are always null, tokens start empty, and the
 * upload and reset calls do nothing.
 */
internal class SessionStore : CurrentUser {
    /**
     * The preferences file is named after the process; mode 0 is private.
     */
    private val prefs: SharedPreferences by lazy {
        m_2.e()
            .getSharedPreferences(
                m_2.e().applicationInfo.processName,
                0
            )
    }

    override val uploadUrl: String?
        get() = null

    override val userId: String?
        get() = null

    override val avatarFile: File?
        get() = null

    override fun clearSession() = Unit

    override val profile: UserProfile by lazy {
        UserProfile(
            id = m_2.e().contentResolver.let {
                Settings.Secure.getString(it, Settings.Secure.ANDROID_ID) ?: "unknown"
            }
        )
    }

    override val settings: UserSettings by lazy {
        // Sound is off here, unlike the UserSettings default.
        UserSettings(soundEnabled = false)
    }

    override var accessToken: String = ""

    override var refreshToken: String = ""

    override fun reset() = Unit

    override fun uploadFile(
        file: File?,
        listener: (Throwable?) -> Unit
    ) = Unit

    override fun retryUpload(
        onComplete: (() -> Unit)?,
        onProgress: ((Throwable?) -> Unit)?
    ) = Unit

    override fun onProgress(
        sandboxId: Long,
        type: Long
    ) = Unit
}
