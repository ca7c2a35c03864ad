package by.pellarex.auth.credentials.firebase

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * An activity that starts other activities for a result on behalf of its callers (sign-in flows)
 * and hands the result to a callback instead of its own onActivityResult.
 */
interface ComponentCallbackActivity {

    /** The callback that receives the next result, from whichever launch it comes. */
    fun setActivityResultCallback(callback: ActivityResultCallback<ActivityResult>)

    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun startActivityForResult(intent: Intent, requestCode: Int, callback: (ActivityResult) -> Unit)
}
