/*
 * Formats a file as text by calling toString on its metadata date.
 */
package app.gallery.page

import by.pellarex.files.db.FileModel

object FileDateFormatter : (FileModel) -> CharSequence {
    override fun invoke(it: FileModel): CharSequence = it.metadata.date.toString()
}
