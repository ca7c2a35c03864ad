/*
 * Wraps dialogs in extension functions that build each one with its arguments and callbacks and
 * show it under a fixed tag. Activity helpers use supportFragmentManager, most fragment helpers
 * use childFragmentManager, which ties those dialogs to the calling fragment, and one helper takes
 * the manager as a parameter. Callbacks are handed on to the dialogs, which decide when they run.
 * The exit helper checks navigation state before showing anything, and the auth helper builds a
 * plain AlertDialog.
 */
package app.ui.util

import android.app.AlertDialog
import android.view.Menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation

import by.pellarex.devices.db.DeviceView
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.streamvision.ui.BetaTestDialogFragment
import by.pellarex.streamvision.ui.ExitDialogFragment
import by.pellarex.streamvision.ui.PermissionsDeniedDialogFragment
import by.pellarex.streamvision.ui.cloud.ShareFileDialogFragment
import by.pellarex.streamvision.ui.device.DeviceDeleteDialogFragment
import by.pellarex.streamvision.ui.device.FormatDeviceMemoryDialogFragment
import by.pellarex.streamvision.ui.device.gallery.GalleryDeleteFileDialogFragment
import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment
import by.pellarex.streamvision.ui.media_viewer.ChangesWillNotBeSavedDialog
import by.pellarex.streamvision.ui.media_viewer.ChooseDestinationForFileRenameDialogFragment
import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment
import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment
import by.pellarex.streamvision.ui.media_viewer.SaveVideoDialog
import by.pellarex.streamvision.ui.user.login.GooglePlayServiceDialogFragment
import by.pellarex.streamvision.ui.user.profile.ChangePhotoDialogFragment
import by.pellarex.streamvision.ui.user.profile.DeleteProfileDialog
import by.pellarex.streamvision.ui.user.profile.LogoutWarningDialogFragment

import app.device.connection.DeviceConnection
import app.devices.DeviceRepository
import app.gallery.BaseActivity
import app.gallery.FilesViewModel
import app.gallery.page.BaseGalleryViewModel
import app.ui.binding.MainScreenBinding

import com.yukon.streamvision2.R

import kotlinx.coroutines.flow.Flow

/**
 * Returns true only when it shows the exit dialog: the current destination is not splash and the
 * nav host's child back stack is empty or unknown. For example, with two child entries it returns
 * false and leaves back handling to the caller.
 */
fun FragmentActivity.showExitDialogIfBackStackIsEmpty(hostFragRes: Int): Boolean {
    var isShow = false
    val navHostFragment = supportFragmentManager.findFragmentById(hostFragRes)
    // Null when no fragment has the id hostFragRes; the check below treats that like an empty
    // stack.
    val childFragmentBackStackCount: Int? =
        navHostFragment?.childFragmentManager?.backStackEntryCount

    // Read from the view hostFragRes; this call throws IllegalStateException if that view has no
    // NavController.
    val destinationId: Int? =
        Navigation.findNavController(this, hostFragRes).currentDestination?.id

    // On splash the dialog is never shown, whatever the stack holds.
    if (destinationId != R.id.splash && (childFragmentBackStackCount == null || childFragmentBackStackCount == 0)) {

        isShow = true

        ExitDialogFragment().show(supportFragmentManager, "exit_dialog")

    }

    return isShow
}

/**
 * Shown on the activity's own manager; positiveAction is handed to the dialog, which decides when
 * to run it.
 */
fun BaseActivity<*>.showPermissionsDeniedDialog(positiveAction: () -> Unit) {

    PermissionsDeniedDialogFragment(positiveAction).show(supportFragmentManager, "permissions_denied_dialog")

}

fun BaseActivity<*>.showBetaTestDialogFragment() {

    BetaTestDialogFragment().show(supportFragmentManager, "beta_test_dialog")

}

/**
 * Unlike the other fragment helpers, the caller chooses the FragmentManager, so the dialog can sit
 * on a parent or activity manager instead of among this fragment's children.
 */
fun Fragment.showWaitDownloadToFinishDialog(fragmentManager: FragmentManager) {

    WaitDownloadToFinishDialogFragment().show(fragmentManager, "wait_download_dialog")

}

/**
 * okClicked gets the choice as an Int whose values are set by the dialog.
 */
fun Fragment.showChangePhotoDialog(
    avatarChanged: Boolean,
    okClicked: (choice: Int) -> Unit
) {
    ChangePhotoDialogFragment(avatarChanged, okClicked).show(
        childFragmentManager,
        "photo_dialog"
    )
}

