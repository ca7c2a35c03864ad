/*
 * Keeps the signed-in user's profile, settings and auth tokens backed by an Android account. It
 * keeps that account, the Firebase user and the local country and city tables in step with the
 * server. The profile and settings are built lazily from the account's user data on first use, and
 * every later change is made in that one cached profile object. After server calls succeed,
 * results are written into that object and syncProfileToAccount pushes them on: to the Firebase
 * user, to an account rename when the name differs, to the account's user data keys and to the
 * location tables. Access and refresh tokens live in in-memory caches that are filled from the
 * account manager whenever they are blank.
 */
package app.avatar

import android.accounts.Account
import android.accounts.AccountManager
import android.net.Uri
import android.os.Bundle
import app.log.Logger
import by.pellarex.user2.api.ProfileService
import by.pellarex.user2.api.request.UpdateProfileRequest
import by.pellarex.user2.api.response.ApiProfile
import by.pellarex.user2.db.City
import by.pellarex.user2.db.CityDao
import by.pellarex.user2.db.Country
import by.pellarex.user2.db.CountryDao
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Every method reads the account property, which syncProfileToAccount replaces after a rename, so
 * callers that need the current account should read it from here.
 */
class ProfileController internal constructor(
    private val accountManager: AccountManager,
    account: Account,
    private val countryDao: CountryDao,
    private val cityDao: CityDao,
    private val profileService: ProfileService,
    internal val firebaseInstance: FirebaseAuth,
    private val avatarManager: AvatarManager,
) : CurrentUser {
    private val logTag = "SVUserController"
    // Replaced by the renamed account when the profile name changes.
    var account = account
        private set
    /**
     * An empty string means not known yet; both token getters treat any blank value as a cache
     * miss and ask the account manager again.
     */
    private var accessTokenCache = ""
    private var refreshTokenCache = ""

    /**
     * Built once, on the first getValue(). It starts two asynchronous token lookups that fill the
     * caches later and reads quota and profile fields from user data. It also starts a background
     * country and city lookup, so the location may still be unset right after the first call.
     */
    private val profileLazy by lazy {
        // With a null handler the callback runs on the main thread, so accessToken may still be
        // blank when the profile is returned. The accessToken getter then fetches it itself.
        accountManager.getAuthToken(
            account,
            "access",
            Bundle.EMPTY,
            false,
            {
                // it.result throws if the lookup failed. A missing token is stored as "" so the
                // blank check in the accessToken getter retries later.
                val token = try {
                    it.result.getString(AccountManager.KEY_AUTHTOKEN)
                } catch (e: Exception) {
                    Logger.getInstance().setTag(logTag).exception(e, account.toString())
                    null
                }
                accessTokenCache = token ?: ""
            },
            null,
        )

        // Same pattern as the access token lookup, feeding refreshTokenCache instead.
        accountManager.getAuthToken(
            account,
            "refresh",
            Bundle.EMPTY,
            false,
            {
                val token = try {
                    it.result.getString(AccountManager.KEY_AUTHTOKEN)
                } catch (e: Exception) {
                    Logger.getInstance().setTag(logTag).exception(e, account.toString())
                    null
                }
                refreshTokenCache = token ?: ""
            },
            null,
        )

        // The quota values are stored as decimal strings by updateQuota; a missing or unparsable
        // value becomes 0, so "abc" gives 0L.
        val quotaUsed = accountManager.getUserData(account, "x-quota-used-bytes")
        val quotaTotal = accountManager.getUserData(account, "x-quota-total-bytes")

        val stats = CloudMemoryStats(
            quotaUsed?.toLongOrNull() ?: 0L,
            quotaTotal?.toLongOrNull() ?: 0L,
        )
        // An account named "*" has no display name
        val profile = UserProfile(
            id = accountManager.getUserData(account, "id"),
            name = if (account.name == "*") null else account.name,
            email = accountManager.getUserData(account, "avatarUrl"),
            phone = accountManager.getUserData(account, "birthday"),
            role = stats,
        )
        // The account stores only ids for country and city; saveLocation resolves them to database
        // rows off the main thread.
        val countryId = accountManager.getUserData(account, "country")
        val cityId = accountManager.getUserData(account, "city")
        saveLocation(countryId, cityId)

        profile
    }

    /**
     * All reads and writes of profile fields go through this single instance, so changes made by
     * refresh or loadFile are seen by later callers without reloading.
     */
    override fun getValue(): UserProfile = profileLazy

    /**
     * A default applies only when a key is missing; a stored value other than "true" (in any case)
     * reads as false rather than as the default.
     */
    private val settingsLazy: UserSettings by lazy {
        UserSettings(
            saveToDevice = accountManager.getUserData(account, "saveToDevice")?.toBoolean() ?: true,
            language = accountManager.getUserData(account, "currentDevice"),
            vibration = accountManager.getUserData(account, "cloudSync")?.toBoolean() ?: false,
            soundEnabled = accountManager.getUserData(account, "cloudSyncWiFi")?.toBoolean() ?: true,
            analytics = accountManager.getUserData(account, "cloudSyncDeleteLocal")?.toBoolean() ?: false,
        )
    }

    override fun getState(): UserSettings {
        return settingsLazy
    }

    /**
     * Built on each call, so every request uses the current accessToken, which may block in
     * getAccessTokenCached when the cache is blank.
     */
    private fun getBearerHeader() = "Bearer $accessToken"

    /**
     * Writes the country and, if given, its city into the local tables on the IO dispatcher; with
     * no country nothing is written, even when a city is given.
     */
    fun storeLocation(country: Country?, city: City?) {
        GlobalScope.launch(Dispatchers.IO) {
            country ?: return@launch

            countryDao.updateOrInsert(country)
            if (city != null) {
                // The city is stored with the id of the country just saved, whatever country the
                // passed city carried.
                cityDao.updateOrInsert(City(city.id, city.name, city.regionName, country.id))
            }
        }
    }

    /**
     * Fetches the profile synchronously on the IO dispatcher and copies it into the cached
     * profile. A null body leaves everything unchanged, and any exception is only printed.
     */
    override fun refresh() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val profile = profileService.getProfile(getBearerHeader()).execute().body()
                if (profile != null) {
                    Logger.getInstance()
                        .setTag(logTag)
                        .info(
                            "A profile data was refreshed from a server. Name: ${profile.name}, " +
                                    "avatarUrl: ${profile.avatarUrl}, birthday: ${profile.birthday}, " +
                                    "country: ${profile.country}, city: ${profile.city}"
                        )

                    // The server's avatarUrl goes into email and its birthday into phone, matching
                    // the user data keys syncProfileToAccount writes them under.
                    getValue().name = profile.name
                    getValue().email = profile.avatarUrl
                    getValue().phone = profile.birthday
                    getValue().country = profile.country
                    getValue().city = profile.city

                    // Persisting happens before the avatar download starts, so the name and
                    // location are saved whatever the download does.
                    syncProfileToAccount()
                    profile.avatarUrl?.let {
                        avatarManager.downloadAvatar(it, profile.id)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reloads the profile, so names that depend on the app language (country, city) come back in
     * the current one.
     */
    override fun reset() = refresh()

    /**
     * Updates both memory and the account, so a profile later built from user data sees the same
     * numbers; used=1024 and total=4096 are stored as "1024" and "4096".
     */
    override fun updateQuota(used: Long, total: Long) {
        getValue().role = CloudMemoryStats(used, total)

        accountManager.setUserData(account, "x-quota-used-bytes", used.toString())
        accountManager.setUserData(account, "x-quota-total-bytes", total.toString())
    }

    /**
     * Blocks until the account manager answers, so keep it off the main thread. A null result
     * caches "", so later accessToken reads try again.
     */
    fun blockingAccessToken(): String? {
        return accountManager.blockingGetAuthToken(account, "access", false).apply {
            accessTokenCache = this ?: ""
        }
    }

    /**
     * A null file deletes the avatar on the server, and any other file is uploaded as the new
     * avatar. Both requests run asynchronously through Retrofit enqueue and report through
     * listener, with null meaning success.
     */
    override fun loadFile(file: File?, listener: (Throwable?) -> Unit) {
        if (file == null) {
            profileService.deleteProfileAvatar(getBearerHeader()).apply {
                enqueue(
                    object : Callback<ApiProfile> {
                        override fun onFailure(call: Call<ApiProfile>, error: Throwable) {
                            error.printStackTrace()
                            listener(error)
                        }

                        override fun onResponse(
                            call: Call<ApiProfile>,
                            response: Response<ApiProfile>
                        ) {
                            if (response.isSuccessful) {
                                val profile = response.body()
                                // Local avatar files are removed by the id the server returned; a
                                // null body passes null.
                                avatarManager.deleteAvatars(profile?.id)
                                // Clearing email drops the stored avatar path;
                                // syncProfileToAccount then writes null under avatarUrl and an
                                // empty photo URI to Firebase.
                                getValue().email = null
                                syncProfileToAccount()
                                listener(null)
                            } else {
                                // The error body text becomes the message; without one it falls
                                // back to the status code, for example "unknown error:500".
                                val error = Throwable(
                                    response.errorBody()?.string()
                                        ?: "unknown error:${response.code()}"
                                )
                                Logger.getInstance()
                                    .setTag(logTag)
                                    .error(error.message!!)
                                listener(error)
                            }
                        }
                    }
                )
            }
        } else {
            val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            profileService.postProfileAvatar(getBearerHeader(), requestBody).apply {
                enqueue(
                    object : Callback<ApiProfile> {
                        override fun onFailure(call: Call<ApiProfile>, error: Throwable) {
                            error.printStackTrace()
                            listener(error)
                        }

                        override fun onResponse(
                            call: Call<ApiProfile>,
                            response: Response<ApiProfile>
                        ) {
                            if (response.isSuccessful) {
                                val body = response.body()
                                if (body != null) {
                                    // On success the listener fires only after downloadAvatar
                                    // calls back with the local copy; its path is saved first, and
                                    // a null file clears the stored path.
                                    body.avatarUrl?.let { avatarUrl ->
                                        avatarManager.downloadAvatar(avatarUrl, body.id) {
                                            getValue().email = it?.absolutePath
                                            syncProfileToAccount()
                                            listener(null)
                                        }
                                    }
                                    // A successful response that carries no avatarUrl is reported
                                    // to the listener as an error.
                                    if (body.avatarUrl == null) {
                                        Logger.getInstance().setTag(logTag).error("Empty avatar url")
                                        listener(Throwable("Empty avatar url"))
                                    }
                                } else {
                                    Logger.getInstance().setTag(logTag).error("Empty body")
                                    listener(Throwable("Empty body"))
                                }
                            } else {
                                val error = Throwable(
                                    response.errorBody()?.string()
                                        ?: "unknown error:${response.code()}"
                                )
                                Logger.getInstance()
                                    .setTag(logTag)
                                    .error(error.message!!)
                                listener(error)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Sends the name, phone (birthday) and location ids; the avatar is not part of the patch.
     * onSuccess runs right after a successful response without waiting for the avatar download,
     * and both callbacks run on the IO thread.
     */
    override fun update(onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?) {
        Logger.getInstance()
            .setTag(logTag)
            .info("Sending patch request to a server...")

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = profileService
                    .patchProfile(
                        getBearerHeader(),
                        UpdateProfileRequest(
                            getValue().name,
                            getValue().phone,
                            getValue().country?.id,
                            getValue().city?.id,
                        ),
                    ).execute()

                Logger.getInstance()
                    .setTag(logTag)
                    .info("A response from the patch request was received. Successful = ${response.isSuccessful}")

                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        body.avatarUrl?.let {
                            avatarManager.downloadAvatar(it, body.id) { file ->
                                getValue().email = file?.absolutePath
                                syncProfileToAccount()
                            }
                        }
                    }
                    onSuccess?.invoke()
                } else {
                    // The fallback text includes a space before the code here, for example
                    // "unknown error: 404".
                    val errorText = response.errorBody()?.string()
                        ?: "unknown error: ${response.code()}"
                    Logger.getInstance()
                        .setTag(logTag)
                        .error(errorText)
                    onError?.invoke(Exception(errorText))
                }
            } catch (e: Exception) {
                // Network and parsing failures land here, and so does any exception thrown by
                // onSuccess itself; all of them are passed to onError.
                e.printStackTrace()
                onError?.invoke(e)
            }
        }
    }

    /**
     * Setting the token stores it both in the cache and in the account manager under the "refresh"
     * type.
     */
    override var refreshToken: String
        get() = getRefreshTokenCached()
        set(token) {
            refreshTokenCache = token
            accountManager.setAuthToken(account, "refresh", token)
        }

    private fun getRefreshTokenCached(): String {
        // A blank cache triggers a fresh lookup, and result blocks the calling thread until the
        // account manager answers; a still-missing token leaves the cache blank, so the next read
        // asks again.
        if (refreshTokenCache.isBlank()) {
            refreshTokenCache =
                accountManager.getAuthToken(account, "refresh", Bundle.EMPTY, false, null, null).result
                    ?.getString(AccountManager.KEY_AUTHTOKEN) ?: ""
        }

        return refreshTokenCache
    }

    private fun getAccessTokenCached(): String {
        // Same rule as for the refresh token: a blank cache blocks for a lookup, and a missing
        // answer stays blank so it is retried on the next read.
        if (accessTokenCache.isBlank()) {
            accessTokenCache =
                accountManager.getAuthToken(account, "access", Bundle.EMPTY, false, null, null).result
                    ?.getString(AccountManager.KEY_AUTHTOKEN) ?: ""
        }

        return accessTokenCache
    }

    /**
     * Pushes the cached profile everywhere it is mirrored. When no Firebase user is signed in,
     * only the Firebase step is skipped and the rest still runs.
     */
    fun syncProfileToAccount() {
        val user = firebaseInstance.currentUser
        if (user != null) {
            val request = UserProfileChangeRequest.Builder()
                .setDisplayName(getValue().name)
                .setPhotoUri(Uri.parse(getValue().email ?: ""))
                .build()

            // Once Firebase accepts the change, ProfileUploadListener hands the same user back to
            // the auth instance.
            user.updateProfile(request)
                .addOnSuccessListener(ProfileUploadListener(user, this))
        }

        // A rename runs when the profile name differs, for example server name "Ann" against
        // account "*". The account property is replaced right away without waiting for the rename
        // to finish, so the writes below address the new name.
        if (getValue().name != account.name) {
            try {
                accountManager.renameAccount(
                    account,
                    getValue().name,
                    NoOpAccountCallback,
                    null
                )
                account = Account(getValue().name, account.type)
            } catch (e: Exception) {
                Logger.getInstance().setTag(logTag).exception(e, account.toString())
            }
        }

        // Each key here is one that profileLazy or settingsLazy reads, so the account keeps the
        // same fields for the next time they are built.
        accountManager.setUserData(account, "avatarUrl", getValue().email)
        accountManager.setUserData(account, "birthday", getValue().phone)
        accountManager.setUserData(account, "country", getValue().country?.id)
        accountManager.setUserData(account, "city", getValue().city?.id)

        accountManager.setUserData(account, "saveToDevice", getState().saveToDevice.toString())
        accountManager.setUserData(account, "currentDevice", getState().language.toString())
        accountManager.setUserData(account, "cloudSync", getState().vibration.toString())
        accountManager.setUserData(account, "cloudSyncWiFi", getState().soundEnabled.toString())
        accountManager.setUserData(account, "cloudSyncDeleteLocal", getState().analytics.toString())

        // The location rows are saved too, so the ids stored above can be resolved by saveLocation
        // on a later load.
        storeLocation(getValue().country, getValue().city)
    }

    override var accessToken: String
        get() = getAccessTokenCached()
        set(token) {
            accessTokenCache = token
            accountManager.setAuthToken(account, "access", token)
        }

    /**
     * Works like blockingAccessToken for the refresh token: it waits for the account manager and
     * caches the answer, or "" when there is none.
     */
    fun blockingRefreshToken(): String? {
        return accountManager.blockingGetAuthToken(account, "refresh", false).apply {
            refreshTokenCache = this ?: ""
        }
    }

    /**
     * Returns the local avatar only when the account has an avatarUrl entry. The path found on
     * disk by profile id replaces email, so a missing file clears it and returns null.
     */
    override fun getFile(): File? {
        val userData = accountManager.getUserData(account, "avatarUrl")
        if (userData != null) {
            getValue().email = avatarManager.findAvatarFile(getValue().id)?.absolutePath
            return getValue().email?.let { File(it) }
        }

        return null
    }

    /**
     * Looks both rows up on the IO dispatcher and assigns them on the main dispatcher; an id that
     * is not in its table leaves the current value untouched.
     */
    private fun saveLocation(countryId: String?, cityId: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            val country = countryId?.let { countryDao.getCountryById(it) }
            val city = cityId?.let { cityDao.getCityById(it) }
            withContext(Dispatchers.Main) {
                country?.let { getValue().country = it }
                city?.let { getValue().city = it }
            }
        }
    }
}
