package d.a.j.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers for a list of parameter values: the first drawable before the first item (when
 * showFirstDivider), the second between items and after the last item (when showLastDivider).
 * Orientation 0 is a row, anything else a column. Nothing is drawn until setDrawables is called.
 */
class ParameterDividerDecoration(
    context: Context,
    private val orientation: Int,
    private val showFirstDivider: Boolean,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    private var firstDivider: Drawable? = null
    private var divider: Drawable? = null

    fun setDrawables(first: Drawable, between: Drawable) {
        firstDivider = first
        divider = between
    }

    private val horizontal get() = orientation == 0

    private fun Drawable.size() = if (horizontal) intrinsicWidth else intrinsicHeight

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = when {
            position == 0 -> if (showFirstDivider) firstDivider?.size() ?: 0 else 0
            else -> divider?.size() ?: 0
        }
        val after = if (position == state.itemCount - 1 && showLastDivider) divider?.size() ?: 0 else 0
        if (horizontal) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val before = if (position == 0) firstDivider.takeIf { showFirstDivider } else divider
            before?.let { drawBefore(canvas, child, params, it) }
            if (position == state.itemCount - 1 && showLastDivider) {
                divider?.let { drawAfter(canvas, child, params, it) }
            }
        }
    }

    /**
     * The drawable is centred across the item, in the gap just before its leading edge.
     */
    private fun drawBefore(canvas: Canvas, child: View, params: RecyclerView.LayoutParams, drawable: Drawable) {
        if (horizontal) {
            val right = child.left - params.leftMargin
            val top = child.top + (child.height - drawable.intrinsicHeight) / 2
            drawable.setBounds(right - drawable.intrinsicWidth, top, right, top + drawable.intrinsicHeight)
        } else {
            val bottom = child.top - params.topMargin
            val left = child.left + (child.width - drawable.intrinsicWidth) / 2
            drawable.setBounds(left, bottom - drawable.intrinsicHeight, left + drawable.intrinsicWidth, bottom)
        }
        drawable.draw(canvas)
    }

    private fun drawAfter(canvas: Canvas, child: View, params: RecyclerView.LayoutParams, drawable: Drawable) {
        if (horizontal) {
            val left = child.right + params.rightMargin
            val top = child.top + (child.height - drawable.intrinsicHeight) / 2
            drawable.setBounds(left, top, left + drawable.intrinsicWidth, top + drawable.intrinsicHeight)
        } else {
            val top = child.bottom + params.bottomMargin
            val left = child.left + (child.width - drawable.intrinsicWidth) / 2
            drawable.setBounds(left, top, left + drawable.intrinsicWidth, top + drawable.intrinsicHeight)
        }
        drawable.draw(canvas)
    }
}
