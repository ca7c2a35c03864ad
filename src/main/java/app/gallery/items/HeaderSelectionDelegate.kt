/*
 * Mirrors two shared selection flows onto a header view. Selection mode adds a start radio-button
 * drawable and enables the view, and the selected list checks the view when it contains the bound
 * item. Each bind cancels and relaunches both collectors, so only the latest bound item is
 * tracked.
 */
package app.gallery.items

import app.ui.binding.CloudMemoryBindingBase
import by.pellarex.files.db.FileModel
import com.yukon.streamvision2.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HeaderSelectionDelegate(
    private val coroutineScope: CoroutineScope,
    private val selectedItems: StateFlow<List<FileModel>>,
    private val selectionMode: StateFlow<Boolean>
) : BindingItemBase<CloudMemoryBindingBase, FileModel>() {

    private var headerIconJob: Job? = null
    private var headerCheckJob: Job? = null

    override fun bind(binding: CloudMemoryBindingBase, item: FileModel) {
        // Cancelling first stops the previous binding's collector from writing into a view that
        // may now show another item.
        headerIconJob?.cancel()
        headerIconJob = coroutineScope.launch {
            selectionMode.collectLatest { selectionActive ->
                with(binding.headerView) {
                    // A resource id of 0 removes the drawable, so leaving selection mode clears
                    // the radio button.
                    setCompoundDrawablesWithIntrinsicBounds(
                        if (selectionActive) R.drawable.gallery_file_selection_radio_button else 0,
                        0, 0, 0
                    )
                    isEnabled = selectionActive
                }
            }
        }

        headerCheckJob?.cancel()
        headerCheckJob = coroutineScope.launch {
            // Membership uses the list's contains, so the check depends on how FileModel defines
            // equality.
            selectedItems.collectLatest { selected ->
                binding.headerView.isChecked = selected.contains(item)
            }
        }
    }
}
