/*
 * Extends the login view model for phone verification. validatePhone parses input with
 * libphonenumber, using US as the region for numbers without a country code, and reports validity
 * through the inherited busy value. saveVerification records the verification id and resend token,
 * which stay readable but can only be changed through that method.
 */
package app.login.navigation

import android.os.Parcelable
import androidx.lifecycle.LiveData
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.files.sources.FileLoadManager
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.StreamVisionApp
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneVerifyViewModel(
        app: StreamVisionApp,
        currentUser: LiveData<CurrentUser>,
        authManager: AuthManager,
        repositories: Map<FileRepository.TYPE, FileRepository>,
        loadManagers: Map<FileLoadManager.TransferType, FileLoadManager>
) : ExtendedLoginViewModel(app, currentUser, authManager, repositories, loadManagers) {

    var verificationId: String? = null
        private set
    var forceResendingToken: Parcelable? = null
        private set
    /**
     * Created on first use; getInstance returns the library's shared instance.
     */
    val phoneUtils by lazy { PhoneNumberUtil.getInstance() }

    fun validatePhone(phone: CharSequence): Boolean {
        val isValid = try {
            // A parse failure (NumberParseException) is caught and counts as invalid instead of propagating to the
            // caller.
            val phoneNumber = phoneUtils.parse(phone, "US")
            phoneUtils.isValidNumber(phoneNumber)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            false
        }
        // busy is the inverse of validity: a valid number sets it false, while an invalid or
        // unparsable one, such as "123", sets it true.
        busy.value = !isValid
        return isValid
    }

    /**
     * Both parameters default to null, so a call with no arguments clears the saved id and token.
     */
    fun saveVerification(verificationId: String? = null, forceResendingToken: Parcelable? = null) {
        this.verificationId = verificationId
        this.forceResendingToken = forceResendingToken
    }

}
