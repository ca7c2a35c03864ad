// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login; served, but it can not run here: see the README): only the members this app calls.
package com.facebook.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException

/** A successful login: the access token it gave. */
class LoginResult(val accessToken: AccessToken)

/**
 * The Facebook login. Its login page is an activity started for a result (action ACTION_LOGIN,
 * the asked permissions in EXTRA_PERMISSIONS): RESULT_OK with an access token (EXTRA_ACCESS_TOKEN)
 * is a login, RESULT_OK with EXTRA_ERROR a failed one, any other answer a cancel. The result goes
 * to the callback registered with the CallbackManager that the contract hands it to.
 */
class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).register(LOGIN_REQUEST_CODE) { resultCode, data ->
            val token = data?.getStringExtra(EXTRA_ACCESS_TOKEN)
            val error = data?.getStringExtra(EXTRA_ERROR)
            when {
                resultCode != Activity.RESULT_OK -> callback.onCancel()
                token != null -> callback.onSuccess(LoginResult(AccessToken(token)))
                else -> callback.onError(FacebookException(error ?: "The login page gave no access token"))
            }
        }
    }

    fun createLogInActivityResultContract(callbackManager: CallbackManager? = null, loggerID: String? = null) =
        FacebookLoginActivityResultContract(callbackManager)

    /** The login page as an ActivityResultContract: its input is the permissions to ask for. */
    inner class FacebookLoginActivityResultContract(var callbackManager: CallbackManager?) :
        ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters>() {

        override fun createIntent(context: Context, input: Collection<String>): Intent =
            Intent(ACTION_LOGIN).putStringArrayListExtra(EXTRA_PERMISSIONS, ArrayList(input))

        override fun parseResult(resultCode: Int, intent: Intent?): CallbackManager.ActivityResultParameters {
            callbackManager?.onActivityResult(LOGIN_REQUEST_CODE, resultCode, intent)
            return CallbackManager.ActivityResultParameters(LOGIN_REQUEST_CODE, resultCode, intent)
        }
    }

    companion object {
        /** Stand-in only: the login page's action and extras. */
        const val ACTION_LOGIN = "com.facebook.stand-in.LOGIN"
        const val EXTRA_PERMISSIONS = "permissions"
        const val EXTRA_ACCESS_TOKEN = "accessToken"
        const val EXTRA_ERROR = "error"
        private const val LOGIN_REQUEST_CODE = 0xface

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
