/*
 * Shows the profile screen with its orientation locked and closes it as soon as the injected
 * device status reports UNREGISTERED. While the activity exists it also listens for system locale
 * changes and calls reset on the current user value whenever one arrives. The receiver is
 * registered in onCreate and unregistered in onDestroy, so those two calls must stay paired.
 */
package by.pellarex.streamvision.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.core.user.AuthManager
import app.avatar.CurrentUser
import app.log.Logger
import app.ui.binding.BaseLayoutBinding
import app.gallery.ResultActivity
import com.yukon.streamvision2.R
import javax.inject.Inject

class ProfileActivity : ResultActivity<BaseLayoutBinding>() {

    @Inject
    lateinit var userStatus: LiveData<AuthManager.DeviceStatus2>

    @Inject
    lateinit var currentUser: LiveData<CurrentUser?>

    /**
     * Built lazily on first use in onCreate, so registerReceiver and unregisterReceiver both
     * receive the same instance.
     */
    private val localeReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Logger.tag("ProfileActivity")
                Logger.debug("Locale change detected")
                // Does nothing when no current user value is set.
                currentUser.value?.reset()
            }
        }
    }

    override val layoutResId: Int
        get() = R.layout.activity_profile

    override val isOrientationLocked: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the activity as owner stops updates once it is destroyed; any status
        // other than UNREGISTERED leaves the screen open.
        userStatus.observe(this) {
            if (it == AuthManager.DeviceStatus2.UNREGISTERED) {
                finish()
            }
        }
        registerReceiver(
            localeReceiver,
            IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        )
    }

    override fun onDestroy() {
        unregisterReceiver(localeReceiver)
        super.onDestroy()
    }
}
