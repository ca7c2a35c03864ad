package app.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps every item [left] and [right] pixels away from the list's sides. Subclasses add their own
 * offsets and drawing on top (SectionHeaderDecoration adds the year header).
 */
open class OffsetItemDecoration(private val left: Int, private val right: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
    }
}
