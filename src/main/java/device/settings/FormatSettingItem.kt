/*
 * Shows a settings row that sends the device a format command and reports the outcome to the user.
 * A click opens the memory warning dialog, and the lambda handed to that dialog calls sendCommand
 * with a CommandCallback; that callback's result and error listeners decide what the user sees. On
 * a result, a success message is shown, the DEVICE file repository is refreshed and the action is
 * logged with the device's sku. A ConnectFailedException gets the same message and refresh but no
 * analytics event, and any other error shows a failure message.
 */
package device.settings

import androidx.fragment.app.Fragment
import app.device.connection.CommandCallback
import app.device.connection.DeviceSession
import app.device.process.filter.ConnectFailedException
import app.diagnostics.AnalyticsLogger
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.binding.LabelBinding
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showFormatDeviceMemoryWarningDialog
import by.pellarex.connection.device.Command
import by.pellarex.files.FileRepository
import com.yukon.streamvision2.R

class FormatSettingItem(
    private val deviceProcess: DeviceSession,
    private val filesRepos: Map<FileRepository.TYPE, FileRepository>,
    private val fragment: Fragment
) : SettingsItem<LabelBinding>() {

    override val viewType: Int
        = 9

    override fun bind(binding: LabelBinding) {
        binding.formatTitle.setDebouncedClickListenerSimple {
            fragment.showFormatDeviceMemoryWarningDialog {
                // The format command is sent only from inside the dialog's lambda, with an empty
                // string as its argument.
                deviceProcess
                    .sendCommand(
                        Command.DEVICE.FORMAT,
                        "", CommandCallback(Command.DEVICE.FORMAT).apply {
                            setResultListener {
                                SnackbarManager.getInstance().showInfoMessage(null, R.string.devices_viewfinder_setting_format_success, MessagePresenter.Duration.DEFAULT, null)
                                // The DEVICE repository is looked up in the map, and if it is
                                // absent the refresh is skipped because ?.apply does nothing on
                                // null.
                                filesRepos[FileRepository.TYPE.DEVICE]?.apply { refresh() }
                                // The analytics event is logged only on this result path, never
                                // from the error listener.
                                AnalyticsLogger.logDeviceAction(
                                    "format_device_memory",
                                    deviceProcess.info.value.sku
                                )
                            }
                            setErrorListener {
                                // A lost connection is reported as a successful format
                                if (it is ConnectFailedException) {
                                    SnackbarManager.getInstance().showInfoMessage(null, R.string.devices_viewfinder_setting_format_success, MessagePresenter.Duration.DEFAULT, null)
                                    filesRepos[FileRepository.TYPE.DEVICE]?.apply { refresh() }
                                } else {
                                    // Any exception other than ConnectFailedException shows the
                                    // failure message, and its stack trace is printed.
                                    SnackbarManager.getInstance().showErrorMessage(null, R.string.devices_viewfinder_setting_format_failed, MessagePresenter.Duration.DEFAULT, null)
                                    it.printStackTrace()
                                }
                            }
                        }
                    )
            }
        }
    }
}
