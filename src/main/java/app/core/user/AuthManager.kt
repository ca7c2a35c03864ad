package app.core.user

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.auth.BaseAuthViewModel
import app.avatar.AvatarManager
import app.avatar.CurrentUser
import app.avatar.ProfileController
import app.avatar.SessionStore
import by.pellarex.auth.AuthMethod
import by.pellarex.auth.credentials.CredentialController
import by.pellarex.auth.credentials.CredentialResult
import by.pellarex.auth.credentials.CredentialsManager
import by.pellarex.auth.credentials.firebase.AppleCredentialController
import by.pellarex.auth.credentials.firebase.FacebookCredentialController
import by.pellarex.auth.credentials.firebase.Firebase
import by.pellarex.auth.credentials.firebase.GoogleCredentialController
import by.pellarex.auth.credentials.firebase.PhoneCredentialController
import by.pellarex.user2.api.ApiCredentials
import by.pellarex.user2.api.LoginService
import by.pellarex.user2.api.ProfileService
import by.pellarex.user2.api.provideLoginService
import by.pellarex.user2.api.provideProfileService
import by.pellarex.user2.api.request.LoginRequest
import by.pellarex.user2.api.response.LoginResponse
import by.pellarex.user2.db.CityDao
import by.pellarex.user2.db.CountryDao
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserInfo
import kotlinx.coroutines.tasks.await
import okhttp3.Interceptor
import retrofit2.HttpException

/**
 * The app's sign-in: Firebase Auth for the sign-in methods, the REST back end for the account.
 * currentUser is the signed-in account (ProfileController) or the guest (SessionStore); the
 * account and its tokens live in Android's AccountManager under the app's account type.
 */
