/*
 * Shows a connected device's live video, turns its parameters into top and bottom button bars, and
 * captures photos and video either on the phone or on the device itself. The session pushes info,
 * parameter sets, events and log lines. eventObserver maps the REC_STATUS parameter onto the view
 * model's recordingStatus, then rebuilds both bars through showMenus and reapplies guest mode.
 * Recording goes through startRecording, which may first ask for the audio permission, then
 * startVideo. stopRecording either stops the local recorder or sends a stop command to the device,
 * and the idle timer ends long recordings. recordingStatus, messageDelayMillis and the idle timer
 * are shared by observers, click listeners and device callbacks, and onStart and onStop pair up
 * decoding, rotation tracking, the screen-on flag and the portrait lock.
 */
package by.pellarex.streamvision.ui.device.player

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.device.connection.CommandCallback
import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.di.WifiConnection
import by.pellarex.connection.device.Command
import by.pellarex.connection.device.Event
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import app.log.Logger
import app.log.MessagePresenter
import app.log.showErrorMessage
import app.log.showInfoMessage
import app.log.showMessageWithDelay
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import app.files.util.FileManager
import app.files.util.getFreeMemory
import app.rating.Trigger
import app.rating.RatingManager
import app.ui.binding.PlayerViewBinding
import app.ui.binding.ParamListBinding
import by.pellarex.streamvision.ui.DeviceActivity
import by.pellarex.streamvision.ui.base.DebouncedHandler
import by.pellarex.streamvision.ui.base.ViewModelFragment
import app.device.parameter.ui.ParameterViewModel
import app.device.parameter.ui.ParameterViewModel.UiState.FailedState
import app.device.parameter.ui.ParameterViewModel.UiState.ActiveState.RecordedState
import app.device.parameter.ui.ParameterViewModel.UiState.ActiveState.SavingState
import app.device.parameter.ui.ParameterViewModel.UiState.ActiveState.RecordingState
import app.device.parameter.ui.ParameterViewModel.UiState.ActiveState.IdleState
import app.device.parameter.ui.PlayerNavigation
import app.device.parameter.ui.RotationOrientationListener
import app.device.parameter.ui.getParameter
import app.device.parameter.ui.initBottomSettings
import app.device.parameter.ui.initTopSettings
import device.log.DeviceLogAdapter
import app.ui.bind.loadFilePreview
import app.ui.util.Side
import by.pellarex.streamvision.utils.RecordTimer
import app.ui.util.getActualParameter
import app.ui.util.setDebouncedClickListener
import app.ui.util.isPermissionGranted
import app.ui.util.isGuestModeEnabled
import app.ui.util.getScreenOrientation
import app.ui.util.applyShowHideAnimation
import d.a.j.view.CheckableImageView
import by.pellarex.udpplayer.LowFpsException
import app.audio.encode.CodecException
import app.avatar.CurrentUser
import androidx.core.view.isVisible
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The lateinit fields must be assigned before onViewBound runs, because it reads the session, the
 * file repositories, the current user and the rating manager straight away; reading an unassigned
 * one throws UninitializedPropertyAccessException.
 */
class PlayerFragment : ViewModelFragment<ParameterViewModel, PlayerViewBinding>() {

    /**
     * Its version number decides in handleError whether a low frame rate closes the screen (below
     * 4), only shows a warning (4 to 6) or is only logged.
     */
    lateinit var wifiConnection: WifiConnection

    /**
     * Session with the connected device: source of info, params, events and log, and the channel
     * for setParameter and sendCommand.
     */
    lateinit var deviceProcess: DeviceSession

    /**
     * state.recordOnDevice chooses between device-side and phone-side capture everywhere below;
     * startVideo, stopRecording and the photo button read value with !!, so a user must be present
     * when they run.
     */
    lateinit var currentUser: LiveData<CurrentUser>

    /**
     * Creates target files for photos and videos and attaches FileMetadata to them once a capture
     * completes.
     */
    lateinit var fileManager: FileManager

    /**
     * Receives the viewfinder-open trigger each time the view is bound.
     */
    lateinit var ratingManager: RatingManager

    /**
     * Only the DEVICE entry is read here, to feed the gallery button's preview; without that entry
     * no gallery observer is registered.
     */
    lateinit var filesRepos: Map<FileRepository.TYPE, FileRepository>

    /**
     * Passed as delayMs when a stop-video failure is reported; setGuestMode sets it to 3100 ms
     * after showing the guest notice, and every stop attempt resets it to 0.
     */
    private var messageDelayMillis: Long = 0L

    override val viewModel: ParameterViewModel by viewModelLazy(ParameterViewModel::class)

