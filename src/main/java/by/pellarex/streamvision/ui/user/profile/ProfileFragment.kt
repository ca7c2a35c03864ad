package by.pellarex.streamvision.ui.user.profile

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.viewmodel.LoginViewModel
import app.auth.viewmodel.ProfileNavDirections
import app.avatar.CurrentUser
import app.core.user.AuthManager
import app.files.sources.FileLoadManager
import app.files.sources.FileLoadManager.TransferType
import app.gallery.EventObserver
import app.log.showErrorMessage
import app.ui.binding.SettingsBinding
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showChangePhotoDialog
import app.ui.util.showDeleteProfileDialog
import app.ui.util.showLogoutWarningDialog
import by.pellarex.auth.AuthListener
import by.pellarex.auth.AuthMethod
import by.pellarex.auth.credentials.firebase.Firebase
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.ui.base.ViewModelFragment
import com.yukon.streamvision2.R
import d.a.j.view.setProgressStatus
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The profile screen, start of ProfileActivity's graph: the user's name, country, city and phone
 * (each opens its edit screen), the linked sign-in methods (a linked one opens the unlink screen,
 * an unlinked one is linked here), the avatar (taken with the camera, picked from the gallery or
 * deleted), logout and account deletion. Logging out or deleting the account makes the user
 * unregistered, which closes ProfileActivity.
 */
class ProfileFragment : ViewModelFragment<LoginViewModel, SettingsBinding>() {

    override val layoutId: Int = R.layout.fragment_profile

    override val viewModel: LoginViewModel by viewModelLazy(LoginViewModel::class)

    override fun getLabel(): String = "Profile"

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var currentUser: LiveData<CurrentUser>

    @Inject
    lateinit var filesRepos: Map<FileRepository.TYPE, @JvmSuppressWildcards FileRepository>

    @Inject
    lateinit var internetStatus: StateFlow<Boolean>

    @Inject
    lateinit var loadManagers: Map<TransferType, @JvmSuppressWildcards FileLoadManager>