class AuthManager private constructor(
    credentialsManager: AccountCredentialsManager
) : BaseAuthViewModel<CurrentUser, UserInfo>(credentialsManager) {

    enum class DeviceStatus2 { REGISTERED, UNREGISTERED }

    /**
     * REGISTERED while a signed-in account is the current user.
     */
    val userStatus: LiveData<DeviceStatus2> by lazy {
        currentUser.map { if (it is ProfileController) DeviceStatus2.REGISTERED else DeviceStatus2.UNREGISTERED }
    }

    /**
     * The display name the provider (e.g. "google") gave, if the user signed in with it.
     */
    fun getNameByProvider(provider: String): String? =
        credentialsLiveData.value
            ?.firstOrNull { it.providerId.contains(provider) }
            ?.displayName
            ?.takeIf { it.isNotBlank() }

    /**
     * What identifies the user at a linked method (phone number, e-mail or name); null when the
     * method is not linked.
     */
    fun getProviderLabel(method: String): String? =
        credentialsLiveData.value
            ?.firstOrNull { it.providerId.contains(method) }
            ?.let { info ->
                info.phoneNumber?.takeIf { it.isNotBlank() }
                    ?: info.email?.takeIf { it.isNotBlank() }
                    ?: info.displayName
            }

    companion object {
        /**
         * accountType names the AccountManager accounts (the app's package); firebaseAppName ""
         * means the default Firebase app.
         */
        fun create(
            context: Context,
            baseUrl: String,
            interceptors: List<Interceptor>,
            countryDao: CountryDao,
            cityDao: CityDao,
            accountType: String,
            firebaseAppName: String
        ): AuthManager {
            val firebaseAuth = if (firebaseAppName.isEmpty()) {
                FirebaseAuth.getInstance()
            } else {
                FirebaseAuth.getInstance(FirebaseApp.getInstance(firebaseAppName))
            }
            return AuthManager(
                AccountCredentialsManager(
                    context.applicationContext,
                    accountType,
                    provideLoginService(baseUrl, interceptors),
                    provideProfileService(baseUrl, interceptors),
                    countryDao,
                    cityDao,
                    firebaseAuth
                )
            )
        }
    }

    /**
     * The sign-in methods run on Firebase Auth; their Firebase ID token is exchanged for the back
     * end's account (LoginService), which is kept as the one account of accountType.
     */
    internal class AccountCredentialsManager(
        context: Context,
        private val accountType: String,
        private val loginService: LoginService,
        private val profileService: ProfileService,
        private val countryDao: CountryDao,
        private val cityDao: CityDao,
        private val firebaseAuth: FirebaseAuth
    ) : CredentialsManager<CurrentUser, UserInfo>() {

        private val accountManager = AccountManager.get(context)
        private val avatarManager = AvatarManager(context)

        private val credentialsData = MutableLiveData(firebaseCredentials())

        override val credentials: LiveData<List<UserInfo>> = credentialsData

        override val loggedUser: CurrentUser
            get() = accountManager.getAccountsByType(accountType).firstOrNull()?.let { userOf(it) }
                ?: SessionStore()

        private fun userOf(account: Account) = ProfileController(
            accountManager, account, countryDao, cityDao, profileService, firebaseAuth, avatarManager
        )

        /**
         * The sign-in methods of the Firebase user; the "firebase" entry is the user record itself.
         */
        private fun firebaseCredentials(): List<UserInfo> =
            firebaseAuth.currentUser?.providerData?.filter { it.providerId != "firebase" } ?: emptyList()

        override fun createController(method: AuthMethod): CredentialController = when (method) {
            is Firebase.Phone -> PhoneCredentialController(method)
            is Firebase.Google -> GoogleCredentialController(method)
            is Firebase.Facebook -> FacebookCredentialController(method)
            is Firebase.Apple -> AppleCredentialController(method)
            else -> throw IllegalArgumentException("No sign-in controller for $method")
        }

        override fun methodOf(credential: UserInfo): AuthMethod = when (credential.providerId) {
            "phone" -> Firebase.Phone(credential.phoneNumber ?: "")
            "google.com" -> Firebase.Google("")
            "facebook.com" -> Firebase.Facebook
            "apple.com" -> Firebase.Apple
            else -> AuthMethod(credential.providerId)
        }

        override suspend fun authorize(result: CredentialResult): CurrentUser {
            val request = LoginRequest(apiCredentials(result)).waitToken()
            val response = loginService.login(request)
            credentialsData.postValue(firebaseCredentials())
            return storeAccount(response)
        }

        override suspend fun onCredentialAdded(user: CurrentUser, result: CredentialResult): CurrentUser =
            authorize(result)

        override suspend fun onCredentialRemoved(user: CurrentUser, method: AuthMethod): CurrentUser {
            credentialsData.postValue(firebaseCredentials())
            user.refresh()
            return user
        }

        override suspend fun signOut(user: CurrentUser): CurrentUser {
            firebaseAuth.signOut()
            removeAccounts()
            credentialsData.postValue(emptyList())
            return SessionStore()
        }

        override suspend fun delete(user: CurrentUser): CurrentUser {
            val response = profileService.deleteProfile("Bearer ${user.accessToken}")
            if (!response.isSuccessful) throw HttpException(response)
            firebaseAuth.currentUser?.delete()?.await()
            avatarManager.deleteAvatars(user.value.id)
            return signOut(user)
        }

        /**
         * The Firebase ID token of the method, as the back end takes it.
         */
        private fun apiCredentials(result: CredentialResult): ApiCredentials = when (result.method) {
            is Firebase.Google -> ApiCredentials.ApiFirebase.Google(result.token)
            is Firebase.Facebook -> ApiCredentials.ApiFirebase.Facebook(result.token)
            is Firebase.Apple -> ApiCredentials.ApiFirebase.Apple(result.token)
            is Firebase.Phone -> ApiCredentials.ApiFirebase.Phone(result.token)
            else -> ApiCredentials.ApiFirebase.Anonimus(result.token)
        }

        /**
         * Keeps the signed-in account as the only account of accountType: its profile as user data,
         * its tokens as the "access" and "refresh" auth tokens. An account without a name is "*".
         */
        private fun storeAccount(response: LoginResponse): CurrentUser {
            val name = response.profile.name?.takeIf { it.isNotBlank() } ?: "*"
            accountManager.getAccountsByType(accountType)
                .filter { it.name != name }
                .forEach { accountManager.removeAccountExplicitly(it) }
            val account = Account(name, accountType)
            val data = response.toBundle(firebaseAuth.currentUser?.uid)
            if (!accountManager.addAccountExplicitly(account, null, data)) {
                data.keySet().forEach { accountManager.setUserData(account, it, data.getString(it)) }
            }
            accountManager.setAuthToken(account, "access", response.tokens.accessToken)
            accountManager.setAuthToken(account, "refresh", response.tokens.refreshToken)

            val user = userOf(account)
            user.storeLocation(response.profile.country, response.profile.city)
            response.profile.avatarUrl?.let { avatarManager.downloadAvatar(it, response.profile.id) }
            return user
        }

        private fun removeAccounts() {
            accountManager.getAccountsByType(accountType).forEach { accountManager.removeAccountExplicitly(it) }
        }
    }
}