    /**
     * Lazy because requireActivity throws before the fragment is attached; the callback animates
     * the root from the listener's current angle to the new one, then stores the new angle in the
     * view model.
     */
    private val rotationListener: RotationOrientationListener by lazy {
        RotationOrientationListener(requireActivity()) { newRotation ->
            rotationListener.buildAnimators(viewDataBinding.root as ViewGroup, rotationListener.current, newRotation)
                .forEach { animator ->
                    animator.start()
                }

            // showMenus passes this angle to initTopSettings, and onStart writes it when it starts
            // in landscape.
            viewModel.rotation = newRotation
        }
    }

    /**
     * Reacts only to PARAMS events: it turns the device's REC_STATUS into a recordingStatus
     * change, rebuilds both button bars and reapplies guest mode and the IR status and PIP icons
     * from the same parameter set.
     */
    private val eventObserver: Observer<Pair<Event, Any>> by lazy {
        Observer<Pair<Event, Any>> {
            if (it != null && it.first is Event.PARAMS) {
                val newParams =
                    try {
                        // Element types are not checked at runtime, so only a payload that is not
                        // a Set throws here; it is replaced by an empty set, which still rebuilds
                        // the menus but changes no status or icon.
                        it.second as Set<ParameterInfo.ValuedParam>
                    } catch (e: Exception) {
                        HashSet<ParameterInfo.ValuedParam>()
                    }

                // Only the first REC_STATUS entry counts; the when below yields a new status or
                // null, and null leaves recordingStatus as it is.
                newParams.firstOrNull { param -> param.parameter is Parameter.REC_STATUS }?.let { param ->
                    when {
                        // Device reports recording. A local manual recording (auto false) is
                        // stopped on the player and its status left for the recorder callbacks; a
                        // device-driven one stays RecordingState(true); SavingState is left alone;
                        // recorded, idle and failed states become RecordingState(true).
                        param.value == 1 -> {
                            when (val status = viewModel.recordingStatus.get()) {
                                is RecordingState -> if (!status.auto) {
                                    viewDataBinding.player.stopRecording()
                                    null
                                } else {
                                    RecordingState(true)
                                }
                                is SavingState -> null
                                is RecordedState -> RecordingState(true)
                                else -> RecordingState(true)
                            }
                        }
                        // Device reports stopped. Only a device-driven recording turns idle, and a
                        // local manual one keeps running; any other state, SavingState included,
                        // becomes IdleState. Values other than 0 and 1, such as 2, fall to the
                        // else branch and change nothing.
                        param.value == 0 -> {
                            when (val status = viewModel.recordingStatus.get()) {
                                is RecordingState -> if (status.auto) IdleState else null
                                else -> IdleState
                            }
                        }
                        else -> null
                    }?.let { status ->
                        viewModel.recordingStatus.set(status)
                    }
                }

                // Both bars are emptied first, so each PARAMS event rebuilds them from scratch.
                viewDataBinding.buttonsBottom.removeAllViews()
                viewDataBinding.buttonsTop.removeAllViews()
                showMenus()

                // Guest mode is applied after the rebuild, so when it is on, setGuestMode empties
                // the bars that were just built.
                setGuestMode(newParams.isGuestModeEnabled())
                updateParams(newParams)
            }
        }
    }

    /**
     * Watches the session's full parameter set, separately from events; each IR entry updates the
     * radio group and the icon.
     */
    private val irValueObserver =
        Observer<Set<ParameterInfo.ValuedParam>> { newParams ->
            newParams?.let { newParams ->
                newParams.forEach { param ->
                    if (param.parameter is Parameter.IR) {
                        // A value whose text is not an integer, such as "1000.0", becomes null,
                        // and updateIrValue then changes nothing.
                        updateIrValue(param.value.toString().toIntOrNull())
                    }
                }
            }
        }