    private val takePhoto: ActivityResultLauncher<Void?> =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            bitmap?.let { uploadAvatar { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } } }
        }

    private val pickPhoto: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                uploadAvatar { file ->
                    requireContext().contentResolver.openInputStream(uri)?.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile is reloaded from the server once, when the screen opens (not on returning
        // from an edit screen, whose save may still be on its way).
        currentUser.value?.refresh()
    }

    override fun onViewBound(viewDataBinding: SettingsBinding) {
        currentUser.observe(viewLifecycleOwner) { user ->
            viewDataBinding.setUser(user?.value)
        }
        // The sign-in method rows are worked out from the credentials, so they are rebound when
        // those change.
        authManager.credentialsLiveData.observe(viewLifecycleOwner) {
            viewDataBinding.invalidateAll()
        }
        viewModel.getSuccessEvents().observe(viewLifecycleOwner, EventObserver<String> {
            viewDataBinding.invalidateAll()
        })
        viewModel.getErrorEvents().observe(viewLifecycleOwner, EventObserver<Pair<String, Throwable>> { (auth, error) ->
            error.printStackTrace()
            showErrorMessage(message = getString(R.string.settings_login_social_error, auth))
        })

        viewDataBinding.toolbar.setNavigationOnClickListener { activity?.finish() }

        viewDataBinding.nameField.setDebouncedClickListenerSimple {
            findNavController().navigate(ProfileNavDirections.actionToProfileName())
        }
        viewDataBinding.countryField.setDebouncedClickListenerSimple {
            findNavController().navigate(ProfileNavDirections.actionToProfileCountries())
        }
        viewDataBinding.cityField.setDebouncedClickListenerSimple {
            findNavController().navigate(ProfileNavDirections.actionToProfileCities())
        }
        viewDataBinding.phoneField.setDebouncedClickListenerSimple {
            findNavController().navigate(
                ProfileNavDirections.actionToProfileAddPhone(authManager.getProviderLabel("phone"))
            )
        }
        viewDataBinding.googleField.setDebouncedClickListenerSimple {
            onMethodClicked("google", Firebase.Google(getString(R.string.server_client_id)))
        }
        viewDataBinding.facebookField.setDebouncedClickListenerSimple {
            onMethodClicked("facebook", Firebase.Facebook)
        }
        viewDataBinding.wifiField.setDebouncedClickListenerSimple {
            onMethodClicked("apple", Firebase.Apple)
        }

        viewDataBinding.logoView.setDebouncedClickListenerSimple { changePhoto() }
        viewDataBinding.changePhotoText.setDebouncedClickListenerSimple { changePhoto() }

        viewDataBinding.actionView.setDebouncedClickListenerSimple {
            showLogoutWarningDialog {
                runIfOnline {
                    viewModel.getLoadingFlag().set(true)
                    authManager.logout(signedOutListener())
                }
            }
        }
        viewDataBinding.secondActionView.setDebouncedClickListenerSimple {
            showDeleteProfileDialog {
                runIfOnline {
                    viewModel.getLoadingFlag().set(true)
                    authManager.deleteUser(signedOutListener())
                }
            }
        }
    }

    /**
     * A linked method that is not the only one opens the unlink screen; the only method stays; a
     * method not linked yet is linked to the account.
     */
    private fun onMethodClicked(method: String, authMethod: AuthMethod) {
        if (viewModel.getAuthUrl(method) != null) {
            if (!viewModel.isSingleProvider(authMethod)) {
                findNavController().navigate(ProfileNavDirections.actionToProfileUnlink(authMethod))
            }
            return
        }
        runIfOnline {
            viewModel.getLoadingFlag().set(true)
            authManager.addCredentialWithListener(requireActivity(), authMethod) {
                setSuccessListener { viewModel.getSuccessHandler()(method, it) }
                setErrorListener { viewModel.getErrorHandler()(method, it) }
            }
        }
    }

    private fun signedOutListener() = AuthListener<CurrentUser>(viewLifecycleOwner) {
        setSuccessListener {
            viewModel.getLoadingFlag().set(false)
        }
        setErrorListener {
            viewModel.getLoadingFlag().set(false)
            it.printStackTrace()
            showErrorMessage(messageRes = R.string.settings_profile_update_error)
        }
    }

    /**
     * The dialog offers deleting the photo only while the user has one.
     */
    private fun changePhoto() {
        showChangePhotoDialog(currentUser.value?.file != null) { choice ->
            when (choice) {
                R.id.takePhoto -> takePhoto.launch(null)
                R.id.uploadFromGallery -> pickPhoto.launch("image/*")
                R.id.firstRadio -> runIfOnline {
                    viewDataBinding.photoProgress.setProgressStatus(true)
                    currentUser.value?.loadFile(null) { onAvatarLoaded(it) }
                }
            }
        }
    }

    /**
     * Writes the new photo to a file in the cache and uploads it as the user's avatar.
     */
    private fun uploadAvatar(write: (File) -> Unit) = runIfOnline {
        val user = currentUser.value ?: return@runIfOnline
        viewDataBinding.photoProgress.setProgressStatus(true)
        val file = File(requireContext().cacheDir, "avatar_upload.jpg")
        lifecycleScope.launch {
            val written = withContext(Dispatchers.IO) { runCatching { write(file) } }
            val error = written.exceptionOrNull()
            if (error != null) onAvatarLoaded(error) else user.loadFile(file) { onAvatarLoaded(it) }
        }
    }

    private fun onAvatarLoaded(error: Throwable?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (view == null) return@launch
            viewDataBinding.photoProgress.setProgressStatus(false)
            error?.let {
                it.printStackTrace()
                showErrorMessage(messageRes = R.string.settings_profile_update_error)
            }
        }
    }

    private fun runIfOnline(task: () -> Unit) {
        if (!internetStatus.value) {
            showErrorMessage(messageRes = R.string.alert_no_internet)
        } else {
            task()
        }
    }
}
