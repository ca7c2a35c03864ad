/*
 * Error listener for device parameter requests that shows the no-response snackbar for any failure
 * and then prints the stack trace.
 */
package device.settings

import app.log.MessagePresenter
import app.log.SnackbarManager
import com.yukon.streamvision2.R

internal object NoResponseErrorHandler: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SnackbarManager.getInstance().showErrorMessage(
            null, R.string.devices_popup_no_response, MessagePresenter.Duration.DEFAULT, null
        )
        error.printStackTrace()
    }
}
