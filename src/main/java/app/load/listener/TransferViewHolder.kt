/*
 * Binds one LoadModel to a row layout through data binding. bind creates a new LoadItemState and
 * sets the view model as handler. updateLoadModel reuses the existing state object and refreshes
 * it. Both methods set the visibility of the states view from the load state.
 */
package app.load.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.load.manager.LoadManagerViewModel
import app.log.Logger
import app.transfer.state.LoadItemState
import app.ui.binding.SwipeItemBinding
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState

class TransferViewHolder(val binding: SwipeItemBinding) : RecyclerView.ViewHolder(binding.root) {

	private val TAG = "TransferViewHolder"

	fun bind(loadModel: LoadModel, viewModel: LoadManagerViewModel) {
		Logger.log("Binding viewholder. Filename: ${loadModel.fileName}. ") { TAG }
		binding.transfer = LoadItemState(loadModel)
		binding.handler = viewModel

		updateStatesVisibility(loadModel)

		// Applies the bindings at once, so the row shows the new item in this bind pass rather
		// than on a later frame.
		binding.executePendingBindings()
	}

	fun updateStatesVisibility(model: LoadModel) {
		// The states view is hidden only for CREATED; every other state shows it.
		binding.states.visibility = if (model.state == LoadState.CREATED) {
			Logger.log("Setting action button visibility to GONE") { TAG }
			View.GONE
		} else {
			Logger.log("Setting action button visibility to VISIBLE") { TAG }
			View.VISIBLE
		}
	}

	fun updateLoadModel(newLoadModel: LoadModel) {
		Logger.log("Updating viewholder contents. Filename: ${newLoadModel.fileName}") { TAG }
		// Requires bind to have run first, since only bind sets transfer; otherwise the !! throws.
		val prodState = binding.transfer!!

		updateStatesVisibility(newLoadModel)

		prodState.setLoadModel(newLoadModel)
	}
}
