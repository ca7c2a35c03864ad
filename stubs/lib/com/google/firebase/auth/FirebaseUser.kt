// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by the registry): only the members this app calls.
package com.google.firebase.auth

import android.app.Activity
import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * A user of the local FirebaseAuth: its uid, profile and linked sign-in methods. All calls work
 * on the auth's memory and answer with completed tasks; there is no network.
 */
class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    override val uid: String
) : UserInfo {

    /** A linked sign-in method as providerData lists it. */
    private data class Provider(
        override val uid: String,
        override val providerId: String,
        override val displayName: String?,
        override val phoneNumber: String?,
        override val email: String?,
        override val photoUrl: Uri?
    ) : UserInfo

    private val providers = LinkedHashMap<String, Provider>()

    override val providerId: String get() = "firebase"

    @Volatile
    override var displayName: String? = null
        private set

    @Volatile
    override var photoUrl: Uri? = null
        private set

    override val phoneNumber: String?
        get() = synchronized(providers) { providers[PhoneAuthProvider.PROVIDER_ID]?.phoneNumber }

    override val email: String? get() = null

    /** A user without any linked sign-in method. */
    val isAnonymous: Boolean get() = synchronized(providers) { providers.isEmpty() }

    /** The user record itself ("firebase") first, then each linked sign-in method. */
    val providerData: List<UserInfo>
        get() = synchronized(providers) {
            listOf<UserInfo>(Provider(uid, providerId, displayName, phoneNumber, email, photoUrl)) + providers.values
        }

    internal var deleted = false

    /** The method the user last signed in or linked with, as the ID token names it. */
    internal var signInProvider = "anonymous"

    private var token: String? = null
    private var tokenExpiry = 0L

    /**
     * The user's ID token, a JWT whose claims name the user (sub, user_id, phone_number, name) and
     * its sign-in methods (firebase.sign_in_provider, firebase.identities). It is not signed
     * ("alg": "none"): the stand-in back end reads it as it is. The token is kept for an hour
     * unless forceRefresh asks for a new one.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = synchronized(this) {
        if (deleted) return Tasks.forException(FirebaseException("The user has been deleted"))
        val now = System.currentTimeMillis()
        if (forceRefresh || token == null || now >= tokenExpiry) {
            tokenExpiry = now + TimeUnit.HOURS.toMillis(1)
            token = idToken(now / 1000, tokenExpiry / 1000)
        }
        Tasks.forResult(GetTokenResult(token))
    }

    private fun idToken(issuedAt: Long, expiresAt: Long): String {
        val identities = JSONObject()
        providerData.drop(1).forEach { info ->
            identities.put(info.providerId, JSONArray().put(info.phoneNumber ?: info.email ?: info.uid))
        }
        val claims = JSONObject()
            .put("iss", "firebase-auth-stand-in/${auth.appName}")
            .put("aud", auth.appName)
            .put("sub", uid)
            .put("user_id", uid)
            .put("iat", issuedAt)
            .put("auth_time", issuedAt)
            .put("exp", expiresAt)
            .put("firebase", JSONObject().put("sign_in_provider", signInProvider).put("identities", identities))
        phoneNumber?.let { claims.put("phone_number", it) }
        displayName?.let { claims.put("name", it) }
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        return "${base64(header)}.${base64(claims)}."
    }

    private fun base64(json: JSONObject) =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    /**
     * Links the credential's sign-in method to this user (an anonymous user becomes a phone user; a
     * Google, Facebook or Apple credential links the account its token names). Fails when the code
     * is wrong or the phone number or account already belongs to another user.
     */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.call {
        if (credential.accountToken != null) {
            linkAccount(credential)
            return@call LocalAuthResult(this)
        }
        val phone = auth.verify(credential)
        auth.claimPhone(phone, this)
        linkPhone(phone)
        signInProvider = credential.provider
        LocalAuthResult(this)
    }

    /**
     * Links an outside provider (Apple) through its sign-in page, which the activity starts: the
     * account the page answers with, as linkWithCredential does.
     */
    fun startActivityForLinkWithProvider(activity: Activity, provider: FederatedAuthProvider): Task<AuthResult> =
        provider.signIn(activity) { linkWithCredential(it) }

    /**
     * Removes a linked sign-in method; fails when it is not linked.
     */
    fun unlink(provider: String): Task<AuthResult> = auth.call {
        val removed = synchronized(providers) { providers.remove(provider) }
            ?: throw FirebaseException("User was not linked to an account with the given provider")
        removed.phoneNumber?.let { auth.releasePhone(it, this) } ?: auth.releaseAccount(provider to removed.uid, this)
        claimsChanged()
        LocalAuthResult(this)
    }

    /**
     * Replaces the user's phone number with the verified one of the credential.
     */
    fun updatePhoneNumber(credential: PhoneAuthCredential): Task<Void> = auth.call {
        val phone = auth.verify(credential)
        auth.claimPhone(phone, this)
        phoneNumber?.takeIf { it != phone }?.let { auth.releasePhone(it, this) }
        linkPhone(phone)
        null
    }

    /**
     * Sets the display name and photo.
     */
    fun updateProfile(request: UserProfileChangeRequest): Task<Void> = auth.call {
        displayName = request.displayName
        photoUrl = request.photoUri
        claimsChanged()
        null
    }

    /**
     * Deletes the user; if it is the current user, nobody is signed in afterwards.
     */
    fun delete(): Task<Void> = auth.call {
        auth.remove(this)
        null
    }

    /** Links the provider's account the credential's token names (its claims sub, name and email). */
    internal fun linkAccount(credential: AuthCredential) {
        val claims = credential.accountClaims()
        auth.claimAccount(credential.provider to claims.getString("sub"), this)
        synchronized(providers) {
            providers[credential.provider] = Provider(claims.getString("sub"), credential.provider,
                claims.optString("name").ifEmpty { null }, null, claims.optString("email").ifEmpty { null }, null)
        }
        signInProvider = credential.provider
        claimsChanged()
    }

    internal fun linkPhone(phone: String) {
        synchronized(providers) {
            providers[PhoneAuthProvider.PROVIDER_ID] = Provider(phone, PhoneAuthProvider.PROVIDER_ID, null, phone, null, null)
        }
        claimsChanged()
    }

    /** The user's claims changed: as Firebase hands out a new ID token with such a change, the kept one is dropped. */
    private fun claimsChanged() = synchronized(this) { token = null }

    internal fun checkAlive() {
        if (deleted) throw FirebaseException("The user has been deleted")
    }
}
