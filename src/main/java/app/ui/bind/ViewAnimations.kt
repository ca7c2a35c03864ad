/*
 * Binding adapters for animated view changes: alpha fades, animated progress, and a
 * transition-driven expand and collapse of a device list. The file also sets a plural
 * delete-confirmation text and a Glide-loaded update badge.
 */
package app.ui.bind

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.ui.util.getGlide
import by.pellarex.devices.db.FirmwareModel
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.widget.SettingsFieldWidget
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.yukon.streamvision2.R

@BindingAdapter("animateVisibility")
fun View.animateVisibility(visible: Boolean) {
    val finalAlpha = if (visible) 1f else 0f
    // Only alpha changes and visibility stays as it is. No animation starts when alpha already
    // matches the target.
    if (alpha != finalAlpha) animate().alpha(finalAlpha).start()
}

@BindingAdapter(value = ["editMode", "fileRepositorySources"], requireAll = true)
fun TextView.setDeleteFilesFromSourceText(size: Int, fileRepositorySources: Set<FileRepository.TYPE>) {
    // More than one source uses the generic text, and exactly one source picks a source-specific
    // plural. size is both the quantity and the format argument, so 3 selects the plural form and
    // fills in 3. An empty set makes first() throw.
    text = resources.getQuantityString(
            if (fileRepositorySources.size > 1) R.plurals.gallery_files_delete_confirm
            else
                when (fileRepositorySources.first()) {
                    FileRepository.TYPE.DEVICE -> R.plurals.gallery_files_delete_device_confirm
                    FileRepository.TYPE.PHONE -> R.plurals.gallery_files_delete_smartphone_confirm
                    FileRepository.TYPE.CLOUD -> R.plurals.gallery_files_delete_cloud_confirm
                }, size, size
        )
}

@BindingAdapter("setProgressWithAnimation")
fun ContentLoadingProgressBar.setProgressWithAnimation(progress: Int) {
    setProgress(progress, true)
}

@BindingAdapter("deviceFirmware")
fun ImageView.showUpdate(update: FirmwareModel?) {
    // A non-null update loads the badge, and a null one loads a null model. setResource skips null
    // bitmaps, so only a loaded badge is written to the view.
    getGlide(this)
        .asBitmap()
        .load(if (update != null) R.drawable.ic_device_has_update else null as Int?)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(object : BitmapImageViewTarget(this) {
            override fun setResource(resource: Bitmap?) {
                resource?.also {
                    setImageBitmap(it)
                }
            }
        })
}

@BindingAdapter("devicesListVisible", "deviceDivider", "deviceList", "devicesWidget", "createNewDevice",  requireAll = true)
fun ViewGroup.slideContents(
    visible: Boolean,
    deviceDivider: ImageView,
    deviceList: RecyclerView,
    devicesWidget: SettingsFieldWidget,
    createNewDevice: Boolean
) {
    // beginDelayedTransition runs before the visibility changes so AutoTransition animates them.
    // Without createNewDevice all three views are hidden. With it the widget shows, the list and
    // divider swap, and the arrow turns to -90 when the list is open and 90 when it is closed.
    if (createNewDevice) {
        TransitionManager.beginDelayedTransition(this, AutoTransition())
        devicesWidget.isVisible = true
        val rotationDegree = if (visible) {
            deviceDivider.isVisible = false
            deviceList.isVisible = true
            -90f
        } else {
            deviceDivider.isVisible = true
            deviceList.isVisible = false
            90f
        }
        devicesWidget.arrowRotation = rotationDegree
    } else {
        TransitionManager.beginDelayedTransition(this, AutoTransition())
        devicesWidget.isVisible = false
        deviceDivider.isVisible = false
        deviceList.isVisible = false
    }
}
