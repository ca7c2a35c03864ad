/*
 * Builds the login request body, attaching a push token that is fetched asynchronously from
 * Firebase Instance ID.
 */
package by.pellarex.user2.api.request

import androidx.annotation.Keep
import by.pellarex.user2.api.ApiCredentials
import com.google.firebase.iid.FirebaseInstanceId
import com.squareup.moshi.Json
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Keep
data class LoginRequest(
	@Json(name = "auth_credential") val authCredentials: ApiCredentials,
	val platform: String = "android"
) {
	/**
	 * Declared outside the constructor as a var, so waitToken can fill it in after construction.
	 */
	@Json(name = "push_token")
	var pushToken: String? = null

	/**
	 * Suspends until the Firebase task completes, then resumes with this same mutated object. On
	 * failure, pushToken is null rather than an exception being thrown.
	 */
	suspend fun waitToken(): LoginRequest {
		return suspendCoroutine { cont ->
			val task = FirebaseInstanceId.getInstance().instanceId
			task.addOnCompleteListener {
				task.exception?.printStackTrace()
				pushToken = if (it.isSuccessful) it.result?.token else null

				cont.resume(this)
			}
		}
	}
}
