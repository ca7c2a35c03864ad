package app.login.navigation

import android.os.Parcelable
import androidx.lifecycle.LiveData
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.files.sources.FileLoadManager
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.StreamVisionApp
import f.i.e.a.g_2
import f.i.e.a.h_2

class PhoneVerifyViewModel(
        app: StreamVisionApp,
        currentUser: LiveData<CurrentUser?>,
        authManager: AuthManager,
        repositories: Map<FileRepository.TYPE, FileRepository>,
        loadManagers: Map<FileLoadManager.TransferType, FileLoadManager>
) : ExtendedLoginViewModel(app, currentUser, authManager, repositories, loadManagers) {

    var verificationId: String? = null
        private set
    private var forceResendingToken: Parcelable? = null
    val phoneUtils by lazy { h_2.j() }

    fun validatePhone(phone: CharSequence): Boolean {
        val isValid = try {
            // A parse failure (g_2) is caught and counts as invalid instead of propagating to the
            // caller.
            val phoneNumber = phoneUtils.G(phone, "us")
            phoneUtils.u(phoneNumber)
        } catch (e: g_2) {
            e.printStackTrace()
            false
        }
        // busy is the inverse of the result, so it stays true after any failed check.
        busy.set(!isValid)
        return isValid
    }

    /**
     * Both arguments default to null, so a call with no arguments clears the stored id and token.
     */
    fun saveVerification(verificationId: String? = null, forceResendingToken: Parcelable? = null) {
        this.verificationId = verificationId
        this.forceResendingToken = forceResendingToken
    }

    fun getForceResendingToken() = forceResendingToken
}
