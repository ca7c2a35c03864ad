/*
 * Writes the file's name for the given repository type into the description view, and skips the
 * write when the name equals the last one bound.
 */
package app.gallery.items

import app.ui.binding.SupportBindingBase
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel

class FileNameBinder(private val repository : FileRepository.TYPE) : BindingItemBase<SupportBindingBase, FileModel>() {
	private var lastFileName: String? = null
	override fun bind(binding: SupportBindingBase, item: FileModel) {
		val fileName = item.getFileName(repository)
		if (fileName != lastFileName) {
			lastFileName = fileName
			binding.description.text = fileName}
	}
	
}
