/*
 * Feeds a paged list of file models into a RecyclerView, drawing date headers and file cells from
 * the same list. Items of unknown file type become header rows and every other item becomes a file
 * row. Each row view is built with the shared selection flows, the selection mode, the click
 * callbacks and the coroutine scope, and is then bound to its model. For the cloud repository, a
 * data observer re-binds the top rows after inserts and removals, so the first header, the only
 * one that shows memory stats, stays current.
 */
package app.gallery.page

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.avatar.CurrentUser
import app.gallery.item.GalleryFileItemView
import app.gallery.item.HeaderItemView
import app.gallery.page.FileGalleryAdapter.GalleryViewHolder
import app.gallery.page.FileGalleryAdapter.GalleryViewHolder.CloudHeaderViewHolder
import app.gallery.page.FileGalleryAdapter.GalleryViewHolder.FileViewHolder
import app.log.Logger
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min

class FileGalleryAdapter(
	private val selectedItems: StateFlow<List<FileModel>>,
	private val selectedHeaders: StateFlow<List<FileModel>>,
    private val selectionMode: StateFlow<Boolean>,
	private val repoType: FileRepository.TYPE,
    private val fileClickListener: (View, FileModel) -> Unit,
    private val fileLongClickListener: (View, FileModel) -> Boolean,
    private val headerClickListener: (FileModel) -> Unit,
	private val coroutineScope: CoroutineScope,
	diffItemCallback: DiffUtil.ItemCallback<FileModel>,
    private val currentUser: LiveData<CurrentUser>
	) : PagedListAdapter<FileModel, GalleryViewHolder>(AsyncDifferConfig.Builder(diffItemCallback).build()) {

    init {
        // Stable ids rely on getItemId giving a fixed id per item, which it takes from header
        // dates and file ids.
        setHasStableIds(true)
        if (repoType == FileRepository.TYPE.CLOUD) { // refresh the first items whenever items are inserted or removed
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // At most three rows from the top are refreshed: two items give a delta of 2,
                    // and ten items give 3.
                    val delta = min(this@FileGalleryAdapter.itemCount, 3)
                    Logger.tag("GalleryAdapter")
                    Logger.log("notify $delta on insert ($positionStart; $itemCount)")
                    // This notification reaches observers as onItemRangeChanged rather than an
                    // insert, so the observer does not call itself again.
                    notifyItemRangeChanged(0, delta)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    if (itemCount > 0) {
                        Logger.tag("GalleryAdapter")
                        Logger.log("notify 0 on remove ($positionStart; $itemCount)")
                        // Only position 0 is refreshed on removal, because that header is the one
                        // that can carry memory stats.
                        notifyItemChanged(0)
                    }
                }
            })
        }
    }
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
		return when {
			// Any view type other than the file type gets a header view.
			viewType != VIEW_TYPE_FILE -> {
				val itemView = HeaderItemView(parent.context, coroutineScope, selectedHeaders, selectionMode, currentUser, headerClickListener).apply { inflateBinding() }
				CloudHeaderViewHolder(itemView)
			}
			else -> {
				val itemView = GalleryFileItemView(parent.context, repoType, coroutineScope, selectedItems, selectionMode, fileClickListener, fileLongClickListener).apply { inflateBinding() }
				FileViewHolder(itemView)
			}
		}
	}
	
	override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
		if (holder is CloudHeaderViewHolder) bindHeaderItem(holder, position)
		else if (holder is FileViewHolder) bindFileItem(holder, position)
	}
	
	override fun onBindViewHolder(holder: GalleryViewHolder, position: Int, payloads: MutableList<Any>) {
		// The payload contents are never read: file rows go through bindFileItem, and every other
		// case falls back to the full bind.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position)
		} else {
            val currentList = this.currentList
			val galleryItem = currentList?.get(position)
			if (galleryItem != null) {
				(holder as? FileViewHolder)?.let { bindFileItem(it, position) } ?: onBindViewHolder(holder, position)
			} else {
				onBindViewHolder(holder, position)
			}
		}
	}
	
	private fun bindFileItem(holder: FileViewHolder, position: Int) {
		// getItem gives null for a placeholder of a page that is not loaded yet, and the row then
		// keeps its previous content.
		val file = getItem(position) ?: return
		(holder.itemView as GalleryFileItemView).bind(file)
	}
	
	private fun bindHeaderItem(holder: CloudHeaderViewHolder, position: Int) {
		val file = getItem(position) ?: return
		(holder.itemView as? HeaderItemView)?.let { headerView ->
			headerView.memoryStatsVisible = position == 0 && repoType == FileRepository.TYPE.CLOUD
			headerView.bind(file)
		}
	}
	
	/**
	 * Headers take their date in milliseconds as id, and files take the hash of their id; a
	 * missing date or id gives RecyclerView.NO_ID.
	 */
	override fun getItemId(position: Int): Long {
		val file = getItem(position)
		return when (getItemViewType(position)) {
			VIEW_TYPE_HEADER -> file?.metadata?.date?.time
			VIEW_TYPE_FILE -> file?.metadata?.id?.hashCode()?.toLong()
			else -> null
		} ?: RecyclerView.NO_ID
	}
	
	// files of unknown type stand for date headers
	override fun getItemViewType(position: Int): Int {
		// A null placeholder counts as a file row, because its type is not UNKNOWN.
		val file = getItem(position)
		return if (file?.type == FileType.UNKNOWN) VIEW_TYPE_HEADER else VIEW_TYPE_FILE
	}
	
	/**
	 * The sealed holders let onBindViewHolder tell headers from files by type.
	 */
	sealed class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		class FileViewHolder(viewGroup: ViewGroup) : GalleryViewHolder(viewGroup)
		class CloudHeaderViewHolder(viewGroup: ViewGroup) : GalleryViewHolder(viewGroup)
	}
	
	companion object {
		private const val VIEW_TYPE_HEADER = 1
		private const val VIEW_TYPE_FILE = 0
	}
}
