/*
 * Shows one gallery file in a list row, built on the queued-binding base. The click and long-click
 * listeners are installed once, when the layout is bound, and read currentFile at event time, so
 * they follow later rebinds. bind records the file and, once the binding exists, passes the
 * binding and the file to each per-aspect delegate in a fixed order. The delegates are created
 * lazily on first use.
 */
package app.gallery.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.gallery.items.DurationBinder
import app.gallery.items.FileNameBinder
import app.gallery.items.LoadAnimationDelegate
import app.gallery.items.LoadProgressDelegate
import app.gallery.items.PlayButtonDelegate
import app.gallery.items.PresenceBinder
import app.gallery.items.SelectionDelegate
import app.gallery.items.ThumbnailDelegate
import app.ui.binding.SupportBindingBase
import app.ui.util.setDebouncedClickListenerSimple
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope

@SuppressLint("ViewConstructor")
class GalleryFileItemView(
    context: Context,
    private val galleryType: FileRepository.TYPE,
    private val coroutineScope: CoroutineScope,
    selectedItems: StateFlow<List<FileModel>>,
    private val selectionMode: StateFlow<Boolean>,
    fileClickListener: (View, FileModel) -> Unit,
    fileLongClickListener: (View, FileModel) -> Boolean
) : BindingFrameLayout<SupportBindingBase, FileModel>(context) {

    /**
     * Null until the first bind; clicks and long clicks before then do nothing.
     */
    private var currentFile: FileModel? = null

    /**
     * Assigned in init rather than inline because the constructor parameter shares its name; the
     * selection delegate reads this property.
     */
    private val selectedItems: StateFlow<List<FileModel>>
    private val previewItemController: ThumbnailDelegate by lazy {
        ThumbnailDelegate(galleryType)
    }
    private val nameItemController: FileNameBinder by lazy {
        FileNameBinder(galleryType)
    }
    private val durationController: DurationBinder by lazy {
        DurationBinder(galleryType)
    }
    private val playButtonController: PlayButtonDelegate by lazy {
        PlayButtonDelegate(galleryType)
    }
    private val filePresenceController: PresenceBinder by lazy {
        PresenceBinder(galleryType)
    }
    private val inQueueController: LoadAnimationDelegate by lazy {
        LoadAnimationDelegate()
    }
    private val loadingProgressController: LoadProgressDelegate by lazy {
        LoadProgressDelegate()
    }

    private val selectionController: SelectionDelegate by lazy {
        SelectionDelegate(coroutineScope, this.selectedItems, selectionMode)
    }

    init {
        this.selectedItems = selectedItems
        doWhenBound {
            binding.root.setDebouncedClickListenerSimple {
                currentFile?.let {
                    fileClickListener(binding.root, it)
                }
            }

            // Reports the long click as unhandled when no file has been bound yet.
            binding.root.setOnLongClickListener { view ->
                currentFile?.let {
                    fileLongClickListener(view, it)
                } ?: false
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_gallery_file

    /**
     * If this is called several times before inflation, each call queues its own block with its
     * own item. All of them run in order on inflation, so the last item is the one left showing,
     * and currentFile already holds that item.
     */
    fun bind(item: FileModel) {
        currentFile = item
        doWhenBound {
            previewItemController.bind(binding, item)
            nameItemController.bind(binding, item)
            durationController.bind(binding, item)
            playButtonController.bind(binding, item)
            filePresenceController.bind(binding, item)
            inQueueController.bind(binding, item)
            loadingProgressController.bind(binding, item)
            selectionController.bind(binding, item)
        }
    }
}
