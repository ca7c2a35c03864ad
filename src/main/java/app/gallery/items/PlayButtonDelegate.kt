/*
 * Decides whether a tile shows a play button, based on the file type, where the file is stored and
 * which source the gallery lists.
 */
package app.gallery.items

import android.view.View
import app.ui.binding.SupportBindingBase
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType

class PlayButtonDelegate(private val sourceType: FileRepository.TYPE) : BindingItemBase<SupportBindingBase, FileModel>() {

    override fun bind(binding: SupportBindingBase, item: FileModel) {
        // A video on the phone always shows the button, and a cloud-only video shows it for every
        // source except DEVICE. Non-videos never show it.
        binding.playButton.visibility =
            if (item.type == FileType.VIDEO &&
                (item.inPhone || (item.inCloud && sourceType != FileRepository.TYPE.DEVICE))) View.VISIBLE
            else View.GONE
    }
}
