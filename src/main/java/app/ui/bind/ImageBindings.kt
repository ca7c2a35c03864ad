/*
 * Binds Glide image loads and state icons onto ImageView instances through data binding
 * attributes. Each loading adapter builds one Glide request from its model: the source (URI, file
 * or resource), a disk cache strategy, usually an ObjectKey signature that ties cached entries to
 * a model id, and a placeholder or error drawable, then hands the request to the view with into.
 * The icon adapters map a transfer type or LoadState to a drawable with when expressions. The
 * queue-status adapter toggles visibility together with an animated background. No state is kept
 * between calls.
 */
package app.ui.bind

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.devices.findDefaultImage
import app.files.sources.FileLoadManager.TransferType
import app.transfer.state.PreviewKey
import app.transfer.state.loadManagerType
import app.ui.util.getGlide
import by.pellarex.devices.db.DeviceCatalogModel
import by.pellarex.devices.db.DeviceView
import by.pellarex.files.db.FileModel
import by.pellarex.files.db.FileType
import by.pellarex.files.db.LoadModel
import by.pellarex.files.db.LoadState
import by.pellarex.news.db.data.News
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.yukon.streamvision2.R
import java.io.File

@BindingAdapter("fileModelPreview")
fun ImageView.loadFilePreview(model: FileModel?) {
    // A null model skips Glide and shows the small photo placeholder at once.
    if (model == null) {
        setImageResource(R.drawable.gallery_photo_placeholder_small)
        return
    }
    // The signature makes the cache key depend on the metadata id, so a new id for the same URI
    // misses the cached data. thumbnail(0.1f) first shows a copy at a tenth of the size, and
    // videos get the video placeholder.
    getGlide(this)
        .load(model.uri)
        .transitionDefault()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .signature(ObjectKey(model.metadata.id))
        .thumbnail(0.1f)
        .placeholder(if (model.metadata.type == FileType.VIDEO) R.drawable.gallery_video_placeholder_small else R.drawable.gallery_photo_placeholder_small)
        .into(this)
}

@BindingAdapter("fileInfoPreview")
fun ImageView.loadFilePreview(info: PreviewKey?) {
    // A null key leaves whatever image the view already shows.
    if (info == null) return
    // The signature joins URL and metadata id, so a URL with id 42 becomes "<url>-42" and a change
    // to either one gives a fresh cache entry. Corners are rounded by 4dp after the center crop.
    getGlide(this)
        .load(info.url)
        .transforms(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(4, context)))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .signature(ObjectKey("${info.url}-${info.metadataId}"))
        .thumbnail(0.1f)
        .placeholder(if (info.fileType == FileType.VIDEO) R.drawable.gallery_video_placeholder_medium else R.drawable.gallery_photo_placeholder_medium)
        .into(this)
}


/**
 * With requireAll = false either attribute may be absent. The second one arrives as a Drawable and
 * serves as both the null-path image and the error image. Values starting with "http" are parsed
 * as a URI and anything else is read as a local file path. While loading, the drawable already in
 * the view stays as the placeholder.
 */
@BindingAdapter(value = ["imageFile", "imageFileUri"], requireAll = false)
fun ImageView.loadAvatar(imageFile: String?, placeholderRes: Drawable?) {
    // add error as parameter if needed. now using as placeholderRes
    if (imageFile == null) {
        setImageDrawable(placeholderRes)
    } else {
        // default settings
        getGlide(context.applicationContext).load(

            if (imageFile.startsWith("http")) Uri.parse(imageFile) else File(imageFile)
        )
            .transitionFallback()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(drawable)
            .error(placeholderRes)
            .into(this)
    }
}

/**
 * Data binding picks between this adapter and the String adapter for imageFile by the argument
 * type.
 */
@BindingAdapter("imageFile")
fun ImageView.setDevicePreview(view: DeviceView?) {
    if (view == null) return
    // The default image file, if found, is decoded here and used as the error drawable.
    val defaultPreview = findDefaultImage(context)?.absolutePath
    val placeholder = defaultPreview?.let { BitmapDrawable.createFromPath(it) }
    val path = view.info?.localImagePath
    // The device's own image is used only when info and its path are both present; otherwise the
    // default file is loaded, and that may be null. DATA caching keeps the source bytes, and the
    // key falls back to the serial when there is no sku.
    val previewFile = if (view.info != null && path != null) File(path) else findDefaultImage(context)
    getGlide(this)
        .load(previewFile)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .signature(ObjectKey(view.info?.sku ?: view.deviceSerial))
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(placeholder)
        .transitionCrossFade()
        .into(this)
}

