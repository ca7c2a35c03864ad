/*
 * Shows a video's duration label on a gallery cell. The duration comes from the phone or cloud
 * copy before the device copy, and the view is only touched when that value differs from the last
 * one bound.
 */
package app.gallery.items

import android.view.View
import app.ui.binding.SupportBindingBase
import app.ui.util.formatDuration
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType

class DurationBinder(private val source : FileRepository.TYPE) : BindingItemBase<SupportBindingBase, FileModel>() {
	private var lastDuration: Long = -1
	override fun bind(binding: SupportBindingBase, item: FileModel) {
		// A value of -1 means no duration is known, and the label is then hidden.
		val duration = (item.phone ?: item.cloud)?.duration ?: item.device?.duration ?: -1L
		if (duration != lastDuration) {
			lastDuration = duration
			if (item.type == FileType.VIDEO && lastDuration >= 0 && (source != FileRepository.TYPE.DEVICE || item.inPhone)) {
				binding.duration.visibility = View.VISIBLE
				// The stored value is multiplied by 1000 before formatting, so 90 becomes 90000.
				binding.duration.text = (duration * 1000).formatDuration()
			} else {
				binding.duration.visibility = View.GONE
			}
		}
	}
	
}
