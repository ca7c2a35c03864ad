/*
 * Gives each RecyclerView item the horizontal spacing on both sides and the vertical spacing on
 * top only, with no bottom offset.
 */
package app.ui.util

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val verticalSpacing: Int, private val horizontalSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView
    ) {
        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing
        outRect.top = verticalSpacing
        outRect.bottom = 0
    }
}
