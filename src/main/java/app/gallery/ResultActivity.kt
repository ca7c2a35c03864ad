/*
 * Routes activity results through the ActivityResultRegistry. Each launch registers a launcher
 * under a key built from the request code. The result goes to a one-shot callback held in a field
 * or, if none is set, to the legacy onActivityResult with that request code.
 */
package app.gallery

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import by.pellarex.auth.credentials.firebase.ComponentCallbackActivity

abstract class ResultActivity<ViewBinding : ViewDataBinding> : BaseActivity<ViewBinding>(), ComponentCallbackActivity {

    /**
     * Only one pending callback is held; it is cleared after any result is delivered, and a new
     * launch or setActivityResultCallback replaces it.
     */
    private var activityResultCallback: ActivityResultCallback<ActivityResult>? = null

    private fun registerForResult(requestCode: Int): ActivityResultLauncher<Intent> {
        val resultCallback = ActivityResultCallback<ActivityResult> {
            // Example: startActivityForResult(intent, 7) with no callback set delivers
            // onActivityResult(7, resultCode, data).
            if (activityResultCallback != null) {
                activityResultCallback?.onActivityResult(it)
                activityResultCallback = null
            } else {
                onActivityResult(requestCode, it.resultCode, it.data)
                activityResultCallback = null
            }
        }
        // The registry's keyed register works at any lifecycle state (launches come after STARTED).
        return activityResultRegistry.register("result_$requestCode", ActivityResultContracts.StartActivityForResult(), resultCallback)
    }

    private fun launchWithCallback(intent: Intent, requestCode: Int, callback: ActivityResultCallback<ActivityResult>) {
        // Set before launching so the result is routed to this callback instead of
        // onActivityResult.
        activityResultCallback = callback
        val launcher = registerForResult(requestCode)
        launcher.launch(intent)
    }

    //region ComponentCallbackActivity

    override fun setActivityResultCallback(callback: ActivityResultCallback<ActivityResult>) {
        activityResultCallback = callback
    }

    @Suppress("DEPRECATION")
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        val launcher = registerForResult(requestCode)
        launcher.launch(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, callback: (ActivityResult) -> Unit) {
        launchWithCallback(intent, requestCode, ActivityResultCallback { callback(it) })
    }

    //endregion ComponentCallbackActivity

}
