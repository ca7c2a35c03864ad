/*
 * Drives a tile's selection marker from two shared flows. Selection mode toggles the marker's
 * visibility, and the selected list decides the marker's image and whether a border is drawn.
 * Membership is tested on the phone, cloud and device media files rather than on the models. Each
 * bind cancels and relaunches both collectors.
 */
package app.gallery.items

import android.view.View
import app.files.sources.MediaFile
import app.ui.binding.SupportBindingBase
import by.pellarex.files.db.FileModel
import com.yukon.streamvision2.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectionDelegate(
    private val coroutineScope: CoroutineScope,
    private val selectedItems: StateFlow<List<FileModel>>,
    private val selectionMode: StateFlow<Boolean>
) : BindingItemBase<SupportBindingBase, FileModel>() {

    private var itemsJob: Job? = null
    private var selectionJob: Job? = null

    override fun bind(binding: SupportBindingBase, item: FileModel) {
        itemsJob?.cancel()
        itemsJob = coroutineScope.launch {
            selectionMode.collectLatest { enabled ->
                binding.selection.visibility =
                    if (enabled) View.VISIBLE else View.GONE
            }
        }

        selectionJob?.cancel()
        selectionJob = coroutineScope.launch {
            selectedItems.collectLatest {
                // A newer selection arriving within this delay cancels this block
                delay(50)
                // Flattens the selected models into their non-null media files. The bound item
                // then counts as selected if any one of its sources appears anywhere in the
                // selection.
                val metaItems = ArrayList<MediaFile>()
                // Inside this lambda, item names each selected model and shadows the bound item.
                // After the loop, item refers to the bound item again.
                it.forEach { item ->
                    item.cloud?.let(metaItems::add)
                    item.phone?.let(metaItems::add)
                    item.device?.let(metaItems::add)
                }
                // A null source on the bound item never matches, because nulls are never added to
                // the list.
                val isSelected = metaItems.contains(item.phone) ||
                        metaItems.contains(item.cloud) ||
                        metaItems.contains(item.device)
                binding.selection.setImageResource(
                    if (isSelected) R.drawable.ic_file_selection_active
                    else R.drawable.ic_file_selection_unactive
                )
                // Mode is read once from selectionMode.value here, and only a new selected list
                // re-runs this block.
                binding.selectionBorder.visibility =
                    if (selectionMode.value && isSelected) View.VISIBLE else View.GONE
            }
        }
    }
}
