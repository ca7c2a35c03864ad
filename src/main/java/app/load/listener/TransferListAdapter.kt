/*
 * Shows the transfer list in a RecyclerView where each row can be swiped open. submitList diffs
 * the new list against the stored one, swaps the contents, then dispatches the changes. New rows
 * get a full bind; changed rows get a payload bind that only pushes the new LoadModel into the
 * holder. Swipe state is tracked by ViewBinderHelper under each row's loadingId, and the id of the
 * last opened row is kept so closeSwipe can close it.
 */
package app.load.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.load.manager.LoadManagerViewModel
import app.log.Logger
import app.ui.binding.SwipeItemBinding
import by.pellarex.files.db.LoadModel
import com.yukon.streamvision2.R
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper

class TransferListAdapter(private val viewModel: LoadManagerViewModel) :
		RecyclerView.Adapter<TransferViewHolder>() {

	private val TAG = "TransferListAdapter"

	private val items = arrayListOf<LoadModel>()
	private val swipeManager: ViewBinderHelper = ViewBinderHelper()

	/**
	 * loadingId of the row most recently swiped open; closeSwipe leaves it set after closing.
	 */
	private var swipedLoadingId: String? = null

	init {
		// Opening one row closes any other open row, so a single remembered id is enough for
		// closeSwipe.
		swipeManager.setOpenOnlyOne(true)
	}

	fun setSwipedLoadingId(loadingId: String) {
		swipedLoadingId = loadingId
	}

	fun closeSwipe() {
		swipedLoadingId?.let {
			swipeManager.closeLayout(it)
		}
	}

	override fun onBindViewHolder(holder: TransferViewHolder, position: Int) {
		val item = items[position]
		holder.bind(item, viewModel)
		// Keying by loadingId lets the helper restore open or closed state when a recycled view is
		// bound to another item.
		swipeManager.bind(holder.binding.swipeLayout, item.loadingId)
		holder.binding.swipeLayout.setSwipeListener(object : SwipeRevealLayout.SimpleSwipeListener() {
			override fun onOpened(view: SwipeRevealLayout) {
				setSwipedLoadingId(item.loadingId)
			}
		})
	}

	override fun onBindViewHolder(holder: TransferViewHolder, position: Int, payloads: MutableList<Any>) {
		// An empty list means a first or full bind. Otherwise the payload from
		// LoadDiffCallback.getChangePayload is present, and the holder keeps its state object and
		// swipe listener.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position)
		} else {
			holder.updateLoadModel(items[position])
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferViewHolder {
		val from = LayoutInflater.from(parent.context)
		val inflate = DataBindingUtil.inflate<SwipeItemBinding>(from, R.layout.item_load_manager_transfer, parent, false)

		return TransferViewHolder(inflate)
	}

	override fun onViewRecycled(holder: TransferViewHolder) {
		super.onViewRecycled(holder)
		Logger.log("View is being recycled. Filename: ${holder.binding.transfer?.getLoadModel()?.fileName}") {
			TAG
		}
		// Removing the listener stops a view waiting in the pool from recording a loadingId for an
		// item it no longer shows.
		holder.binding.swipeLayout.setSwipeListener(null)
	}

	override fun getItemCount(): Int {
		return items.size
	}

	fun submitList(newList: List<LoadModel>) {
		// The diff must be worked out against the old contents before items is overwritten.
		val diff = LoadDiffCallback(items, newList)
		val diffResult = DiffUtil.calculateDiff(diff)

		items.clear()
		items.addAll(newList)

		// Updates go out only after items holds the new list, so any bind they trigger reads the
		// new models.
		diffResult.dispatchUpdatesTo(this)
	}
}
