/*
 * Shows cloud sync settings for the signed-in user. The binding receives the user's state, the
 * memory usage text and progress bar follow the user LiveData, and the screen closes itself once
 * the injected status turns UNREGISTERED. Each time the screen stops, it refreshes the user and,
 * when the conditions hold, starts a cloud upload through the CLOUD_UPLOAD manager and the
 * repositories map.
 */
package by.pellarex.streamvision.ui.user.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import app.core.user.AuthManager.DeviceStatus2
import app.core.user.AuthManager.DeviceStatus2.REGISTERED
import app.core.user.AuthManager.DeviceStatus2.UNREGISTERED
import app.avatar.CurrentUser
import app.files.sources.FileLoadManager
import app.files.sources.FileLoadManager.TransferType
import app.ui.binding.SettingsFragmentBinding
import app.gallery.BaseActivity
import app.files.sync.syncFiles
import app.ui.util.getMemoryUsageString
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.files.FileRepository
import com.yukon.streamvision2.R
import javax.inject.Inject

class SyncSettingsActivity : BaseActivity<SettingsFragmentBinding>() {

    @get:LayoutRes override val layoutResId: Int get() = R.layout.activity_sync_settings

    @Inject lateinit var user: LiveData<CurrentUser>

    @Inject lateinit var userStatus: LiveData<DeviceStatus2>

    @Inject lateinit var repositories: Map<FileRepository.TYPE, @JvmSuppressWildcards FileRepository>

    @Inject lateinit var loadManagers: Map<TransferType, @JvmSuppressWildcards FileLoadManager>

    override fun getLabel(): String = "CloudSyncSettings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding.toolbar.setNavigationOnClickListener { finish() }
        // Takes a snapshot of the state at creation. It is null when no user is loaded yet and is
        // not rebound on later emissions.
        viewDataBinding.setViewModel(user.value?.state)
        userStatus.observe(this) { status ->
            if (status == UNREGISTERED) {
                finish()
            }
        }
        user.observe(this) { currentUser ->
            currentUser?.value?.role?.let {
                // A null user or a null role leaves the memory row unchanged.
                viewDataBinding.memoryUsed.text =
                    getMemoryUsageString(this, it.usedBytes, it.totalBytes)
                viewDataBinding.memoryUsedProgressBar.progress = it.progress
            }
        }

        viewDataBinding.viewFilesOnCloud.setDebouncedClickListenerSimple {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.settings_view_files_on_cloud_button))
            )
            // resolveActivity returns null when no installed app handles the link, so the click
            // then does nothing instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only on finish, so the refresh and the upload check below repeat
        // each time the activity leaves the foreground.
        user.value?.refresh()
        if (user.value?.state?.vibration == true) {
            if (userStatus.value == REGISTERED) {
                // The upload needs vibration true, REGISTERED status and a bound CLOUD_UPLOAD
                // manager. Both flags default to false when there is no user.
                loadManagers[TransferType.CLOUD_UPLOAD]?.also {
                    repositories.syncFiles(
                        it,
                        user.value?.state?.soundEnabled ?: false,
                        user.value?.state?.analytics ?: false
                    )
                }
            }
        }
    }
}
