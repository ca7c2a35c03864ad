/*
 * Fills a date header with the today or yesterday string, or otherwise with the full date in the
 * context's locale, chosen by the item's metadata date.
 */
package app.gallery.items

import app.ui.binding.CloudMemoryBindingBase
import app.ui.util.currentLocale
import app.ui.util.isToday
import app.ui.util.isYesterday
import by.pellarex.files.db.FileModel
import com.yukon.streamvision2.R
import java.text.SimpleDateFormat

class HeaderDateBinder : BindingItemBase<CloudMemoryBindingBase, FileModel>() {
	private var lastHeaderText: String? = null
	override fun bind(binding: CloudMemoryBindingBase, item: FileModel) {
		// The cached header text is compared with the item name, and the view is only rewritten
		// when the two differ.
		if (lastHeaderText != item.name) {
			val view = binding.headerView
			lastHeaderText = when {
				item.metadata.date.isToday() -> { view.context.getString(R.string.today)}
				item.metadata.date.isYesterday() -> { view.context.getString(R.string.yesterday)} 
				else -> SimpleDateFormat("d MMMM yyyy", view.context.currentLocale()).format(item.metadata.date) ?: "Unknown date"
			}
			// The cached value is the text just shown, so the next bind compares against it.
			view.text = lastHeaderText
		}
	}
	
}