    /**
     * For an empty page list it asks the list to load around index 0, and only prints an exception
     * from that. It then previews the first file of a known type.
     */
    private val galleryObserver =
        Observer<PagedList<FileModel>> {
            if (it.isEmpty()) {
                try {
                    it.loadAround(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Gets null when no file has a known type, an empty list included.
            viewDataBinding.gallery.loadFilePreview(
                it.firstOrNull { file -> file.type != FileType.UNKNOWN },
            )
        }

    /**
     * Handed to initTopSettings and initBottomSettings. It finds the tapped button in its parent,
     * closes the bottom panel and the radio check, then routes the MenuItem kept in the button's
     * tag through onOptionsItemSelected; a tag that is not a MenuItem makes the cast throw.
     */
    private val menuItemClickHandler: (ViewGroup, Int) -> Unit =
        { parent, resId ->
            val menuItem = parent.findViewById<View>(resId)
            viewDataBinding.bottomParameter.removeAllViews()
            viewDataBinding.buttonsBottom.clearCheck()
            onOptionsItemSelected(menuItem.tag as MenuItem)
        }

    /**
     * A property initializer, so registration happens while the fragment is being created, as
     * registerForActivityResult requires; it is launched with RECORD_AUDIO.
     */
    private val requestCameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewDataBinding.viewModel?.set(granted)
            startVideo()
        }

    /**
     * Lazy because viewLifecycleOwner is only available once the view exists; the gallery,
     * settings and back buttons share this one instance with a 1000 ms window.
     */
    private val debouncedHandler by lazy {
        DebouncedHandler(
            1000L,
            viewLifecycleOwner,
        )
    }

    /**
     * Built with 30 minutes and 2 seconds; startVideo starts it with a timeout action, and
     * stopRecording, the failure callbacks and checkRecordingState stop it.
     */
    private val idleTimer by lazy {
        RecordTimer(
            TimeUnit.MINUTES.toMillis(30),
            TimeUnit.SECONDS.toMillis(2),
        )
    }

    override val layoutId: Int
        get() = R.layout.fragment_player

    override fun getLabel(): String = "ViewFinder"

    /**
     * Undoes the portrait lock and hidden navigation from onStart, drops the onComplete callback
     * set by showMenus and releases the player's surface after the base call.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        if (requireActivity() is DeviceActivity) {
            (requireActivity() as DeviceActivity).showNavigation(true)
        }
        viewModel.onComplete = null
        viewDataBinding.player.releaseSurface()
    }

    /**
     * Runs each time the fragment becomes visible: starts rotation tracking and decoding, locks
     * portrait, hides the activity's navigation and keeps the screen on; onStop undoes most of
     * this.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onStart() {
        super.onStart()
        Logger.tag("PlayerFragment")
        Logger.i("onStart")
        rotationListener.enable()
        // Decoding errors come back through handleError, which restarts decoding on codec errors.
        viewDataBinding.player.startDecoding { handleError(it) }
        // With the activity locked to portrait, device turns show up as the animated rotation from
        // rotationListener instead of a configuration change.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (requireActivity() is DeviceActivity) {
            (requireActivity() as DeviceActivity).showNavigation(false)
        }
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (requireActivity().getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            // Если устройство находится в горизонтальной ориентации,
            // сначала нужно разобрать, в какую сторону оно повернуто, какой-перевернуть видео
            viewDataBinding.root.post {
                // Posted, so it runs after onStart returns. A current angle of 0 counts as 90 and
                // the root animates from 0 to that angle; for example a current angle of -90 stays
                // -90, and 0 becomes 90.
                viewModel.rotation = if (rotationListener.current == 0f) 90f else rotationListener.current
                rotationListener.current = viewModel.rotation
                rotationListener.buildAnimators(viewDataBinding.root as ViewGroup, 0f, viewModel.rotation).forEach { animator ->
                    animator.start()
                }
            }
        }
        // Phone-side users start each visible period idle; onStop has already stopped the local
        // recorder.
        checkRecordingState()
    }

    /**
     * Stops the player's recorder and decoder and sets IdleState before the base call; no stop
     * command goes to the device here, so only the local status changes for a device-side
     * recording.
     */
    override fun onStop() {
        Logger.tag("PlayerFragment")
        Logger.d("onStop")
        rotationListener.disable()
        viewDataBinding.player.stopRecording()
        viewDataBinding.player.stop()
        viewModel.recordingStatus.set(IdleState)

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
    }

    /**
     * Dispatches on the Parameter attached to the item: UNKNOWN is ignored, PIP toggles at once,
     * MODE_SHUTTER sends the shutter command, and any other parameter opens its editing panel next
     * to the tapped button. Every path returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getParameter()) {
            is Parameter.UNKNOWN -> return true

            is Parameter.PIP -> {
                val oldPip = deviceProcess.getActualParameter(Parameter.PIP)
                // Toggles from the session's current value: 1 becomes 0, and anything else, a
                // missing parameter included, becomes 1. A present value must be a Number or the
                // cast throws.
                val pipValue = if (oldPip != null && (oldPip.value as Number).toInt() == 1) 0 else 1
                deviceProcess.setParameter(
                    Parameter.PIP,
                    pipValue,
                    ParameterCallback(Parameter.PIP).apply {
                        setResultListener {
                            // On success the confirmed value is added to deviceProcess.params as
                            // an Int.
                            deviceProcess.params.add(ParameterInfo.ValuedParam(it.parameter, it.data.toInt()))
                        }
                        setErrorListener {
                            it.printStackTrace()
                            showErrorMessage(messageRes = R.string.devices_popup_no_response)
                        }
                    },
                )
                // The bottom panel closes at once, without waiting for the device's reply.
                viewDataBinding.bottomParameter.removeAllViews()
                return true
            }

            is Parameter.MODE_SHUTTER -> {
                // The shutter command goes out with an empty argument; only a failure is reported,
                // and both panels close immediately.
                val command = Command.SHUTTER
                deviceProcess.sendCommand(
                    command,
                    "",
                    CommandCallback(command).apply {
                        setErrorListener {
                            it.printStackTrace()
                            showErrorMessage(messageRes = R.string.devices_popup_no_response)
                        }
                    },
                )

                viewDataBinding.topParameter.removeAllViews()
                viewDataBinding.bottomParameter.removeAllViews()
                return true
            }

            else -> {
            }
        }

        // The anchor is the button whose id equals the item id; its parent decides whether the
        // panel opens in the top or the bottom area.
        val anchor = viewDataBinding.root.findViewById<View>(item.itemId)
        inflateParameterView(anchor, item)
        return true
    }

    /**
     * Wires the bound view: recording status into the layout, click listeners, session
     * subscriptions tied to viewLifecycleOwner, the navigation buttons, the mic switch, and the
     * starting REC_STATUS and guest mode.
     */
    override fun onViewBound(viewDataBinding: PlayerViewBinding) {
        viewDataBinding.setItems(viewModel.recordingStatus)
        setupListeners()

        // Every new device info rebuilds both bars, because initTopSettings and initBottomSettings
        // build them from the session.
        deviceProcess.info.onEach {
            viewDataBinding.buttonsTop.removeAllViews()
            viewDataBinding.buttonsBottom.removeAllViews()
            showMenus()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Both observers are registered against the view lifecycle, so they stop with the view and
        // are added again on the next onViewBound.
        deviceProcess.params.observe(viewLifecycleOwner, irValueObserver)
        deviceProcess.events.observe(viewLifecycleOwner, eventObserver)
        filesRepos[FileRepository.TYPE.DEVICE]?.getFileList()?.observe(viewLifecycleOwner, galleryObserver)

        // Before leaving for the gallery or settings, the orientation lock is lifted and the
        // activity's navigation shown again, as onDestroy also does.
        viewDataBinding.gallery.setDebouncedClickListener(debouncedHandler) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            if (requireActivity() is DeviceActivity) {
                (requireActivity() as DeviceActivity).showNavigation(true)
            }
            findNavController().navigate(PlayerNavigation.toGallery())
        }
        viewDataBinding.settings.setDebouncedClickListener(debouncedHandler) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            if (requireActivity() is DeviceActivity) {
                (requireActivity() as DeviceActivity).showNavigation(true)
            }
            findNavController().navigate(PlayerNavigation.toSettings())
        }
        viewDataBinding.back.setDebouncedClickListener(debouncedHandler) {
            requireActivity().onBackPressed()
        }
        // With device-side recording the mic switch is removed from its parent; otherwise it
        // starts unchecked, and each change calls setPaused with true unless it is checked and
        // RECORD_AUDIO is granted.
        if (currentUser.value?.state?.recordOnDevice == true) {
            with(viewDataBinding.mic) {
                (this.parent as ViewGroup).removeView(this)
                visibility = View.GONE
            }
        } else {
            viewDataBinding.mic.isChecked = false
            viewDataBinding.mic.setOnCheckedChangeListener { _, isChecked ->
                viewDataBinding.player.setPaused(
                    !(isChecked && context?.isPermissionGranted(Manifest.permission.RECORD_AUDIO) == true),
                )
            }
        }
        // If the device already reports 1, the status starts as device-driven
        // RecordingState(true), so eventObserver treats it as auto.
        deviceProcess.getActualParameter(Parameter.REC_STATUS)?.run {
            if ((this.value as Number).toInt() == 1) {
                viewModel.recordingStatus.set(RecordingState(true))
            }
        }

        // Each error from errorFlow shows the same no-response message; the collection ends with
        // the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorFlow.collect {
                showErrorMessage(messageRes = R.string.devices_popup_no_response)
            }
        }

