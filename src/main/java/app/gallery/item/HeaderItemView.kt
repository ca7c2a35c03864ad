/*
 * Shows the header row of the gallery list on the same queued-binding base. Once the layout is
 * bound, the header view reports currentItem on click and the layout's memoryData points at the
 * current-user LiveData. bind then passes the item to the date and selection delegates and the
 * memoryStatsVisible flag to the cloud statistics delegate.
 */
package app.gallery.item

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import app.avatar.CurrentUser
import app.gallery.items.CloudStatsBinder
import app.gallery.items.HeaderDateBinder
import app.gallery.items.HeaderSelectionDelegate
import app.ui.binding.CloudMemoryBindingBase
import by.pellarex.files.db.FileModel
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope

@SuppressLint("ViewConstructor")
class HeaderItemView(
    context: Context,
    private val coroutineScope: CoroutineScope,
    selectedItems: StateFlow<List<FileModel>>,
    private val selectionMode: StateFlow<Boolean>,
    private val currentUser: LiveData<CurrentUser>,
    fileClickListener: (FileModel) -> Unit,
) : BindingFrameLayout<CloudMemoryBindingBase, FileModel>(context) {
    /**
     * Read when a bind block runs, not when bind is called: before inflation, the value in place
     * at inflation time is the one applied.
     */
    var memoryStatsVisible: Boolean = false
    private var currentItem: FileModel? = null
    private val headerNameController: HeaderDateBinder by lazy {
        HeaderDateBinder()
    }
    /**
     * Assigned in init because the constructor parameter has the same name; read by the lazily
     * created selection delegate.
     */
    private val selectedItems: StateFlow<List<FileModel>>
    private val selectionController: HeaderSelectionDelegate by lazy {
        HeaderSelectionDelegate(coroutineScope, this.selectedItems, selectionMode)
    }
    private val cloudMemoryController: CloudStatsBinder by lazy {
        CloudStatsBinder()
    }

    init {
        this.selectedItems = selectedItems
        doWhenBound {
            binding.headerView.setOnClickListener {
                currentItem?.let {
                    fileClickListener(it)
                }
            }
            binding.memoryData = currentUser
        }
    }

    override fun getLayoutId(): Int = R.layout.item_gallery_header

    fun bind(item: FileModel) {
        currentItem = item
        doWhenBound {
            headerNameController.bind(binding, item)
            selectionController.bind(binding, item)
            cloudMemoryController.bind(binding, memoryStatsVisible)
        }
    }
}