/**
 * Same steps as setDevicePreview but for a catalog model and without a binding attribute. The
 * override bounds decoding to a 72dp square.
 */
fun ImageView.setDevicePreviewLow(model: DeviceCatalogModel?) {
    if (model == null) return
    val defaultPreview = findDefaultImage(context)?.absolutePath
    val placeholder = defaultPreview?.let { BitmapDrawable.createFromPath(it) }
    val path = model.localImagePath
    val previewFile = File(path)
    getGlide(this)
        .load(previewFile)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .signature(ObjectKey(model.sku))
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(placeholder)
        .transitionCrossFade()
        .apply(RequestOptions().override(ScreenUtils.dpToPx(72), ScreenUtils.dpToPx(72)))
        .into(this)
}

@BindingAdapter(
    value = ["imageUrl", "previewUrl"], requireAll =
    false
)
/**
 * url is required. A previewUrl, when given, runs as a separate thumbnail request whose image
 * shows until the full one arrives.
 */
fun ImageView.setImageUrl(
    url: String, previewUrl: String?
) {
    getGlide(this)
        .load(Uri.parse(url))
        .apply(
            RequestOptions().dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.ic_gallery_placeholder)
        )
        .thumbnail(if (previewUrl != null) getGlide(this).load(previewUrl).transitionDefault() else null)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

@BindingAdapter("transferType")
fun ImageView.setTransferTypeIcon(loadModel: LoadModel) {
    // Each TransferType maps to one icon. The when is used as an expression, so a type with no
    // branch does not compile.
    val type = loadModel.loadManagerType()
    setImageDrawable(
        ContextCompat.getDrawable(
            context, when (type) {
                TransferType.CLOUD_DOWNLOAD -> R.drawable.ic_cloud_download
                TransferType.CLOUD_UPLOAD -> R.drawable.ic_cloud_upload
                TransferType.DEVICE_DOWNLOAD -> R.drawable.ic_device_load
            }
        )
    )
}

@BindingAdapter("actionButtonView")
fun ImageView.setTransferActionIcon(state: LoadState) {
    setImageDrawable(
        ContextCompat.getDrawable(
            context, when (state) {
                // Queued (created) and cancelled transfers both offer play.
                LoadState.CREATED,
                LoadState.CANCELED -> R.drawable.ic_play2_translated
                LoadState.STARTED -> R.drawable.ic_pause2
                LoadState.FINISHED -> R.drawable.ic_magnifier
                LoadState.FAILED -> R.drawable.ic_reload
            }
        )
    )
}

@BindingAdapter("imageSrcRes")
fun ImageView.setNewsPreview(news: News) {
    val imgUrl = news.info.previewUrl
    // into returns a non-null target, so result is null only when previewUrl is null. The key ties
    // the cache entry to the news id and the URL hash.
    val result = imgUrl?.let {
        getGlide(this)
            .load(Uri.parse(imgUrl))
            .transitionDefault()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .thumbnail(0.1f)
            .signature(ObjectKey("${news.info.id}-${imgUrl.hashCode()}"))
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.gallery_photo_placeholder)
            .into(this)
    }
    if (result == null) {
        // Loading the placeholder through Glide, rather than setting it directly, replaces any
        // earlier request still bound to this view.
        getGlide(this)
            .load(R.drawable.gallery_photo_placeholder)
            .transitionNone()
            .into(this)
    }
}

@BindingAdapter("inQueueLoadStatus")
fun ImageView.setInQueueLoadStatus(status: LoadState?) {
    // Only CREATED shows the icon and starts its background animation. Every other state, and
    // null, hides it and stops the animation. The as? cast skips backgrounds that are not
    // AnimatedVectorDrawable.
    when (status) {
        LoadState.CREATED -> {
            visibility = View.VISIBLE
            (background as? AnimatedVectorDrawable)?.start()
        }
        else -> {
            visibility = View.GONE
            (background as? AnimatedVectorDrawable)?.stop()
        }
    }
}
