/*
 * Bottom sheet that shows one device file's details, with a download action whose direction
 * depends on where the file currently lives. setupViews wires the device-session events, the
 * toolbar, the download button and a background check that hides that button. All launches run in
 * the fragment's own scope on the IO dispatcher, and view changes switch to Main. The sheet closes
 * itself when device parameters report guest mode, and onDestroyView cancels the pending
 * visibility check.
 */
package by.pellarex.streamvision.ui.device.gallery

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.device.connection.DeviceSession
import app.files.sources.FileLoadManager
import app.files.sources.FileLoadManager.TransferType.CLOUD_DOWNLOAD
import app.files.sources.FileLoadManager.TransferType.CLOUD_UPLOAD
import app.files.sources.FileLoadManager.TransferType.DEVICE_DOWNLOAD
import app.ui.binding.FileDetailBinding2
import app.ui.gallery.inject.FileInfoDialogFragmentArgs
import app.ui.util.collapse
import app.ui.util.expand
import app.ui.util.isExpanded
import app.ui.util.isGuestModeEnabled
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.skipCollapsed
import by.pellarex.connection.device.Event
import by.pellarex.connection.device.parameters.ParameterInfo
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.ui.base.DataBindingBottomSheetFragment
import com.yukon.streamvision2.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileInfoDialogFragment : DataBindingBottomSheetFragment<FileDetailBinding2>(), CoroutineScope {

    /**
     * Keyed by transfer direction. If a key is missing, the safe call makes the matching transfer
     * or check quietly do nothing.
     */
    @Inject
    lateinit var loadManagers: Map<FileLoadManager.TransferType, @JvmSuppressWildcards FileLoadManager>

    @Inject
    lateinit var deviceProcess: DeviceSession

    override fun getLabel(): String? = "FileInfo"

    private val job = Job()

    private var loadedCheckJob: Job? = null

    /**
     * Every launch here runs on IO under the one job, so any view access must go through
     * withContext(Dispatchers.Main).
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    private val argsLazy = navArgs<FileInfoDialogFragmentArgs>()
    private val args: FileInfoDialogFragmentArgs get() = argsLazy.value

    // Closes the dialog once the device parameters report guest mode
    private val paramsObserver by lazy {
        object : Observer<Pair<Event, Any?>?> {
            override fun onChanged(value: Pair<Event, Any?>?) {
                // Null events are ignored, and only PARAMS events are inspected.
                value ?: return
                if (value.first is Event.PARAMS) {
                    // The cast checks only that the payload is a Set, not its element type. A null
                    // or non-Set payload throws, and the code falls back to an empty set instead
                    // of crashing.
                    val params: Set<ParameterInfo.ValuedParam> = try {
                        @Suppress("UNCHECKED_CAST")
                        (value.second as Set<ParameterInfo.ValuedParam>)
                    } catch (e: Exception) {
                        hashSetOf()
                    }
                    if (params.isGuestModeEnabled())
                        findNavController().navigateUp()
                }
            }

        }
    }

    private var viewCache: HashMap<*, *>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun setupViews() {
        // Subscribing with viewLifecycleOwner limits delivery to the lifetime of the current view.
        deviceProcess.events.observe(viewLifecycleOwner, paramsObserver)
        bottomSheetBehavior?.skipCollapsed()
        bottomSheetBehavior?.expand()
        binding.toolbar.apply {
            setOnClickListener {
                // Tapping the toolbar toggles the sheet between expanded and collapsed.
                if (bottomSheetBehavior?.isExpanded() == true) {
                    bottomSheetBehavior?.collapse()
                } else {
                    bottomSheetBehavior?.expand()
                }
            }
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // Only the close item is consumed. Returning false leaves every other menu item
            // unhandled.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.close) {
                    findNavController().navigateUp()
                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false
            }
        }
        binding.file = args.file
        binding.type = FileRepository.TYPE.DEVICE
        binding.download.setDebouncedClickListenerSimple {
            launch {
                val file = args.file
                // The first matching branch wins. A file on the phone and the device but not in
                // the cloud is uploaded to the cloud. A file in the cloud and on the device but
                // not on the phone is downloaded from the cloud. A file present everywhere matches
                // no branch.
                when {
                    file.inPhone && !file.inCloud -> loadManagers[CLOUD_UPLOAD]?.transferFile(
                        file,
                        force = false,
                        notify = false
                    )
                    file.inCloud && !file.inPhone -> loadManagers[CLOUD_DOWNLOAD]?.transferFile(
                        file,
                        force = false,
                        notify = false
                    )
                    file.inDevice && !file.inPhone -> loadManagers[DEVICE_DOWNLOAD]?.transferFile(
                        file,
                        force = false,
                        notify = false
                    )
                }
            }
            // The sheet closes immediately, without waiting for the launched transfer.
            findNavController().navigateUp()
        }
        binding.edit.visibility = View.GONE
        // Hide the download button when the file is already on the phone
        loadedCheckJob = launch {
            // isLoaded is consulted only when the file is not already on the phone. If there is no
            // DEVICE_DOWNLOAD manager, the result counts as not downloaded and the button stays
            // visible.
            val fileDownloaded =
                args.file.inPhone || loadManagers[DEVICE_DOWNLOAD]?.isLoaded(args.file)
                    ?: false
            if (fileDownloaded) {
                withContext(Dispatchers.Main) {
                    binding.download.visibility = View.GONE
                }
            }
        }
    }

    override val layoutId: Int = R.layout.dialog_gallery_file_info

    override fun onDestroyView() {
        // Cancelling before super stops the check from touching the binding after the view is
        // gone.
        loadedCheckJob?.cancel()
        loadedCheckJob = null
        super.onDestroyView()
        clearViewCache()
    }

}
