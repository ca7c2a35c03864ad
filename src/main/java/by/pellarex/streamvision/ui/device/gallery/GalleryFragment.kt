/*
 * Serves as the gallery screen for files on a connected device, built on BaseGalleryFragment with
 * DeviceFilesViewModel. It supplies a file checker that returns a Boolean flow per file. For
 * device files, the selected source id picks the check: device, phone or both. The fragment
 * observes session events, and each PARAMS event re-applies guest mode. Guest mode shows a
 * snackbar, ends selection mode and shows a placeholder. The screen stays on from onStart until
 * onStop.
 */
package by.pellarex.streamvision.ui.device.gallery

import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.lifecycle.Observer
import app.ui.binding.ToolbarLayoutBinding
import app.ui.gallery.inject.DeviceFilesViewModel
import app.gallery.page.GalleryPageViewModel
import app.ui.util.isGuestModeEnabled
import app.device.connection.DeviceSession
import app.log.showInfoMessage
import app.snackbar.SnackbarManager
import by.pellarex.connection.device.Event
import by.pellarex.connection.device.parameters.ParameterInfo.ValuedParam
import by.pellarex.files.FileRepository
import by.pellarex.files.FileRepository.TYPE
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.PhoneFile
import by.pellarex.streamvision.ui.base.gallery.BaseGalleryFragment
import com.yukon.streamvision2.R
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GalleryFragment : BaseGalleryFragment<DeviceFilesViewModel>() {

    private val deviceViewModel: DeviceFilesViewModel by viewModelLazy(DeviceFilesViewModel::class)
    @Inject
    lateinit var filesRepos: Map<TYPE, @JvmSuppressWildcards FileRepository>

    @Inject
    lateinit var deviceProcess: DeviceSession

    /**
     * Non-device repository types go to the base class checker unchanged; only TYPE.DEVICE is
     * decided here by the source id.
     */
    private val fileSourceFunction =
        { file: FileModel, id: Int, repoType: TYPE ->
            if (repoType != TYPE.DEVICE) super.fileChecker.invoke(file, id, repoType)
            else when (id) {
                R.id.fromDevice -> checkFileInRepository(file, filesRepos[TYPE.DEVICE])
                // A failing phone lookup is not passed on: the file's phone entry, or null if it
                // is not a PhoneFile, goes to removeLoadedPhoneFile and false is emitted.
                R.id.fromPhone -> checkFileInRepository(file, filesRepos[TYPE.PHONE]).catch {
                    removeLoadedPhoneFile(file.phone as? PhoneFile)
                    emit(false)
                }
                // true only when the file exists on the device and on the phone
                R.id.fromAllSources -> flow {
                    // The device check runs first and the phone check after it, one at a time.
                    // Only the phone check is wrapped in catch, so a device error ends this flow.
                    val onDevice = checkFileInRepository(file, filesRepos[TYPE.DEVICE]).first()
                    val onPhone = checkFileInRepository(file, filesRepos[TYPE.PHONE]).catch {
                        removeLoadedPhoneFile(file.phone as? PhoneFile)
                        emit(false)
                    }.first()
                    emit(onDevice && onPhone)
                }
                else -> flow { emit(false) }
            }
        }

    /**
     * Built once on first use, so every onViewBound registers the same observer instance.
     */
    private val eventObserver by lazy {
        Observer<Pair<Event, Any?>> {
            if (it?.first is Event.PARAMS)
                applyGuestMode(try {
                    // If the payload is not a Set, the cast throws and an empty set is applied
                    // instead.
                    it.second as Set<ValuedParam>
                } catch (e: Exception) {
                    HashSet()
                })
        }
    }

    override val viewModel get() = deviceViewModel

    override val fileChecker get() = fileSourceFunction

    override fun onStart() {
        super.onStart()
        // keep the screen on while the gallery is shown
        requireActivity().window.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // Matches the flag added in onStart, so it does not stay set after the gallery stops.
        requireActivity().window.clearFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun onViewBound(viewDataBinding: ToolbarLayoutBinding) {
        super.onViewBound(viewDataBinding)
        deviceProcess.events.observe(viewLifecycleOwner, eventObserver)
        // Applies the current params right away, so the placeholder is correct before any PARAMS
        // event; null params count as an empty set.
        applyGuestMode(deviceProcess.params.value ?: setOf())
    }

    private fun applyGuestMode(whitelist: Set<ValuedParam>) {
        val guestModeEnabled = whitelist.isGuestModeEnabled()
        if (guestModeEnabled) {
            // Finds the repository type of the tab selected by filterSelector: a device tab gets
            // no snackbar action margin, any other tab gets the dimension.
            val tapType = (viewModel.galleryItems[viewModel.filterSelector.get()] as GalleryPageViewModel).repository.type
            showInfoMessage(messageRes = R.string.devices_popup_guest_mode, bundle = SnackbarManager.actionBundle(
                    if (tapType == TYPE.DEVICE) 0f
                    else resources.getDimension(R.dimen.snackbar_action_bar_margin)
            ))
            viewModel.updateSelectionMode(false)
        }
        // Set in both cases, so turning guest mode off hides the placeholder again.
        viewDataBinding.guestModePlaceholder.visibility = if (guestModeEnabled) View.VISIBLE else View.GONE
    }

}
