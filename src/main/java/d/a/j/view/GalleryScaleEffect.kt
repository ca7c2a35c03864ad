/*
 * Scales each gallery item around its centre, shrinking it as its layout offset moves away from
 * zero; only TextView items are scaled.
 */
package d.a.j.view

import android.view.View
import android.widget.TextView
import by.pellarex.streamvision.widget.GalleryLayoutManager
import kotlin.math.abs
import kotlin.math.max

class GalleryScaleEffect : GalleryLayoutManager.ItemTransformation {

    override fun applyItemScale(
        layoutManager: GalleryLayoutManager,
        item: View,
        layoutOffset: Float
    ) {
        item.pivotX = item.width / 2.0f
        item.pivotY = item.height / 2.0f

        // Offset 0 gives 1.0, offset ±0.5 gives 0.9, and offsets of ±1 or more clamp to 0.8.
        val scale = max(0.8f, 1.0f - abs(layoutOffset) * 0.2f)
        (item as? TextView)
            ?.run {
                scaleX = scale
                scaleY = scale
            }
    }
}
