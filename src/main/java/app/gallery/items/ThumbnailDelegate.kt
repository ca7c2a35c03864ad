/*
 * Loads a tile's center-cropped, rounded thumbnail with Glide and shows a photo or video
 * placeholder. A remembered key skips reloading when the same URI is bound again. For the device
 * source, files not also on the phone are given a null model instead of the URI.
 */
package app.gallery.items

import app.ui.binding.SupportBindingBase
import app.ui.util.dpToPx
import app.transfer.state.PreviewKey
import app.ui.util.GlideExtensions.getGlideForView
import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import com.yukon.streamvision2.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey

class ThumbnailDelegate(private val sourceType: FileRepository.TYPE) : BindingItemBase<SupportBindingBase, FileModel>() {

    private var lastKey: String? = null

    override fun bind(binding: SupportBindingBase, item: FileModel) {
        val key = PreviewKey(item.uri.toString(), item.metadata.id, item.type)
        // Only the URI string is compared, so the metadata id and type do not affect this early
        // return.
        if (key.url == lastKey) return
        lastKey = key.url

        // For the device source only files that are also on the phone get loaded
        val local = item.inPhone
        val url = if (local || sourceType != FileRepository.TYPE.DEVICE) key.url else null
        getGlideForView(binding.thumbnail)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(4.dpToPx(binding.thumbnail.context)))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .signature(ObjectKey("${key.url}-${key.metadataId}"))
            .placeholder(if (item.type == FileType.VIDEO) R.drawable.gallery_video_placeholder else R.drawable.gallery_photo_placeholder)
            .into(binding.thumbnail)
    }
}
