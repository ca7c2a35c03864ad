/*
 * Models the firmware update check states: idle, no update, or available firmware that is
 * downloading, erroring, failed or ready. The cases that carry an error implement ErrorProvider,
 * so callers can read the error the same way.
 */
package app.ui.devicedetail

import by.pellarex.devices.db.FirmwareModel

sealed class UpdateCheckResult  {
	object Idle : UpdateCheckResult()

	data class NoUpdate(override val error: Throwable? = null) : UpdateCheckResult(),
		ErrorProvider

	sealed class FirmwareAvailable(val firmware: FirmwareModel) : UpdateCheckResult() {
		/**
		 * bytesDownloaded gives the progress of the download so far.
		 */
		class Downloading(firmware: FirmwareModel, val bytesDownloaded: Long) :
			FirmwareAvailable(firmware)

		class FirmwareWithError(firmware: FirmwareModel, override val error: Throwable? = null) :
			FirmwareAvailable(firmware), ErrorProvider

		class FirmwareFailure(firmware: FirmwareModel, override val error: Throwable? = null) :
			FirmwareAvailable(firmware), ErrorProvider

		class FirmwareReady(firmware: FirmwareModel) : FirmwareAvailable(firmware)
	}
}
