/*
 * Hosts the login navigation graph in a bottom sheet and keeps the activity in portrait while it
 * is started, restoring sensor rotation on stop. A destination listener added in onStart and
 * removed in onStop retitles the toolbar and shows or hides the back icon for each login screen.
 * Back presses and the toolbar's navigation button both try navigateUp and dismiss the sheet once
 * the graph cannot go further up. Activity results are passed on to the fragments inside the
 * navigation host.
 */
package by.pellarex.streamvision.ui.user.login

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.log.showErrorMessage
import app.ui.binding.ContainerBindingBase
import app.gallery.BaseActivity
import app.login.navigation.LoginFlowFragmentArgs
import app.ui.util.hideKeyboard
import by.pellarex.streamvision.ui.base.DataBindingBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yukon.streamvision2.R

class LoginFlowFragment :
  DataBindingBottomSheetFragment<ContainerBindingBase>() {

  override val layoutId: Int = R.layout.dialog_login_flow

  /**
   * Holds the sheet's navigation arguments; only isNeedShowAuthPopup is read, in onViewCreated.
   */
  private val viewModel: LoginFlowFragmentArgs by navArgs()

  /**
   * Kept so onStop can remove the same listener that onStart added; null while the sheet is
   * stopped.
   */
  private var destinationListener: NavController.OnDestinationChangedListener? = null

  override fun onStart() {
    super.onStart()
    // With any other host activity the cast yields null and the orientation is left untouched.
    with(activity as? BaseActivity<*>) {
      this?.setOrientationListening(false)
      this?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }
    val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
      when (destination.id) {
        R.id.loginStart -> {
          binding.toolbar.navigationIcon = null
          binding.toolbar.title = getString(R.string.settings_login_label)
          // Only the start screen hides the back icon and calls showLoginDialog, which just hides
          // the keyboard.
          showLoginDialog()
        }
        R.id.phoneLogin -> {
          binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
          binding.toolbar.title = getString(R.string.settings_login_with_phone)

        }
        R.id.codeLogin -> {
          binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
          binding.toolbar.title = getString(R.string.settings_login_code_title)
        }
      }
    }
    destinationListener = listener
    Navigation.findNavController(binding.loginFlowFragment).addOnDestinationChangedListener(listener)
  }

  private fun showLoginDialog() {
    requireContext().hideKeyboard(view)
  }

  override fun onStop() {
    super.onStop()
    destinationListener?.let {
      Navigation.findNavController(binding.loginFlowFragment).removeOnDestinationChangedListener(it)
    }
    destinationListener = null
    with(activity as? BaseActivity<*>) {
      this?.setOrientationListening(true)
      this?.requestedOrientation = SCREEN_ORIENTATION_SENSOR
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Checking savedInstanceState keeps the message from showing again when the fragment is
    // recreated, for example after a configuration change.
    if (viewModel.isNeedShowAuthPopup && savedInstanceState == null) {
      showErrorMessage(messageRes = R.string.alert_unregistered_upload)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog =
      object : BottomSheetDialog(requireActivity(), theme) {
        // Back first pops the inner graph; once navigateUp returns false at the start destination,
        // the whole sheet closes.
        override fun onBackPressed() {
          if (!Navigation.findNavController(binding.loginFlowFragment).navigateUp()) {
            dismiss()
          }
        }
      }

    // A peek height equal to the full device screen height makes the sheet open fully expanded
    // rather than half-collapsed.
    dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels

    return dialog
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Forward the result to the fragments shown inside the navigation host
    childFragmentManager
      .primaryNavigationFragment
      ?.childFragmentManager
      ?.fragments
      ?.forEach { it.onActivityResult(requestCode, resultCode, data) }
  }

  override fun setupViews() {
    // Toolbar navigation mirrors the dialog's back handling, so both paths end in the same
    // dismiss.
    setFullHeight()
    binding.toolbar.setNavigationOnClickListener {
      if (!Navigation.findNavController(binding.loginFlowFragment).navigateUp()) {
        dismiss()
      }
    }
    binding.toolbar.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        // Returning true marks the close item as handled; any other item returns false and is left
        // unhandled.
        R.id.close -> {
          dismiss()
          true
        }
        else -> false
      }
    }
  }
}
