/*
 * Tells DiffUtil how to compare two LoadModel lists for TransferListAdapter.submitList: rows are
 * the same item when their loadingId matches, and unchanged when the fields checked by
 * areContentsTheSame match.
 */
package app.load.listener

import androidx.recyclerview.widget.DiffUtil
import app.transfer.state.areContentsTheSame
import app.transfer.state.isEqualTo
import by.pellarex.files.db.LoadModel

class LoadDiffCallback constructor(
		private val oldList: List<LoadModel>,
		private val newList: List<LoadModel>
) : DiffUtil.Callback() {

	override fun getOldListSize(): Int = oldList.size

	override fun getNewListSize(): Int = newList.size

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldList[oldItemPosition].isEqualTo(newList[newItemPosition])

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldList[oldItemPosition].areContentsTheSame(newList[newItemPosition])

	/**
	 * Returning a new non-null object for every changed row makes RecyclerView call the payload
	 * overload of onBindViewHolder, so TransferListAdapter updates the existing LoadItemState in
	 * place instead of rebinding the whole row.
	 */
	override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any = Any()
}