fun Fragment.showLogoutWarningDialog(positiveAction: () -> Unit) {

    LogoutWarningDialogFragment(positiveAction).show(childFragmentManager, "logout_warning_dialog")

}

fun Fragment.showDeleteProfileDialog(positiveAction: () -> Unit) {

    DeleteProfileDialog(positiveAction).show(childFragmentManager, "delete_profile_dialog")

}

fun Fragment.showGooglePlayServiceWarningDialog() {

    GooglePlayServiceDialogFragment().show(childFragmentManager, "google_play_service_dialog")

}

/**
 * The file and its repository type go to the dialog unchanged; this helper does no renaming
 * itself.
 */
fun Fragment.showChooseDestinationForFileRenameDialog(
    fileModel: FileModel,
    repoType: FileRepository.TYPE
) {

    ChooseDestinationForFileRenameDialogFragment(fileModel, repoType)
        .show(childFragmentManager, "choose_dest_for_rename_dialog")

}

fun Fragment.showSaveAsNewFileDialog(
    currentName: String,
    onSaveClicked: (newName: String) -> Boolean
) {

    SaveAsNewFileDialogFragment(currentName, onSaveClicked)
        .show(childFragmentManager, "save_as_new_file_dialog")

}

fun Fragment.showChangesWillNotBeSavedDialog(positiveAction: () -> Unit) {

    ChangesWillNotBeSavedDialog(positiveAction).show(childFragmentManager, "changes_will_not_be_saved_dialog")

}

fun Fragment.showVideoSaveDialog(block: (isAddOverlay: Boolean) -> Unit) {

    SaveVideoDialog(block).show(childFragmentManager, "save_video_dialog")

}

/**
 * The device, its connection and the repository are passed through as they are; afterDelete is
 * only handed on, and when it runs is up to the dialog.
 */
fun Fragment.showDeviceDeleteDialog(
    deviceToDelete: DeviceView,
    deviceConnection: DeviceConnection,
    deviceProfile: DeviceRepository,
    afterDelete: () -> Unit
) {

    DeviceDeleteDialogFragment(
        deviceToDelete,
        deviceConnection,
        deviceProfile,
        afterDelete
    ).show(childFragmentManager, "devic_delete_dialog")

}

fun Fragment.showFormatDeviceMemoryWarningDialog(positiveAction: () -> Unit) {

    FormatDeviceMemoryDialogFragment(positiveAction).show(childFragmentManager, "format_device_memory_dialog")

}

fun Fragment.showShareDialogFragment(file: FileModel) {

    ShareFileDialogFragment(file).show(childFragmentManager, "share_file_dialog")

}

/**
 * deleteProcess returns a Flow<Boolean> for one file, a width and a repository type; the dialog
 * decides how it is called and collected.
 */
fun Fragment.showGalleryFileDeleteDialog(
    viewModel: BaseGalleryViewModel,
    sources: Set<FileRepository.TYPE>,
    deleteProcess: (file: FileModel, width: Int, repoType: FileRepository.TYPE) -> Flow<Boolean>
) {

    GalleryDeleteFileDialogFragment(viewModel, sources, deleteProcess)
        .show(childFragmentManager, "gallery_file_delete_dialog")

}

/**
 * The view model, screen binding and options menu are passed through as they are, together with
 * the file and the viewer's repository type.
 */
fun Fragment.showMediaViewerFileDeleteDialog(
    viewModel: FilesViewModel,
    databinding: MainScreenBinding,
    file: FileModel,
    mediaViewerType: FileRepository.TYPE,
    menu: Menu
) {

    MediaViewerDeleteFileDialogFragment(viewModel, databinding, file, mediaViewerType, menu)
        .show(childFragmentManager, "media_viewer_file_delete_dialog")

}

/**
 * Tells the user that the chosen action needs an account. Log in runs onLogin (the caller opens
 * the login flow); Cancel only closes the dialog.
 */
fun Fragment.showAuthRequiredDialog(onLogin: () -> Unit) {
    // Built as a plain AlertDialog, not a DialogFragment, so no FragmentManager holds it and it is
    // not recreated after a configuration change.
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.auth_required_title)
        .setMessage(R.string.auth_required_message)
        .setPositiveButton(R.string.auth_required_login) { _, _ -> onLogin() }
        .setNegativeButton(R.string.auth_required_cancel, null)
        .show()
}