        // Applies guest mode from the params already known; no params counts as not guest.
        setGuestMode(deviceProcess.params.value?.isGuestModeEnabled() ?: false)
        ratingManager.onTrigger(Trigger.ViewfinderOpenTrigger)

        viewDataBinding.setStateHolder(ObservableBoolean(false))
    }

    /**
     * Sets handlers for the video area, the photo and record buttons, and the player's packet
     * diagnostics.
     */
    private fun setupListeners() {
        // A tap closes any open panel or checked button, and the bars get their show or hide
        // animation only when nothing was open; in guest mode taps are ignored.
        viewDataBinding.playerContainer.setOnClickListener {
            val params = deviceProcess.params.value
            if (params != null && params.isGuestModeEnabled()) {
                return@setOnClickListener
            }
            // Worked out before the clearing below, which would otherwise make it true every time.
            val showBars = viewDataBinding.buttonsBottom.checkedRadioButtonId == -1 &&
                viewDataBinding.topParameter.childCount == 0 &&
                viewDataBinding.bottomParameter.childCount == 0
            viewDataBinding.bottomParameter.removeAllViews()
            viewDataBinding.buttonsBottom.clearCheck()
            viewDataBinding.topParameter.removeAllViews()
            if (showBars) {
                viewDataBinding.topBar.applyShowHideAnimation(Side.TOP)
                viewDataBinding.bottomBar.applyShowHideAnimation(Side.BOTTOM)
            }
            setNavigationVisible(true)
            viewModel.handler.removeMessages(3)
        }

        // Debounced for 2 seconds. Device-side users trigger a snapshot on the device; the others
        // capture a frame into a new photo file.
        viewDataBinding.recordIcon.setDebouncedClickListener(TimeUnit.SECONDS.toMillis(2)) {
            if (currentUser.value!!.state.recordOnDevice) {
                val command = Command.SNAPSHOT
                deviceProcess.sendCommand(
                    command,
                    "",
                    CommandCallback(command).apply {
                        setResultListener {
                        }
                        setErrorListener {
                            it.printStackTrace()
                        }
                    },
                )
            } else {
                // At least 100 MB of free space is required
                if (FileManager.DEFAULT_FILES_DIR.getFreeMemory() < 104_857_600) {
                    showErrorMessage(messageRes = R.string.devices_popup_not_enough_memory)
                    return@setDebouncedClickListener
                }
                // The metadata links the photo to the device's serial number; info.value must be a
                // non-null Info or the cast throws.
                viewDataBinding.player.captureScreenshot(fileManager.createFile(FileType.PHOTO)) { listeners -> with(listeners) {
                    setOnCaptureError {
                        it.printStackTrace()
                    }
                    setOnCaptured { file ->
                        fileManager.bindMetadata(
                            file.absolutePath,
                            FileMetadata(
                                (deviceProcess.info.value as Info).serialNumber,
                                file.absolutePath,
                                Date(),
                                file.length(),
                            ),
                        )
                    }
                } }
            }
        }

        viewDataBinding.record.setOnClickListener {
            // Any status other than RecordingState, SavingState included, starts a new recording.
            if (viewModel.recordingStatus.get() !is RecordingState) {
                startRecording()
            } else {
                stopRecording()
            }
        }

        // Visibility is set through post, so it runs on the UI thread; an empty packet list shows
        // the no-stream overlay.
        viewDataBinding.player.setDiagnosticListener { _, packets ->
            with(viewDataBinding) {
                noStream.post {
                    noStream.visibility = if (packets.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    // Обработка ошибки, возникшей при работе с видео трансляцией (UDPPlayer)
    private fun handleError(error: Throwable) {
        // Errors are ignored once the lifecycle is below CREATED. UnsupportedOperationException
        // marks recording as failed, a low frame rate warns or leaves based on the Wi-Fi version,
        // a codec error restarts decoding, and other throwables are dropped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        when (error) {
            is UnsupportedOperationException -> {
                error.printStackTrace()
                viewModel.recordingStatus.set(FailedState(error))
            }
            is LowFpsException -> {
                Logger.tag("PlayerFragment")
                Logger.i(getString(R.string.error_low_fps) + ": ${error.message}")
                // Below 4: message and leave the screen. 4 to 6: message only. 7 and up: logged
                // only. Example: version 5 skips the first branch and shows the message.
                if (wifiConnection.getVersion() < 4) {
                    showInfoMessage(messageRes = R.string.error_low_wifi_pwr)
                    activity?.onBackPressed()
                    return
                }
                if (wifiConnection.getVersion() < 7) {
                    showInfoMessage(messageRes = R.string.error_low_wifi_pwr)
                }
            }
            is CodecException -> {
                error.printStackTrace()
                // Recording is stopped, then the decoder is stopped and restarted with this same
                // handler, so a later codec error repeats the cycle.
                stopRecording()
                viewDataBinding.player.stop()
                viewDataBinding.player.startDecoding { handleError(it) }
            }
        }
    }

    private fun resetDelay() {
        messageDelayMillis = 0L
    }

    /**
     * Swaps any open panel for the one the view model inflates for the item. It goes in the bottom
     * area when the anchor sits in the bottom button group and in the top area otherwise; the
     * binding is returned, or null when the view model has none.
     */
    fun inflateParameterView(
        menuItem: View,
        item: MenuItem,
    ): ViewDataBinding? {
        viewDataBinding.bottomParameter.removeAllViews()
        viewDataBinding.topParameter.removeAllViews()
        // For the five listed items back and settings turn INVISIBLE, keeping their space; any
        // other item shows them.
        setNavigationVisible(
            !listOf(
                R.id.setting_calibration,
                R.id.setting_brightness,
                R.id.setting_contrast,
                R.id.setting_zoom,
                R.id.setting_ir,
            ).contains(item.itemId),
        )
        val view =
            viewModel.inflateParamView(layoutInflater, item)
                ?.apply {
                    // The binding follows the view lifecycle, so its LiveData-driven updates stop
                    // with the view.
                    lifecycleOwner = viewLifecycleOwner
                }?.apply {
                    root.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }?.apply {
                    val container =
                        if ((menuItem.parent as ViewGroup).id == R.id.buttons_bottom) {
                            // In the bottom area a list panel's name label loses its start and end
                            // margins.
                            if (this is ParamListBinding) {
                                with(paramName) {
                                    (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                        marginStart = 0
                                        marginEnd = 0
                                    }
                                }
                            }
                            viewDataBinding.bottomParameter
                        } else {
                            viewDataBinding.topParameter
                        }
                    container.addView(root)
                }
        return view
    }

    /**
     * Reached from startRecording or the permission callback. The phone path checks free space,
     * starts the player's recorder into a new video file and marks the status as a local manual
     * recording.
     */
    private fun startVideo() {
        // When recording on the device, the status becomes RecordingState(true) only after the device
        // confirms. The idle timer then stops the recording after 30 minutes.
        if (currentUser.value!!.state.recordOnDevice) {
            val command = Command.VIDEO.START_VIDEO
            deviceProcess.sendCommand(
                command,
                "",
                CommandCallback(command).apply {
                    setResultListener {
                        viewModel.recordingStatus.set(RecordingState(true))
                        // The timeout action calls stopRecording, which sends STOP_VIDEO to the
                        // device.
                        idleTimer.start(lifecycleScope) {
                            stopRecording()
                        }
                    }
                    setErrorListener { error ->
                        error.printStackTrace()
                        showErrorMessage(messageRes = R.string.finder_error_start_video)
                        viewModel.recordingStatus.set(IdleState)
                        idleTimer.stop()
                    }
                },
            )
        } else {
            try {
                // At least 100 MB of free space is required
                if (FileManager.DEFAULT_FILES_DIR.getFreeMemory() < 104_857_600) {
                    showErrorMessage(messageRes = R.string.devices_popup_not_enough_memory)
                    return
                }
                // Audio is recorded only when RECORD_AUDIO is granted, and the switch is set to
                // show that choice.
                viewDataBinding.mic.isChecked = context?.isPermissionGranted(Manifest.permission.RECORD_AUDIO) ?: false
                viewDataBinding.player.startRecording(
                    fileManager.createFile(FileType.VIDEO),
                    viewDataBinding.mic.isChecked,
                ) { listeners -> with(listeners) {
                    setOnCaptured { file ->
                        fileManager.bindMetadata(
                            file.absolutePath,
                            FileMetadata(
                                (deviceProcess.info.value as Info).serialNumber,
                                file.absolutePath,
                                Date(),
                                file.length(),
                            ),
                        )
                        // Order matters here. SavingState(0.0) is set right away. If the status was
                        // already Stop, the audio permission is requested again after 1 s.
                        // Otherwise RecordedState(file) replaces the status 3 s later.
                        if (viewModel.recordingStatus.get() is IdleState) {
                            viewDataBinding.root.postDelayed(
                                {
                                    requestCameraPermission.launch(Manifest.permission.RECORD_AUDIO)
                                },
                                TimeUnit.SECONDS.toMillis(1),
                            )
                        } else {
                            viewDataBinding.root.postDelayed({
                                viewModel.recordingStatus.set(RecordedState(file))
                            }, TimeUnit.SECONDS.toMillis(3))
                        }
                        viewModel.recordingStatus.set(SavingState(0.0))
                    }
                    // A capture failure resets to IdleState and stops the timer, so the record
                    // button starts over.
                    setOnCaptureError {
                        showErrorMessage(messageRes = R.string.finder_error_start_video)
                        idleTimer.stop()
                        viewModel.recordingStatus.set(IdleState)
                    }
                } }
                // RecordingState(false) marks a local, manual recording. eventObserver relies on this auto
                // flag to decide whether a device REC_STATUS change may override it.
                viewModel.recordingStatus.set(RecordingState(false))
                // On timeout the status turns idle and the timer text hides at once; stopRecording
                // is posted, so it runs after these view changes.
                idleTimer.start(lifecycleScope) {
                    viewModel.recordingStatus.set(IdleState)
                    viewDataBinding.timing.visibility = View.GONE
                    viewDataBinding.timing.post {
                        stopRecording()
                    }
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                idleTimer.stop()
            }
        }
    }

    /**
     * Asks for RECORD_AUDIO first unless it is granted or the user records on the device, and the
     * permission callback then calls startVideo. A missing context counts as not granted, and a
     * missing user triggers the prompt. Example: no permission with recordOnDevice true starts at
     * once.
     */
    private fun startRecording() {
        val context = context
        if (context == null || !context.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            val user = currentUser.value
            if (user == null) {
                requestCameraPermission.launch(Manifest.permission.RECORD_AUDIO)
                return
            }
            val settings = user.state
            if (settings == null || !settings.recordOnDevice) {
                requestCameraPermission.launch(Manifest.permission.RECORD_AUDIO)
                return
            }
        }
        // Sets the binding's boolean to true before starting, as the permission callback does with
        // its result.
        viewDataBinding.viewModel?.set(true)
        startVideo()
    }

    /**
     * A phone user whose device does not report REC_STATUS 1 only stops the local recorder;
     * recordingStatus then moves through the recorder's setOnCaptured callback. Otherwise
     * STOP_VIDEO is sent and the status turns idle at once, without waiting for the reply.
     */
    private fun stopRecording() {
        if (!currentUser.value!!.state.recordOnDevice) {
            val recStatus = deviceProcess.getActualParameter(Parameter.REC_STATUS)
            if (recStatus == null || (recStatus.value as Number).toInt() != 1) {
                viewDataBinding.player.stopRecording()
                resetDelay()
                idleTimer.stop()
                return
            }
        }

        val command = Command.VIDEO.STOP_VIDEO
        deviceProcess.sendCommand(
            command,
            "",
            CommandCallback(command).apply {
                setResultListener {
                    resetDelay()
                }
                // A failed stop shows its error after messageDelayMillis, which is 3100 ms right
                // after the guest notice, and the delay then returns to 0.
                setErrorListener { error ->
                    error.printStackTrace()
                    showMessageWithDelay(
                        owner = viewLifecycleOwner,
                        message = getString(R.string.finder_error_stop_video),
                        messageType = MessagePresenter.MessageType.ErrorType,
                        delayMs = messageDelayMillis,
                    )
                    resetDelay()
                }
            },
        )

        viewModel.recordingStatus.set(IdleState)
        idleTimer.stop()
    }

    /**
     * Turning guest mode on empties both bars, shows the notice and stops a phone-side recording;
     * in either direction the top bar, settings and bottom bar are hidden while the flag is on and
     * shown while it is off.
     */
    private fun setGuestMode(state: Boolean) {
        Logger.tag("PlayerFragment")
        Logger.d("switchGuestMode: $state")

        if (state) {
            viewDataBinding.buttonsTop.removeAllViews()
            viewDataBinding.buttonsBottom.removeAllViews()
            if (!viewModel.isGuest) {
                showInfoMessage(messageRes = R.string.devices_popup_guest_mode)
                messageDelayMillis = 3_100L
            }
            // Only local recordings stop here; a device-side recording, or one with no user
            // loaded, keeps running.
            if (viewModel.recordingStatus.get() is RecordingState &&
                currentUser.value?.state?.recordOnDevice == false
            ) {
                stopRecording()
            }
        }
        // isGuest is updated after the check above, so the notice appears only on a change from
        // false to true.
        viewModel.isGuest = state
        viewDataBinding.buttonsTop.visibility =
            if (!state) View.VISIBLE else View.GONE
        viewDataBinding.settings.visibility =
            if (!state) View.VISIBLE else View.GONE
        viewDataBinding.bottomBar.visibility =
            if (state) View.GONE else View.VISIBLE
    }

    /**
     * Back and settings are disabled as well as made INVISIBLE, so a hidden button keeps its space
     * and ignores taps.
     */
    private fun setNavigationVisible(state: Boolean) {
        val visible =
            if (state) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        with(viewDataBinding.back) {
            isEnabled = state
            this.visibility = visible
        }
        with(viewDataBinding.settings) {
            isEnabled = state
            this.visibility = visible
        }
    }

    /**
     * Acts only when a user is loaded and records on the phone; a null user leaves everything as
     * it is.
     */
    private fun checkRecordingState() {
        if (currentUser.value?.state?.recordOnDevice == false) {
            viewModel.recordingStatus.set(IdleState)
            viewDataBinding.timing.visibility = View.GONE
            viewDataBinding.player.stopRecording()
            idleTimer.stop()
        }
    }

    /**
     * Maps the IR level to a radio in the irStatus group and to the IR icon. Only 0, 1000, 2000
     * and 3000 are known, and any other value or null changes nothing; for example 2000 checks
     * irLevel2 and sets ic_ir_2. The icon is updated even when the group is not on screen.
     */
    private fun updateIrValue(newIrValue: Int?) {
        viewDataBinding.root.findViewById<LinearLayout>(R.id.irStatus)?.let {
            val id =
                when (newIrValue) {
                    0 -> R.id.irNo
                    1000 -> R.id.irLevel1
                    2000 -> R.id.irLevel2
                    3000 -> R.id.irLevel3
                    else -> null
                }
            id?.let { resId ->
                val radio = viewDataBinding.root.findViewById<RadioButton>(resId)
                radio?.isChecked = true
            }
        }

        val resId =
            when (newIrValue) {
                0 -> R.drawable.ic_ir_no
                1000 -> R.drawable.ic_ir_1
                2000 -> R.drawable.ic_ir_2
                3000 -> R.drawable.ic_ir_3
                else -> null
            }
        resId?.let { resId ->
            viewDataBinding.root.findViewById<AppCompatImageView>(R.id.setting_ir)?.let {
                it.setImageResource(resId)
            }
        }
    }

    /**
     * The IR button is hidden when the status is 0, null or unparseable, and shown for any other
     * number.
     */
    private fun updateIrStatus(newIrStatus: Int?) {
        viewDataBinding.root.findViewById<AppCompatImageView>(R.id.setting_ir)?.let { icon ->
            icon.isVisible = (newIrStatus ?: 0) != 0
        }
    }

    /**
     * Checked only for exactly 1; null and any other value uncheck it.
     */
    private fun updatePip(pipValue: Int?) {
        viewDataBinding.root.findViewById<CheckableImageView>(R.id.setting_pip)?.let { switchInput ->
            switchInput.isChecked = (pipValue ?: 0) == 1
        }
    }

    /**
     * Applies only IR_STATUS and PIP entries; IR values come through irValueObserver instead.
     */
    private fun updateParams(newParams: Set<ParameterInfo.ValuedParam>) {
        newParams.forEach { param ->
            when (param.parameter) {
                is Parameter.IR_STATUS -> updateIrStatus(param.value.toString().toIntOrNull())
                is Parameter.PIP -> updatePip(param.value.toString().toIntOrNull())
            }
        }
    }

    /**
     * Inflates both viewfinder menus into PopupMenu objects that are not shown here; their menus
     * only serve as sources for initTopSettings and initBottomSettings, which fill the button
     * bars.
     */
    private fun showMenus() {
        val leftPopup = PopupMenu(requireActivity(), viewDataBinding.root)
        leftPopup.menuInflater.inflate(R.menu.menu_viewfinder_left, leftPopup.menu)
        leftPopup.menu.initTopSettings(
            deviceProcess,
            viewDataBinding.buttonsTop,
            viewModel.rotation,
            menuItemClickHandler,
        )

        val rightPopup = PopupMenu(requireActivity(), viewDataBinding.root)
        rightPopup.menuInflater.inflate(R.menu.menu_viewfinder_right, rightPopup.menu)
        rightPopup.menu.initBottomSettings(
            deviceProcess,
            viewDataBinding.buttonsBottom,
            menuItemClickHandler,
        )

        // onComplete closes any open panel, unchecks the bottom bar and shows back and settings;
        // onDestroy sets it back to null.
        viewModel.onComplete = {
            viewDataBinding.topParameter.removeAllViews()
            viewDataBinding.bottomParameter.removeAllViews()
            viewDataBinding.buttonsBottom.clearCheck()
            setNavigationVisible(true)
        }

        // Each rebuild resets the binding's boolean to the user's debug mode, replacing a value
        // set by startRecording or the permission callback.
        viewDataBinding.setViewModel(ObservableBoolean(currentUser.value?.state?.debugMode ?: false))
        with(viewDataBinding.listLog) {
            // The log list follows the log toggle's current state first, then each change of it.
            visibility = if (viewDataBinding.btnLog.isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        viewDataBinding.btnLog.setOnCheckedChangeListener { _, isChecked ->
            viewDataBinding.listLog.visibility = if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // For debug users log lines are appended to a new adapter, and the list scrolls to the
        // newest one after it is posted.
        if (currentUser.value?.state?.debugMode == true) {
            with(viewDataBinding.listLog) {
                val adapter = DeviceLogAdapter()
                // This collection runs in the view's lifecycleScope, so it ends with the view.
                deviceProcess.log.onEach {
                    adapter.addLog(it)
                    with(viewDataBinding.listLog) {
                        post { scrollToPosition(adapter.itemCount - 1) }
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
                this.adapter = adapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
        }
    }
}
