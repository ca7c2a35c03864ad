/*
 * Turns one LoadModel into observable fields that the row layout binds to. refresh recomputes
 * every field from the current model. It runs at construction and on each setLoadModel, so one
 * instance can follow a transfer through successive model updates.
 */
package app.transfer.state

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.ui.util.FileSizeFormatter
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState

class LoadItemState(
	private var loadModel: LoadModel
) {
	
	val state = ObservableField<LoadState>()
	val visibility = ObservableInt()
	val progress = ObservableInt()
	val sizeText = ObservableField<String?>()
	val previewData = ObservableField<PreviewKey?>()
	
	init {
		refresh()
	}
	
	fun getLoadModel(): LoadModel {
		return loadModel
	}
	
	fun setLoadModel(loadModel: LoadModel) {
		this.loadModel = loadModel
		refresh()
	}
	
	fun refresh() {
		updateState()
		updateVisibility()
		updateProgress()
		updateSizeText()
		updatePreview()
	}
	
	fun updateState() {
		state.set(loadModel.state)
	}
	
	fun updateVisibility() {
		visibility.set(
			if (loadModel.state == LoadState.FAILED || loadModel.state == LoadState.FINISHED) {
				// INVISIBLE rather than GONE, so the view keeps its space in the layout once a
				// transfer has finished or failed.
				View.INVISIBLE
			} else {
				View.VISIBLE
			}
		)
	}
	
	fun updateProgress() {
		// toInt() drops any fractional part, so a progress of 42.9 would show as 42.
		progress.set(loadModel.progress.toInt())
	}
	
	fun updateSizeText() {
		sizeText.set(
			FileSizeFormatter.formatFileSize(loadModel.receivedSize) + " - " + FileSizeFormatter.formatFileSize(loadModel.sourceSize)
		)
	}
	
	fun updatePreview() {
		val preview = PreviewKey(loadModel.previewUrl, loadModel.metadataId, loadModel.fileType)
		// Because PreviewKey equality looks only at url, a new key whose metadataId or fileType
		// differs but whose url is the same does not replace the stored one or notify observers.
		if (previewData.get() != preview) previewData.set(preview)
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LoadItemState) return false
		
		// Identity is the transfer's loadingId alone; hashCode follows the same rule.
		return loadModel.loadingId == other.loadModel.loadingId
	}
	
	override fun hashCode(): Int {
		return loadModel.loadingId.hashCode()
	}
}
