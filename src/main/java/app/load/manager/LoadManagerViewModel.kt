/*
 * Feeds the transfer list from LoadDataSource flows into TransferListAdapter and turns taps on
 * list items into data-source calls, a no-internet error, or a one-shot event that opens a
 * finished file. Nothing is shown until loadItems starts collecting. Each emitted list then
 * updates both emptyState and the adapter. Every tap handler runs its work through
 * ClickThrottle.runThrottled, so the throttle decides whether an action happens. Errors go out on
 * errorFlow as string resource ids, and file openings go out on openFileEvent.
 */
package app.load.manager

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.log.Logger
import app.gallery.SingleUseValue
import app.main.MediaViewerActivityArgs
import app.load.listener.LoadStateListener
import app.load.listener.TransferListAdapter
import app.files.load.sync.LoadDataSource
import app.ui.util.ClickThrottle
import app.ui.util.onEachLatest
import by.pellarex.files.FileRepository
import by.pellarex.files.db.DownloadDeviceModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import by.pellarex.streamvision.StreamVisionApp
import com.yukon.streamvision2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class LoadManagerViewModel
    (
    context: StreamVisionApp,
    private val transfersInteractor: LoadDataSource,
    private val actionTimeFilter: ClickThrottle,
    private val internetStatus: StateFlow<Boolean>,
) : AndroidViewModel(context) {

    private val tag = "LoadManagerListVM"

    // Holds a null bundle when the opened item has no metadata id.
    val openFileEvent = MutableLiveData<SingleUseValue<Bundle?>>()
    val emptyState = ObservableBoolean(false)


    // Starts from the orientation in effect when the view model is built.
    val orientationHelper =
        ObservableInt(getApplication<Application>().resources.configuration.orientation)
    val listAdapter = TransferListAdapter(this)
    val closeLayoutsAction: (() -> Unit) = ::closeOpenedLayouts
    // The extra buffer of one lets tryEmit from non-suspending code succeed while one value waits
    // for a collector. A second value sent while that one is still pending makes tryEmit return
    // false.
    val errorFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)


    // Each call starts another collection that lasts until viewModelScope is cancelled. The flag
    // picks which of the two data-source flows is collected.
    fun loadItems(isActiveType: Boolean) {

        (if (isActiveType)
            transfersInteractor.observeLoads()
        else
            transfersInteractor.observeActiveLoads()
        ).flowOn(
            Dispatchers.Main
        ).onEachLatest { loads ->
           updateList(loads)
        }.launchIn(viewModelScope)

    }

    // For example, an empty list sets emptyState to true and submits an empty list to the adapter.
    private fun updateList(loads: List<LoadModel>) {
        emptyState.set(loads.isEmpty())
        listAdapter.submitList(loads)
    }


    private fun closeOpenedLayouts() {
        listAdapter.closeSwipe()
    }

    private fun postOpenFile(file: LoadModel) {
        val bundle = buildFileBundle(file)
        openFileEvent.value = SingleUseValue(bundle)
    }

    // Returns null when metadataId is null. Otherwise the viewer arguments use the PHONE source,
    // the UNKNOWN file type and an empty array.
    private fun buildFileBundle(file: LoadModel): Bundle? {
        val fileMetaId = file.metadataId
        return if (fileMetaId != null) {
            MediaViewerActivityArgs.Builder(
                fileMetaId,
                FileRepository.TYPE.PHONE,
                FileType.UNKNOWN,
                emptyArray()
            ).build().toBundle()
        } else null
    }

    val itemListener = object : LoadStateListener {
        override fun onLoadStarted() {
            logHoldingState(false)
        }

        override fun onLoadStopped() {
            logHoldingState(true)
        }
    }

    // The item's current state picks the action. STARTED removes the load, FINISHED opens it,
    // FAILED either reports no internet or re-adds the load, and CANCELED updates it. Any other
    // state does nothing.
    fun onItemStateChanged(item: LoadModel) {
        actionTimeFilter.runThrottled {
            when (item.state) {
                LoadState.STARTED -> {
                    transfersInteractor.removeLoad(item)
                }
                LoadState.FINISHED -> {
                    openFile(item)
                }
                LoadState.FAILED -> {
                    when {
                        // Connectivity is read when the tap happens. For example, a failed load
                        // that is not a DownloadDeviceModel emits the no-internet error while
                        // offline. A failed DownloadDeviceModel is re-added even while offline.
                        !internetStatus.value && item !is DownloadDeviceModel -> {
                            errorFlow.tryEmit(R.string.alert_no_internet)
                        }
                        else -> {
                            transfersInteractor.addLoad(item)
                        }
                    }

                }
                LoadState.CANCELED -> {
                    transfersInteractor.updateLoad(item)
                }
                else -> {}
            }
        }
    }

    // The FINISHED check runs before the throttle, so taps on unfinished items never reach
    // runThrottled.
    fun onItemOpen(item: LoadModel) {
        if (item.state == LoadState.FINISHED) {
            actionTimeFilter.runThrottled {
                openFile(item)
            }
        }
    }

    fun onItemAction(item: LoadModel) {
        actionTimeFilter.runThrottled {
            transfersInteractor.cancelLoad(item)
        }
    }

    private fun openFile(item: LoadModel) {
        postOpenFile(item)
    }

    fun logHoldingState(isHolding: Boolean) {
        Logger.tag(tag)
        Logger.d("holding: $isHolding")
    }

}
