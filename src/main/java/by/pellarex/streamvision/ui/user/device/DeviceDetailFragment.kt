/*
 * Shows one device's details and runs its firmware update cycle: check for an update, download it,
 * then send it to the connected device. The current stage is held in firmwareStatusFlow, a single
 * StateFlow of UpdateCheckResult. The device LiveData observer, the check flow, the download flow
 * and the install callback all write to it. startStatusCollection renders each value through
 * renderStatus. The update button reads the current stage to choose the next step: NoUpdate starts
 * a check, FirmwareWithError starts a download and FirmwareFailure starts an install.
 */
package by.pellarex.streamvision.ui.user.device

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.device.connection.CommandCallback
import app.device.connection.DeviceConnection
import app.devices.DeviceRepository
import app.devices.DeviceUpdateState
import app.devices.LoadState2
import app.files.sources.FileLoadManager
import app.files.util.FileManager
import app.files.util.getFreeMemory
import app.log.Logger
import app.log.showErrorMessage
import app.log.showInfoMessage
import app.log.showSuccessMessage
import app.ui.binding.DeviceFirmwareBindingBase
import app.ui.devicedetail.DeviceDetailFragmentArgs
import app.ui.devicedetail.DeviceFirmwareViewModel
import app.ui.devicedetail.ErrorProvider
import app.ui.devicedetail.UpdateCheckResult
import app.ui.devicedetail.UpdateCheckResult.FirmwareAvailable
import app.ui.devicedetail.UpdateCheckResult.FirmwareAvailable.Downloading
import app.ui.devicedetail.UpdateCheckResult.FirmwareAvailable.FirmwareFailure
import app.ui.devicedetail.UpdateCheckResult.FirmwareAvailable.FirmwareReady
import app.ui.devicedetail.UpdateCheckResult.FirmwareAvailable.FirmwareWithError
import app.ui.devicedetail.UpdateCheckResult.Idle
import app.ui.devicedetail.UpdateCheckResult.NoUpdate
import app.ui.util.FileSizeFormatter
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showDeviceDeleteDialog
import by.pellarex.connection.device.Command
import by.pellarex.connection.device.CommandResult
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.Info
import by.pellarex.devices.db.DeviceModel
import by.pellarex.devices.db.FirmwareModel
import by.pellarex.streamvision.ui.base.ViewModelFragment
import com.yukon.streamvision2.R
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class DeviceDetailFragment : ViewModelFragment<DeviceFirmwareViewModel, DeviceFirmwareBindingBase>() {

    companion object {
        /**
         * Bytes that must still be free after the firmware is stored: 100 MiB = 104,857,600. For
         * example, 500 MiB free and a 450 MiB firmware leave 50 MiB, so the download is refused.
         */
        private const val MIN_FREE_MEMORY = 100 * 1024 * 1024
    }

    override fun getLabel(): String = "DeviceDetails"

    @Inject
    lateinit var deviceProfile: DeviceRepository

    @Inject
    lateinit var deviceConnection: dagger.Lazy<DeviceConnection>

    @Inject
    lateinit var listenersByKey: Map<FileLoadManager.TransferType, @JvmSuppressWildcards FileLoadManager>

    /**
     * Read synchronously through value before a check or download starts; it is not observed.
     */
    @Inject
    lateinit var internetStatus: StateFlow<Boolean>

    /**
     * Starts at NoUpdate, so the screen first offers a check. A StateFlow keeps only the latest
     * value, so the renderer may skip intermediate download progress values.
     */
    private val firmwareStatusFlow by lazy { MutableStateFlow<UpdateCheckResult>(NoUpdate()) }
    /**
     * Created once and reused for every install attempt. On error it moves to FirmwareFailure
     * carrying the error, so showFirmwareError reports the failed send and the button offers the
     * install again. On success it returns to NoUpdate and passes the firmware to
     * deviceProfile.install.
     */
    private val installProcess by lazy {
        CommandCallback(Command.DEVICE.FWUPDATE).apply {
            setErrorListener { error ->
                viewModel.device?.firmware?.let { firmwareView ->
                    firmwareStatusFlow.value = FirmwareFailure(firmwareView, error)
                }
            }
            setResultListener { _: CommandResult ->
                showSuccessMessage(null, R.string.settings_device_install_success)
                firmwareStatusFlow.value = NoUpdate()
                viewModel.device?.firmware?.let {
                    Logger.tag("Firmware").debug("Deleting after upload")
                    deviceProfile.install(it)
                } ?: Logger.tag("Firmware").warn("Deleting after upload: firmware is null")
            }
        }
    }

    private val logTag: String = "DeviceFragment"
    override val viewModel: DeviceFirmwareViewModel by viewModelLazy(DeviceFirmwareViewModel::class)
    override val layoutId = R.layout.fragment_device_detail

    private val args by navArgs<DeviceDetailFragmentArgs>()

    /**
     * viewModel.refresh() runs before super.onPause(), each time the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        viewModel.refresh()
        super.onPause()
    }

    /**
     * Starts every observer before the click handler can act on a status. Clicks do nothing until
     * the device LiveData has set viewModel.device. They are also ignored in the Idle, Downloading
     * and FirmwareReady stages, so a check, download or install already running is not started
     * again.
     */
    override fun onViewBound(viewDataBinding: DeviceFirmwareBindingBase) {
        Logger.tag(logTag).debug("Device serial number: ${args.deviceSerial}")
        observeDeviceView()
        observeDeviceFlow()
        observeConnection()
        startStatusCollection()

        viewDataBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        viewDataBinding.softwareUpdateGroup.setDebouncedClickListenerSimple {
            viewModel.device?.device?.let { view ->
                when (val status = firmwareStatusFlow.value) {
                    is NoUpdate -> downloadFirmware(view)
                    is FirmwareWithError -> startDownloadIfEnoughMemory(
                        device = view,
                        firmwareView = status.firmware
                    )
                    is FirmwareFailure -> installFirmware(status.firmware)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sends the downloaded file to the device. It only proceeds while the connection is CONNECTED,
     * and it expects firmwareView.localPath to be set because the !! throws otherwise.
     */
    private fun installFirmware(firmwareView: FirmwareModel) {
        // Check for active connection
        if (deviceConnection.get().deviceStatus.value !is DeviceStatus.CONNECTED) {
            showSuccessMessage(null, R.string.settings_device_connect_to_install)
            return
        }
        // Set before the command is sent so the spinner and install label show while the transfer
        // runs. installProcess later replaces this value with NoUpdate or FirmwareFailure.
        firmwareStatusFlow.value = FirmwareReady(firmwareView)
        (deviceConnection.get().deviceStatus.value as? DeviceStatus.CONNECTED)?.process?.sendCommand(
            Command.DEVICE.FWUPDATE, firmwareView.localPath!!, installProcess
        )
        showInfoMessage(null, R.string.settings_device_not_disconnect)
    }

    /**
     * Each value from deviceFlow opens the delete dialog. The callback passed to it pops this
     * screen off the back stack. launchWhenStarted pauses collection while the fragment is below
     * STARTED.
     */
    private fun observeDeviceFlow() {
        lifecycleScope.launchWhenStarted {
            viewModel.deviceFlow.collect {
                showDeviceDeleteDialog(it, deviceConnection.get(), deviceProfile) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * The details block is hidden for NoUpdate or when the device has no firmware record. Text is
     * filled in only when the block is visible.
     */
    private fun DeviceFirmwareBindingBase.bindNewFirmware(firmwareStatus: UpdateCheckResult) {
        val firmwareView = viewModel.device?.firmware
        newFirmware.visibility =
            if (firmwareStatus is NoUpdate || firmwareView == null) View.GONE else View.VISIBLE

        if (newFirmware.isVisible) {
            newFirmwareTitle.text = firmwareView?.version
            newFirmwareDescription.text = firmwareView?.description
            newFirmwareSize.text = firmwareView?.let { FileSizeFormatter.formatFileSize(it.size) }
        }
    }

    /**
     * While downloading, the progress bar takes the icon's place. For any other stage the icon
     * returns and shows the image for that stage.
     */
    private fun DeviceFirmwareBindingBase.updateSoftwareUpdateIcon(firmwareStatus: UpdateCheckResult) {
        if (firmwareStatus is Downloading) {
            downloadProgress.visibility = View.VISIBLE
            softwareUpdateIcon.visibility = View.GONE
        } else {
            softwareUpdateIcon.visibility = View.VISIBLE
            downloadProgress.visibility = View.GONE
        }
        when (firmwareStatus) {
            is NoUpdate -> softwareUpdateIcon.setImageResource(R.drawable.ic_update)
            is FirmwareFailure -> softwareUpdateIcon.setImageResource(R.drawable.ic_firmware_upload)
            is Idle, is FirmwareReady -> {
                // Idle and FirmwareReady both show the dual-ring spinner. The animation starts
                // only if the loaded drawable is an AnimatedVectorDrawable.
                softwareUpdateIcon.setImageResource(R.drawable.progress_dual_ring)
                (softwareUpdateIcon.drawable as? AnimatedVectorDrawable)?.start()
            }
            is FirmwareWithError -> {
                softwareUpdateIcon.setImageResource(R.drawable.ic_download)
            }
            is Downloading -> {
                // The percentage is bytes done over firmware size. For example, 2,500,000 of
                // 10,000,000 bytes gives 25.
                downloadProgress.progress =
                    (firmwareStatus.bytesDownloaded * 100f / firmwareStatus.firmware.size).roundToInt()
            }
            else -> Unit
        }
    }

    private fun DeviceFirmwareBindingBase.updateUpdateLabel(firmwareStatus: UpdateCheckResult) {
        // The label turns light grey while installing or downloading and is blue when it can be
        // clicked to act.
        softwareUpdateLabel.setTextColor(
            ContextCompat.getColor(
               requireContext(),
               if (firmwareStatus is FirmwareReady || firmwareStatus is Downloading) {
                   R.color.colorTextLight
               } else {
                   R.color.bluePrimary
               }
           )
        )

        // This when is an expression without else, so adding an UpdateCheckResult subtype stops
        // compilation until it gets a label here. While downloading, the label shows a
        // bytes-done-of-total range.
        softwareUpdateLabel.text = when (firmwareStatus) {
            is FirmwareWithError -> getString(R.string.settings_devices_download_update)
            is FirmwareFailure -> getString(R.string.settings_devices_install_update)
            is NoUpdate, is Idle -> getString(R.string.settings_devices_check_update)
            is Downloading -> FileSizeFormatter.formatRange(
                firmwareStatus.bytesDownloaded to firmwareStatus.firmware.size
            )
            is FirmwareReady -> getString(R.string.settings_device_install_update)
        }
    }

    /**
     * Runs for every status value. The error message is shown first, then the icon, the label and
     * the firmware details are updated from the same status.
     */
    private fun renderStatus(firmwareStatus: UpdateCheckResult) = viewDataBinding.apply {
        // Handle errors
        showFirmwareError(firmwareStatus)

        // Show the warning icon only when a firmware is available
        firmwareUpdateWarningIcon.visibility =
            if (firmwareStatus is FirmwareAvailable) View.VISIBLE else View.GONE

        // Change software update icon
        updateSoftwareUpdateIcon(firmwareStatus)

        // Change update label
        updateUpdateLabel(firmwareStatus)
        // update new firmware details  block
        bindNewFirmware(firmwareStatus)
    }

    /**
     * onStart emits Downloading with 1 byte so progress shows at once. onEach turns Loading into
     * progress and Error into FirmwareWithError. onEmpty covers a flow that finishes with no
     * items, and catch turns an upstream exception into FirmwareWithError. onCompletion always
     * runs last, even after catch or on cancellation. It reloads the firmware record and overrides
     * the earlier status: FirmwareFailure if the file is downloaded, otherwise FirmwareWithError
     * with the completion cause. That cause is null when catch handled the exception. Collection
     * is tied to lifecycleScope and a new collector starts on every call.
     */
    private fun observeDownloadFlow(
        progressFlow: Flow<LoadState2>,
        firmwareView: FirmwareModel,
        device: DeviceModel
    ) {
        progressFlow
            .onStart { firmwareStatusFlow.emit(Downloading(firmwareView, 1L)) }
            .onEach {
                Logger.tag("Download onEach").warn(it.toString())
                when (it) {
                    is LoadState2.Loading -> {
                        firmwareStatusFlow.emit(Downloading(firmwareView, it.progress))
                    }
                    is LoadState2.Error -> {
                        firmwareStatusFlow.emit(FirmwareWithError(firmwareView, it.error))
                    }
                    else -> {}
                }
            }
            .onEmpty {
                Logger.tag("empty").warn("empty")
                firmwareStatusFlow.emit(FirmwareWithError(firmwareView, Exception("Empty")))
            }
            .catch {
                Logger.tag("catch").error(it)
                firmwareStatusFlow.emit(FirmwareWithError(firmwareView, it))
            }
            .onCompletion {
                Logger.tag("download compl").error(it)
                val firmware = deviceProfile.fetchFirmware(device)
                if (firmware?.isDownloaded == true) {
                    firmwareStatusFlow.emit(FirmwareFailure(firmware))
                } else {
                    firmwareStatusFlow.emit(FirmwareWithError(firmwareView, it))
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Each emission decides the status. If there is no firmware, the result is NoUpdate. If
     * firmware is not downloaded and the repository has a running download flow, this attaches to
     * it and leaves the status to that flow by returning null. If there is no such flow, the
     * result is FirmwareWithError, which offers a download. If the firmware is downloaded, the
     * result is FirmwareFailure, which offers an install.
     */
    private fun observeDeviceView() {
        deviceProfile.getDevice(args.deviceSerial)
            .observe(viewLifecycleOwner, Observer { view ->
                if (view == null) {
                    // A null device ends the whole activity, not just this fragment.
                    requireActivity().finish()
                    return@Observer
                }
                viewModel.device = view

                val status: UpdateCheckResult? = with(view.firmware) {
                    when {
                        this == null -> NoUpdate()
                        !isDownloaded -> {
                            val progressFlow = deviceProfile.observeUpdates(view.device)
                            if (progressFlow == null) {
                                FirmwareWithError(this)
                            } else {
                                observeDownloadFlow(progressFlow, this, view.device)
                                null
                            }
                        }
                        isDownloaded -> {
                            FirmwareFailure(this)
                        }
                        else -> null
                    }
                }

                if (status != null) {
                    Logger.tag("Firmware")
                        .debug("Updating status from device observer: $status")
                    firmwareStatusFlow.value = status
                }
                // The postponed enter transition is started 150 ms after each emission, once the
                // views have the device data.
                viewDataBinding.root.postDelayed({
                    activity?.startPostponedEnterTransition()
                }, 150L)
            })
    }

    /**
     * Stores the connected device's serial number in deviceState.lastSerial. It is cleared for any
     * status other than CONNECTED.
     */
    private fun observeConnection() {
        deviceConnection.get().deviceStatus.observe(viewLifecycleOwner, Observer {
            if (it is DeviceStatus.CONNECTED) {
                viewModel.deviceState.lastSerial = ((it.process.info.value) as Info).serialNumber
            } else {
                viewModel.deviceState.lastSerial = null
            }
        })
    }

    private fun startStatusCollection() {
        lifecycleScope.launchWhenStarted {
            firmwareStatusFlow.collect {
                // Emissions can come from the IO dispatcher (see downloadFirmware), so rendering
                // is moved to the main thread before views are touched.
                withContext(Dispatchers.Main) {
                    renderStatus(it)
                }
            }
        }
    }

    /**
     * Only statuses that are ErrorProviders with a non-null error show a message. An
     * UnknownHostException always means no internet, whatever the stage. Other errors are reported
     * by stage, so for example NoUpdate carrying an IOException shows the check-failed message.
     * Statuses not listed show nothing.
     */
    private fun showFirmwareError(firmwareStatus: UpdateCheckResult) { when {
        firmwareStatus is ErrorProvider && firmwareStatus.error != null -> {
            val message = when (firmwareStatus.error) {
                is UnknownHostException -> R.string.alert_no_internet
                else -> when (firmwareStatus) {
                    is FirmwareWithError -> R.string.settings_device_download_update_failed
                    is FirmwareFailure -> R.string.settings_device_send_update_failed
                    is NoUpdate -> R.string.settings_device_check_update_failed
                    else -> null
                }
            }
            if (message != null) {
                showErrorMessage(null, message)
            }
        }
        else -> {
        }
    } }

    /**
     * Checks for an update rather than downloading one. Idle shows the spinner and blocks further
     * clicks. The repository flow runs on IO. FirmwareAvailable becomes FirmwareWithError, so the
     * next click downloads it. UpdateFailed becomes NoUpdate carrying its error. A null error
     * means no update exists, and the no-update message is shown on the main thread.
     */
    private fun downloadFirmware(device: DeviceModel) {
        if (!internetStatus.value) {
            showErrorMessage(null, R.string.alert_no_internet)
            return
        }
        firmwareStatusFlow.value = Idle
        deviceProfile.observeDevice(device).onEach {
            when (it) {
                is DeviceUpdateState.FirmwareAvailable -> {
                    firmwareStatusFlow.emit(
                        FirmwareWithError(it.firmware)
                    )
                }
                is DeviceUpdateState.UpdateFailed -> {
                    firmwareStatusFlow.emit(NoUpdate(it.error))
                    if (it.error == null) {
                        withContext(Dispatchers.Main) {
                            showSuccessMessage(null, R.string.devices_update_empty_title)
                        }
                    }
                }
                else -> Unit
            }
        }.launchIn(lifecycleScope + Dispatchers.IO)
    }

    /**
     * Needs internet access and enough storage for the firmware plus MIN_FREE_MEMORY. If both
     * hold, the repository's download flow for this firmware is handed to observeDownloadFlow.
     */
    private fun startDownloadIfEnoughMemory(
        device: DeviceModel,
        firmwareView: FirmwareModel
    ) {
        if (!internetStatus.value) {
            showErrorMessage(null, R.string.alert_no_internet)
            return
        }
        val freeMemory = FileManager.DEFAULT_FILES_DIR.getFreeMemory()
        val bytesNeeded = firmwareView.size
        if ((freeMemory - bytesNeeded) < MIN_FREE_MEMORY) {
            showErrorMessage(null, R.string.devices_popup_not_enough_memory)
        } else {
            observeDownloadFlow(
                deviceProfile.observeFirmware(device, firmwareView),
                firmwareView,
                device
            )
        }
    }
}
