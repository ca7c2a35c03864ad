package device.settings

import app.log.SnackbarManager
import com.yukon.streamvision2.R

internal object NoResponseErrorHandler: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Every failure shows the same no-response message, whatever the error.
        SnackbarManager.currentDecorView().showErrorMessage(
            message = R.string.devices_popup_no_response
        )
        error.printStackTrace()
    }
}
