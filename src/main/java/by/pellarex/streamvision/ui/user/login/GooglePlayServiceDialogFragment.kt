/*
 * Shows a dialog inflated from the Google Play services layout whose OK button dismisses it, with
 * the click listener debounced against repeated taps.
 */
package by.pellarex.streamvision.ui.user.login

import app.ui.binding.TextButtonBinding
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.streamvision.ui.base.DataBindingDialogFragment
import com.yukon.streamvision2.R

class GooglePlayServiceDialogFragment :
  DataBindingDialogFragment<TextButtonBinding>() {

  override val layoutId: Int
    get() = R.layout.dialog_google_play_service

  override fun setupViews() {
    binding.okButton.setDebouncedClickListenerSimple {
      dismiss()
    }
  }
}
