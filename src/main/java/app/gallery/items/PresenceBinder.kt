/*
 * Marks a gallery cell with an icon when the file also exists in the other source: cloud when
 * browsing the phone, phone otherwise. It also shows a border for phone files flagged as new.
 */
package app.gallery.items

import android.view.View
import app.ui.binding.SupportBindingBase
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.PhoneFile
import com.yukon.streamvision2.R

class PresenceBinder(private val type : FileRepository.TYPE) : BindingItemBase<SupportBindingBase, FileModel>() {
	override fun bind(binding: SupportBindingBase, item: FileModel) {
		val isInOtherSource = when(type) {
            FileRepository.TYPE.PHONE -> item.inCloud
            else -> item.inPhone
        }
		binding.imageLabel.apply {
			// The image is only set when the label is shown, so hiding it leaves the previous
			// image in place.
			if (isInOtherSource) {
				setImageResource(if (type == FileRepository.TYPE.PHONE) R.drawable.file_cloud_presence
					else R.drawable.file_phone_presence)
			}
			visibility = if (isInOtherSource) View.VISIBLE else View.GONE
		}
		
		// The border needs all three conditions: the phone repository, a phone copy, and a
		// PhoneFile whose isNew is true.
		binding.newBorder.visibility =
			if (type == FileRepository.TYPE.PHONE && item.inPhone && (item.phone as? PhoneFile)?.isNew == true) View.VISIBLE
			else View.GONE
	}
	
}
